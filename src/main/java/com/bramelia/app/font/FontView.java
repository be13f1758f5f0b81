/*
 * Text view that draws its text with an icon font loaded from the app's assets. The typeface is
 * kept in a static field, so it is loaded once and shared by every instance.
 */
package com.bramelia.app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

/**
 * TextView that renders its text with the Ionicons icon font.
 *
 */
public class FontView extends TextView {
    public static Typeface ioniconsTypeface = null;

    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    private void setFont(Context context) {
        if (isInEditMode()) {
            return;
        }
        // If loading fails, the field stays null, so the next view that is created tries to load
        // the asset again.
        if (ioniconsTypeface == null) {
            try {
                ioniconsTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/ionicons.ttf");
                Log.d("FontView", "Font awesome loaded");
            } catch (RuntimeException e) {
                Log.e("FontView", "Font awesome not loaded");
            }
        }
        setTypeface(ioniconsTypeface);
    }
}
