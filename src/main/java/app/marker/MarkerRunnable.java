package app.marker;

import android.view.View;
import android.widget.SeekBar;

/**
 * Posted once the marker's label has been measured (kind 4): centres the label and its arrow
 * above the seek bar's thumb.
 */
public final class MarkerRunnable implements Runnable {
    public final SeekBar seekBar;
    public final View arrow;
    public final View label;
    public final int kind;
    public final boolean flag;

    public MarkerRunnable(SeekBar seekBar, View arrow, View label, int kind, boolean flag) {
        this.seekBar = seekBar;
        this.arrow = arrow;
        this.label = label;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        SeekBar bar = this.seekBar;
        int trackWidth = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        int max = Math.max(bar.getMax(), 1);
        float thumbX = bar.getPaddingLeft() + (float) bar.getProgress() * trackWidth / max;
        float labelX = thumbX - this.label.getWidth() / 2f;
        // The label is kept inside the bar.
        labelX = Math.max(0, Math.min(labelX, bar.getWidth() - this.label.getWidth()));
        this.label.setX(labelX);
        this.arrow.setX(thumbX - this.arrow.getWidth() / 2f);
    }
}
