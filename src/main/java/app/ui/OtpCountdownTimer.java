/*
 * Counts down a temporary unlock period and rewrites statusText about once per second with the
 * days, hours, minutes and seconds left. On expiry it restores the unlock prompt, icon and orange
 * background, stores 0 as the temporary active time and re-enables the container. Its strings and
 * preferences come from HomeFragment's static fields, which must be set before the timer runs.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramelia.app.font.FirmaTextView;

import app.core.Drawable2;
import app.core.ResourceIds;
import app.core.StringIds;

public final class OtpCountdownTimer extends CountDownTimer {
    public final FirmaTextView statusText;
    public final ImageView lockIcon;
    public final RelativeLayout container;

    public OtpCountdownTimer(long millisInFuture, FirmaTextView textView, ImageView imageView, RelativeLayout relativeLayout) {
        // A 1000 ms interval makes onTick fire about once per second.
        super(millisInFuture, 1000L);
        this.statusText = textView;
        this.lockIcon = imageView;
        this.container = relativeLayout;
    }

    public void onTick(long millisUntilFinished) {
        // Example: 90,061,000 ms gives hours 25, days 1, minutes 1 and seconds 1. Hours is then
        // shown modulo 24, so the text reads 1:01:01:01.
        long hours = millisUntilFinished / (long) 3600000;
        long days = hours / (long) 24;
        long minutes = (millisUntilFinished % (long) 3600000) / (long) 60000;
        long seconds = (millisUntilFinished % (long) 60000) / (long) 1000;

        // Format the time components
        String formattedHours = String.format("%02d", hours);
        String formattedMinutes = String.format("%02d", minutes);
        String formattedSeconds = String.format("%02d", seconds);

        // Show only the hours left over after full days
        if (hours >= 24) {
            formattedHours = String.format("%02d", hours % 24);
        }

        String activeUntilString = HomeFragment.appContext.getResources().getString(StringIds.temporarilyunlockedfor);
        String timeString = activeUntilString + "\n" + days + ":" + formattedHours + ":" +
                formattedMinutes + ":" + formattedSeconds + " " + HomeFragment.appContext.getResources().getString(StringIds.minutesremaining);

        statusText.setText(timeString);
    }

    public void onFinish() {
        String remainingUntilString = HomeFragment.appContext.getResources().getString(StringIds.temporaryunlock);
        statusText.setText(remainingUntilString);
        lockIcon.setImageResource(Drawable2.ics_unlock);
        container.setBackgroundResource(ResourceIds.rounded_list_button_orange_light);
        HomeFragment.sessionPrefs.setTemporaryActiveTill(0L);
        container.setEnabled(true);
    }
}
