package androidx.appcompat.app;

import android.widget.SeekBar;

import app.ui.UpgradeFragment;

/**
 * Posted work. Kind 12 centres the upgrade screen's percentage label over the progress thumb once
 * the label is laid out. Kind 8 is the sign-in SDK's token-listener notification, which only the
 * SDK stand-ins reach; it has nothing to do here.
 */
public final class r implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public r(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.kind != 12) {
            return;
        }
        UpgradeFragment fragment = (UpgradeFragment) this.target;
        double percent = (Double) this.value;
        SeekBar bar = fragment.progressSeekBar;
        fragment.progressText.setText((int) percent + "%");
        int thumbOffset = bar.getThumbOffset();
        float trackWidth = bar.getWidth() - 2 * thumbOffset;
        float thumbPosition = (float) (percent / Math.max(bar.getMax(), 1)) * trackWidth;
        fragment.progressText.setX(thumbPosition + thumbOffset - fragment.progressText.getWidth() / 2.0F);
    }
}
