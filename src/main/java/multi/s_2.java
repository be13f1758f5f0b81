package multi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Download progress listener; type 5 shows the percentage on a progress bar and a text view.
 */
public final class s_2 implements ImageLoadingProgressListener {
    public final int type;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public s_2(int type, ProgressBar progressBar, TextView progressText) {
        this.type = type;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        switch (type) {
            case 5:
                // total is -1 when the server sends no length; the bar is left as it is then.
                if (total > 0) {
                    int percent = Math.round(100.0f * current / total);
                    progressBar.setProgress(percent);
                    progressText.setText(percent + "%");
                }
                break;
            default:
                break;
        }
    }
}
