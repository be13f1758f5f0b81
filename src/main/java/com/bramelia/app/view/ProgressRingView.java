package com.bramelia.app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.datastore.preferences.protobuf.i_2;

/**
 * The OTP screen's countdown ring: a track in the first colour and, over it, an arc in the second
 * colour for the seconds left out of the countdown, with the seconds written in the middle.
 */
public class ProgressRingView extends View {
    private final int total;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ProgressRingView(i_2 config) {
        super(config.d);
        total = Math.max(config.a, 1);
        progress = config.a;
        float density = config.d.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(4 * density);
        track.setColor(config.b);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * density);
        arc.setColor(config.c);
        label.setColor(config.b);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(14 * density);
        setMinimumWidth((int) (48 * density));
        setMinimumHeight((int) (48 * density));
    }

    /** Seconds left. */
    public void setProgress(int seconds) {
        progress = seconds;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(bounds, track);
        canvas.drawArc(bounds, -90, 360f * progress / total, false, arc);
        canvas.drawText(String.valueOf(progress), bounds.centerX(),
                bounds.centerY() - (label.descent() + label.ascent()) / 2, label);
    }
}
