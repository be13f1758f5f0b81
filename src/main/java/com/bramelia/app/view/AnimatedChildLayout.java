package com.bramelia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

/**
 * The placeholder row that stands for a group's children while they expand or collapse: it draws
 * the pre-measured child views one under another, with the list's divider between them.
 */
public final class AnimatedChildLayout extends View {
    public ArrayList<View> childViews = new ArrayList<>();
    public Drawable divider;
    public int dividerWidth;
    public int dividerHeight;

    public AnimatedChildLayout(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        if (divider != null) {
            divider.setBounds(0, 0, dividerWidth, dividerHeight);
        }
        for (View child : childViews) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), child.getMeasuredHeight());
            child.draw(canvas);
            canvas.restore();
            if (divider != null) {
                divider.draw(canvas);
                canvas.translate(0, dividerHeight);
            }
            canvas.translate(0, child.getMeasuredHeight());
        }
        canvas.restore();
    }
}
