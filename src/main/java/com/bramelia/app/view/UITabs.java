package com.bramelia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The language tabs of the terms screen: a radio group of its tab buttons.
 */
public class UITabs extends RadioGroup {

    public UITabs(Context context) {
        super(context);
    }

    public UITabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
