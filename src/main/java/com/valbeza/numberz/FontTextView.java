/*
 * A TextView that always draws with the PGUNICODE1.TTF asset font, loading that font once into a
 * static field that later instances reuse.
 */
package com.valbeza.numberz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    /**
     * Shared by every instance. Each constructor loads it from assets only while it is still null,
     * so normally the asset is read once.
     */
    public static Typeface FONT_NAME;


    public FontTextView(Context context) {
        super(context);
        if (FONT_NAME == null)
        FONT_NAME = Typeface.createFromAsset(context.getAssets(), "PGUNICODE1.TTF");
        setTypeface(FONT_NAME);

    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (FONT_NAME == null)
            FONT_NAME = Typeface.createFromAsset(context.getAssets(), "PGUNICODE1.TTF");

        setTypeface(FONT_NAME);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (FONT_NAME == null)
            FONT_NAME = Typeface.createFromAsset(context.getAssets(), "PGUNICODE1.TTF");

        setTypeface(FONT_NAME);
    }
}
