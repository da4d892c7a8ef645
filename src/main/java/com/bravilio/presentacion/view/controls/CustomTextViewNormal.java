package com.bravilio.presentacion.view.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the app's font, used by the filter chips.
 */
public class CustomTextViewNormal extends TextView {

    public CustomTextViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Fonts/VAG-Rounded-lt-normal.ttf"));
    }
}
