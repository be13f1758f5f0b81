/*
 * Base activity that requests a 32-bit RGBA window and keeps the soft keyboard hidden. It makes
 * the back key finish the activity at once.
 */
package com.bramelia.app;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class DBFragmentActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        int rotation = getResources().getConfiguration().orientation;
        int[] dims = null;

        // The dimensions are ordered to match the orientation. A 1080x1920 display gives {1080,
        // 1920} in portrait and {1920, 1080} in landscape; any other orientation leaves dims null
        // and keeps the raw values.
        if (rotation == Configuration.ORIENTATION_PORTRAIT) {
            dims = new int[]{width < height ? width : height, height > width ? height : width};
        } else if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
            dims = new int[]{width > height ? width : height, height < width ? height : width};
        }

        if (dims != null && dims.length == 2) {
            width = dims[0];
            height = dims[1];
        }

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
