/*
 * Completion callback for a remote config fetch. It copies tooltip and pay-icon settings from
 * HomeFragment's remoteConfigTask into the fragment and its session preferences, then builds a
 * carousel from a JSON string. Kind 0 feeds the secondary carousel and any other kind the main
 * carousel. A failed task or an empty string leaves the carousel untouched, and malformed JSON is
 * printed and swallowed rather than thrown to the task.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public final class TooltipFetchListener implements OnCompleteListener {
    public final int kind;
    public final HomeFragment owner;

    public TooltipFetchListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }

    @Override
    public final void onComplete(Task task) {
        // kind 0 loads the temporary-unlock tooltip carousel, any other kind the pay tooltip carousel
        switch (this.kind) {
            case 0:
                // On success the result is cast to Boolean and passed to getClass, which throws if
                // it is null or not a Boolean; its value is not otherwise used.
                if (task.isSuccessful()) {
                    ((Boolean) task.getResult()).getClass();
                    HomeFragment homeFragment = this.owner;
                    homeFragment.carouselMsg = homeFragment.remoteConfigTask.getString("how_to_temporary_unlock_tooltip_carousel");
                    homeFragment.carouselFirstTab = homeFragment.remoteConfigTask.getBoolean("has_how_to_temporary_unlock_tooltip");
                    // Both kinds write accessibility_has_pay_icon into carouselTab and setPayIcon,
                    // so whichever listener completes last decides the stored pay-icon flag.
                    homeFragment.carouselTab = homeFragment.remoteConfigTask.getBoolean("accessibility_has_pay_icon");
                    HomeFragment.sessionPrefs.setTemporaryUnlockTooltip(homeFragment.carouselFirstTab);
                    HomeFragment.sessionPrefs.setPayIcon(homeFragment.carouselTab);
                    String str = homeFragment.carouselMsg;
                    // A null or empty string returns early, after the flags have already been
                    // stored.
                    if (str != null && !str.equals("")) {
                        try {
                            // Parsing comes before setup, so a JSONException skips
                            // setupSecondaryCarousel entirely.
                            JSONObject jSONObject = new JSONObject(homeFragment.carouselMsg);
                            Log.d("ZeCarousel", "ZeCarousel" + jSONObject.toString());
                            homeFragment.setupSecondaryCarousel(jSONObject);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // On failure only a log line is written, and the fragment fields keep their
                    // earlier values.
                    Log.d("ZeFetchFailed", "ZeFetchFailed");
                    return;
                }
            default:
                if (task.isSuccessful()) {
                    ((Boolean) task.getResult()).getClass();
                    HomeFragment homeFragment2 = this.owner;
                    // This mirrors kind 0 but uses the pay tooltip keys and fills carouselMsgTwo
                    // and carouselFirstLoad.
                    homeFragment2.carouselMsgTwo = homeFragment2.remoteConfigTask.getString("how_to_pay_tooltip_carousel");
                    homeFragment2.carouselFirstLoad = homeFragment2.remoteConfigTask.getBoolean("has_how_to_pay_tooltip");
                    homeFragment2.carouselTab = homeFragment2.remoteConfigTask.getBoolean("accessibility_has_pay_icon");
                    HomeFragment.sessionPrefs.setPayTooltip(homeFragment2.carouselFirstLoad);
                    HomeFragment.sessionPrefs.setPayIcon(homeFragment2.carouselTab);
                    String str2 = homeFragment2.carouselMsgTwo;
                    if (str2 != null && !str2.equals("")) {
                        try {
                            JSONObject jSONObject2 = new JSONObject(homeFragment2.carouselMsgTwo);
                            Log.d("ZeCarousel", "ZeCarousel" + jSONObject2.toString());
                            // This is reached only when the string parsed as a JSON object.
                            homeFragment2.setupMainCarousel(jSONObject2);
                            return;
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // As with kind 0, a failed fetch changes nothing beyond the log line.
                    Log.d("ZeFetchFailed", "ZeFetchFailed");
                    return;
                }
        }
    }
}
