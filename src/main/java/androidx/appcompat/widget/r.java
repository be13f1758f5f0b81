package androidx.appcompat.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.core.StringIds;

/**
 * Load listener of the image detail screen: shows the progress while the image downloads and
 * hides the download controls once it is shown.
 */
public final class r implements ImageLoadingListener {
    public final Activity activity;
    public final TextView progressText;
    public final View downloadArea;
    public final String imageUrl;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public r(Activity activity, TextView progressText, View downloadArea, String imageUrl, ImageView imageView, ProgressBar progressBar) {
        this.activity = activity;
        this.progressText = progressText;
        this.downloadArea = downloadArea;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText(activity.getString(StringIds.downloading));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
        progressText.setText(activity.getString(StringIds.downloadfailed));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        downloadArea.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }
}
