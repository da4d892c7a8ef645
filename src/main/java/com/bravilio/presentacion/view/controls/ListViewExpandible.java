/*
 * Two fields shared with the adapter drive the animation: animar marks which group animates and in
 * which direction, and the adapter's getChildView gives that group's child views a fade and scale
 * whenever the list asks for them. The mark resets after DURACION_ANIMACION, so children drawn
 * later are plain; collapse also delays the real collapseGroup by that time so the shrink can be
 * seen.
 */
package com.bravilio.presentacion.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups open and close with a short animation of their children. The
 * adapter must extend AnimatedExpandableListAdapter.
 */
public class ListViewExpandible extends ExpandableListView {

    /**
     * Milliseconds; the child animation, the reset of the mark and the delayed collapse all use
     * it, which keeps them in step.
     */
    static final int DURACION_ANIMACION = 250;

    private AnimatedExpandableListAdapter adapter;

    public ListViewExpandible(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // A plain ExpandableListAdapter fails this cast with ClassCastException.
        this.adapter = (AnimatedExpandableListAdapter) adapter;
    }

    /**
     * The group opens at once and its children grow into view.
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        animar(groupPos, true);
        return expandGroup(groupPos);
    }

    /**
     * The children shrink out of view, then the group closes.
     */
    public boolean collapseGroupWithAnimation(int groupPos) {
        animar(groupPos, false);
        // Redrawing makes getChildView run and start the shrink; on expand, expandGroup itself
        // triggers that redraw.
        adapter.notifyDataSetChanged();
        postDelayed(() -> collapseGroup(groupPos), DURACION_ANIMACION);
        return true;
    }

    private void animar(int groupPos, boolean abriendo) {
        adapter.grupoAnimado = groupPos;
        adapter.abriendo = abriendo;
        postDelayed(() -> adapter.grupoAnimado = -1, DURACION_ANIMACION);
    }

    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        private int grupoAnimado = -1;
        private boolean abriendo;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View vista = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // Example: opening, desde is 0, so alpha and height scale each run 0 to 1; closing,
            // both run 1 to 0.
            if (groupPosition == grupoAnimado) {
                float desde = abriendo ? 0f : 1f;
                AnimationSet animacion = new AnimationSet(true);
                animacion.addAnimation(new AlphaAnimation(desde, 1f - desde));
                animacion.addAnimation(new ScaleAnimation(1f, 1f, desde, 1f - desde));
                animacion.setDuration(DURACION_ANIMACION);
                // Only the closing animation keeps its end state, holding the children hidden
                // until collapseGroup removes them.
                animacion.setFillAfter(!abriendo);
                vista.startAnimation(animacion);
            } else {
                // A view reused from the animated group would otherwise keep that group's
                // animation.
                vista.clearAnimation();
            }
            return vista;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
