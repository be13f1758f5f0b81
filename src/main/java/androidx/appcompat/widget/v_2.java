package androidx.appcompat.widget;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image loading listener of one carousel slide (kind 5: FAQ how-to carousel, 8: second FAQ screen,
 * 11: onboarding preview). The loader puts the image into the view; a slide whose image fails
 * stays without it and the reason is logged.
 */
public final class v_2 implements ImageLoadingListener {
    public final Object owner;
    public final int position;
    public final ImageView imageView;
    public final int kind;

    public v_2(Object owner, int position, ImageView imageView, int kind) {
        this.owner = owner;
        this.position = position;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Log.w("ZeCarousel", "slide " + position + " image failed: " + imageUri + " " + (failReason == null ? "" : failReason.getType()));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
