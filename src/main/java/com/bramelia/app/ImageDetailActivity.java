/*
 * Shows one image full screen, with the intent's "image_url" as source and "image_caption" as
 * toolbar title. After binding views, onCreate calls checkImageExists. That method looks for the
 * URL in Universal Image Loader's memory cache, then its disk cache. A cached image is displayed
 * at once. Otherwise the download row is shown and loadImage fetches the image with caching,
 * initializing the shared loader only if nothing has yet. Back, from either the toolbar or the
 * key, closes the screen.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r;

import app.core.Anim;
import app.core.Layout;
import app.core.ViewIds;

import com.bramelia.app.font.FirmaTextView;
import com.balysv.materialripple.MaterialRippleLayout;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import multi.s_2;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDetailActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleView;
    public RelativeLayout backButton;
    public ImageView imageView;
    public ProgressBar progressBar;
    public FirmaTextView downloadText;
    /**
     * Both come from the launching intent and become null when it lacks the extras.
     */
    public String caption = "", imageUrl = "";
    public Context appContext;
    public MaterialRippleLayout rippleLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        setContentView(Layout.activity_image_detail);

        appContext = getApplicationContext();
        toolbar = findViewById(ViewIds.toolbar);
        titleView = toolbar.findViewById(ViewIds.titleBarText);
        titleView.setTypeface(Common.lightTypeface);
        backButton = toolbar.findViewById(ViewIds.btnBack);
        imageView = findViewById(ViewIds.resultImage);
        progressBar = findViewById(ViewIds.progressBar);
        rippleLayout = findViewById(ViewIds.downloadRips);
        downloadText = findViewById(ViewIds.downloadText);

        Intent intent = getIntent();
        if (intent != null) {
            caption = intent.getStringExtra("image_caption");
            imageUrl = intent.getStringExtra("image_url");
        }

        titleView.setText(caption);
        backButton.setOnClickListener(v -> finish());

        checkImageExists(imageUrl);
    }

    public void loadImage(String imgUrl, FirmaTextView txtProgress, ImageView imageView, MaterialRippleLayout rippleLayout, ProgressBar progressBar) {

        // Results are kept in both memory and disk caches, which are where checkImageExists looks
        // on later visits.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.imageScaleType(ImageScaleType.EXACTLY);

        // 500 ms fade for images coming from network or disk; images served from memory appear
        // without fading.
        options.displayer(new FadeInBitmapDisplayer(500, true, true, false));
        DisplayImageOptions displayOptions = options.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(appContext);
        configBuilder.defaultDisplayImageOptions(displayOptions);
        configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        ImageLoaderConfiguration config = configBuilder.build();
        // This configuration takes effect only if the shared loader was not yet initialized;
        // otherwise the existing setup stays and only displayOptions apply to this request.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(config);
        }

        ImageLoader.getInstance().displayImage(imgUrl, imageView, displayOptions,
                new r(
                        ImageDetailActivity.this, txtProgress,
                        rippleLayout,
                        imgUrl, imageView, progressBar), new s_2(5, progressBar, txtProgress));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with a fade and consumes the key; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(Anim.fadein, Anim.fadeout);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkImageExists(final String imgUrl) {
        boolean foundInMemory = false;
        boolean foundOnDisk = false;

        // The shared ImageLoader must already be initialized before this screen opens, or this
        // check throws IllegalStateException.
        if (!ImageLoader.getInstance().isInited()) {
            throw new IllegalStateException(
                    "ImageLoader must be init with configuration before using");
        }

        final MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
        List<String> matchingKeys = new ArrayList<>();
        // Memory cache keys begin with the image URL followed by a size suffix, so a prefix match
        // finds the image cached at any size.
        for (String key : (Collection<String>) memoryCache.keys()) {
            if (key.startsWith(imgUrl)) {
                matchingKeys.add(key);
            }
        }
        foundInMemory = !matchingKeys.isEmpty();

        if (!foundInMemory) {
            if (!ImageLoader.getInstance().isInited()) {
                throw new IllegalStateException(
                        "ImageLoader must be init with configuration before using");
            }
            // The disk cache is consulted only when memory holds no copy.
            File imageFile = ImageLoader.getInstance().getDiskCache().get(imgUrl);
            foundOnDisk = imageFile.exists();
        }

        boolean imageExists = foundInMemory || foundOnDisk;

        // A cached image is shown directly with the download row hidden; otherwise the row is
        // shown and loadImage fetches the image.
        if (imageExists) {
            rippleLayout.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(imgUrl, imageView);
        } else {
            rippleLayout.setVisibility(View.VISIBLE);
            loadImage(imgUrl, downloadText, imageView, rippleLayout, progressBar);
        }
    }
}
