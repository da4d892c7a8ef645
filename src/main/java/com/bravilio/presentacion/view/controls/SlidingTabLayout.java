/*
 * The scroll view holds one TiraDePestanias row; setViewPager fills it with an inflated tab per
 * page and wires taps and page changes to seleccionarPestania. That method marks the selected
 * child, stores its index for drawing, and scrolls it to the left edge. setCustomTabView and
 * setDistributeEvenly must come before setViewPager, since their values are read only while the
 * tabs are built; colors may change at any time.
 */
package com.bravilio.presentacion.view.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page, titled with the adapter's page title. Tapping a tab
 * shows its page, paging selects its tab, and the selected tab is underlined.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Indicator height in dp, converted with the screen density, e.g. 3 dp at density 2 gives 6
     * px.
     */
    private static final int ALTO_INDICADOR_DP = 3;

    private final TiraDePestanias tiraDePestanias;
    private int layoutPestania, textViewPestania;
    private boolean distribuirUniformemente;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the tabs stretch to the full width when together they are narrower than the view.
        setFillViewport(true);
        tiraDePestanias = new TiraDePestanias(context);
        addView(tiraDePestanias, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabView(int layoutId, int textViewId) {
        layoutPestania = layoutId;
        textViewPestania = textViewId;
    }

    /**
     * The tab at position i is underlined with colores[i % colores.length].
     */
    public void setSelectedIndicatorColors(int... colores) {
        // The array is kept, not copied; with no colors the modulo in onDraw throws
        // ArithmeticException.
        tiraDePestanias.colores = colores;
        tiraDePestanias.invalidate();
    }

    public void setDistributeEvenly(boolean distribuirUniformemente) {
        this.distribuirUniformemente = distribuirUniformemente;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing first means a repeated call rebuilds the tabs rather than appending more.
        tiraDePestanias.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int posicion = 0; posicion < adapter.getCount(); posicion++) {
            View pestania = inflater.inflate(layoutPestania, tiraDePestanias, false);
            ((TextView) pestania.findViewById(textViewPestania)).setText(adapter.getPageTitle(posicion));
            if (distribuirUniformemente) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pestania.getLayoutParams();
                // Width 0 with weight 1 splits the row equally, e.g. three tabs each get a third.
                params.width = 0;
                params.weight = 1;
            }
            // The lambda needs an effectively final copy of the loop index.
            final int pagina = posicion;
            pestania.setOnClickListener(vista -> this.viewPager.setCurrentItem(pagina));
            tiraDePestanias.addView(pestania);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int posicion) {
                seleccionarPestania(posicion);
            }
        });
        // Marks the pager's current page at once, since onPageSelected fires only on later
        // changes.
        seleccionarPestania(viewPager.getCurrentItem());
    }

    private void seleccionarPestania(int posicion) {
        for (int i = 0; i < tiraDePestanias.getChildCount(); i++) {
            tiraDePestanias.getChildAt(i).setSelected(i == posicion);
        }
        tiraDePestanias.seleccionada = posicion;
        tiraDePestanias.invalidate();
        // An index with no tab, such as one past the last, yields null and skips the scroll.
        View pestania = tiraDePestanias.getChildAt(posicion);
        if (pestania != null) {
            smoothScrollTo(pestania.getLeft(), 0);
        }
    }

    private static class TiraDePestanias extends LinearLayout {
        private final Paint pintura = new Paint();
        private final int altoIndicador;
        /**
         * Default indicator color, used until setSelectedIndicatorColors replaces it.
         */
        int[] colores = {0xFF33B5E5};
        int seleccionada;

        TiraDePestanias(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns it back on for the indicator.
            setWillNotDraw(false);
            altoIndicador = (int) (ALTO_INDICADOR_DP * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View pestania = getChildAt(seleccionada);
            if (pestania != null) {
                // Example: with two colors, tab 3 uses colores[1].
                pintura.setColor(colores[seleccionada % colores.length]);
                // The bar spans the selected tab's width along the bottom edge of the row.
                canvas.drawRect(pestania.getLeft(), getHeight() - altoIndicador, pestania.getRight(), getHeight(), pintura);
            }
        }
    }
}
