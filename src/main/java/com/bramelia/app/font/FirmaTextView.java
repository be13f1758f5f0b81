/*
 * Text view that draws its text in one of three bundled font weights, chosen by an XML attribute
 * or later by setFirmaTypeface. Loaded typefaces are stored in static fields on Common, so views
 * that ask for the same weight share one Typeface and do not read the asset again.
 */
package com.bramelia.app.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.StyleableIds;

import com.bramelia.app.Common;

public class FirmaTextView extends AppCompatTextView {
	
	public FirmaTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}

	public FirmaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The layout editor preview skips reading attributes and loading assets.
		if (isInEditMode())
			return;

		// With no attributes, or no firmatypeface value, style stays 0 and the light font is used.
		int style = 0;
		if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.FirmaTextView);
			style = ta.getInt(StyleableIds.FirmaTextView_firmatypeface, 0);
			// A TypedArray must be recycled once its values have been read.
			ta.recycle();
		}
		setTypeface(resolveTypeface(style));
	}

	// 0 = light, 1 = bold, 2 = medium; cached typefaces are shared across views
	public final Typeface resolveTypeface(int style) {
		Context context = getContext();
		// Each numbered case loads its font only while the shared field is still null.
		switch (style) {
			case 0:
				if (Common.lightTypeface == null) Common.lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/poppins-light.ttf");
				return Common.lightTypeface;
			case 1:
				if (Common.boldTypeface == null) Common.boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/poppins-bold.ttf");
				return Common.boldTypeface;
			case 2:
				if (Common.mediumTypeface == null) Common.mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/poppins-medium.ttf");
				return Common.mediumTypeface;
			default:
				Common.lightTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/poppins-light.ttf");
				return Common.lightTypeface;
		}
	}

	public void setFirmaTypeface(int style) {
		setTypeface(resolveTypeface(style));
	}
}
