package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;

import com.bramelia.app.prefs.AppPreferences;

/**
 * Shared helpers: HTML text, the rating prompt's preferences and its store fallback.
 */
public final class AppUtils {

    /** Set by MainActivity; read by the rating prompt. */
    public static AppPreferences appPreferences;

    private AppUtils() {
    }

    /** Html.fromHtml with the given flags (63 = compact, 0 = legacy). */
    public static Spanned fromHtml(int flags, String html) {
        return Html.fromHtml(html, flags);
    }

    public static Spanned loadText(int flags, String html) {
        return fromHtml(flags, html);
    }

    public static Spanned toHtml(int flags, String html) {
        return fromHtml(flags, html);
    }

    public static Spanned toHtmlSpanned(int flags, String html) {
        return fromHtml(flags, html);
    }

    /** The preferences file the rating prompt keeps its state in. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("rate_app_prefs", Context.MODE_PRIVATE);
    }

    /** When the in-app review can't start: opens the app's store page after delayMillis. */
    public static void runDelayed(final Activity activity, long delayMillis) {
        if (activity == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }, delayMillis);
    }
}
