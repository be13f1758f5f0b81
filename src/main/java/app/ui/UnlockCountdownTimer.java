/*
 * Counts down and writes the remaining time into text views once per second. The two constructors
 * choose a mode: mode 0 fills a HomeFragment's day, hour, minute and second views, shows a fixed
 * date text and colours the view by whether the day count is negative; mode 1 writes minutes and
 * seconds into two given text views. The first long argument goes to CountDownTimer as the total
 * length in milliseconds, with a tick every 1000 ms.
 */
package app.ui;

import android.os.CountDownTimer;

import app.activation.AccountController;
import app.core.Color2;
import app.core.StringIds;

import com.bramelia.app.font.FirmaTextView;

public final class UnlockCountdownTimer extends CountDownTimer {
    public final int mode;
    /**
     * Both fields are typed Object because their meaning depends on the mode: in mode 0 text is
     * the date string and view the fragment, and in mode 1 they are the two text views.
     */
    public final Object text;
    public final Object view;


    public UnlockCountdownTimer(HomeFragment homeBarOptionsFragment, long assetId, String dateText) {
        super(assetId, 1000L);
        this.mode = 0;

        this.view = homeBarOptionsFragment;
        this.text = dateText;
    }

    public UnlockCountdownTimer(long assetId, FirmaTextView daysText, FirmaTextView hoursText) {
        super(assetId, 1000L);
        this.mode = 1;

        this.text = daysText;
        this.view = hoursText;
    }



    @Override
    public void onFinish() {
        // Neither mode does anything when the countdown ends, so the views keep the values from
        // the last tick.
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }



    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                HomeFragment fragment = (HomeFragment) this.view;
                // Example: 90,061,000 ms left gives 25 total hours, 1 day, 1 minute and 1 second;
                // the hours text starts as "25" and is reduced below to "01", so the views read 1,
                // 01, 01, 01.
                long totalHours = millisUntilFinished / 3600000;
                long days = totalHours / 24;
                long minutes = millisUntilFinished % 3600000 / 60000;
                long seconds = millisUntilFinished % 60000 / 1000;
                String hoursText = String.format("%02d", Long.valueOf(totalHours));
                String minutesText = String.format("%02d", Long.valueOf(minutes));
                String secondsText = String.format("%02d", Long.valueOf(seconds));
                if (totalHours >= 24) {
                    hoursText = String.format("%02d", Long.valueOf(totalHours % 24));
                }
                fragment.daysValueText.setText("" + days);
                fragment.hoursValueText.setText(hoursText);
                fragment.minutesValueText.setText(minutesText);
                fragment.secondsValueText.setText(secondsText);
                fragment.deviceActiveDateText.setText((String) this.text);
                // Orange is used only when the day count is negative; zero or more days are shown
                // in green.
                if (days < 0) {
                    fragment.unlockLockIcon.setColorFilter(HomeFragment.appContext.getResources().getColor(Color2.theme_orange));
                    fragment.deviceActiveDateText.setTextColor(HomeFragment.appContext.getResources().getColor(Color2.theme_orange));
                } else {
                    fragment.unlockLockIcon.setColorFilter(HomeFragment.appContext.getResources().getColor(Color2.theme_green));
                    fragment.deviceActiveDateText.setTextColor(HomeFragment.appContext.getResources().getColor(Color2.theme_green));
                }
                break;
            }
            default:
                long hours = millisUntilFinished / 3600000;
                // Minutes here are the total remaining minutes, not the minutes within the hour:
                // 125,000 ms shows "02" and "05", while 3,725,000 ms shows "62" and "05".
                long minutes = millisUntilFinished / 60000;
                long seconds = millisUntilFinished % 60000 / 1000;
                String hoursText = String.format("%02d", Long.valueOf(hours));
                String minutesText = String.format("%02d", Long.valueOf(minutes));
                String secondsText = String.format("%02d", Long.valueOf(seconds));
                if (hours > 24) {
                    hoursText = String.format("%02d", Long.valueOf(hours % 24));
                }
                ((FirmaTextView) this.text).setText(minutesText);
                ((FirmaTextView) this.view).setText(secondsText);
                // The minutes and seconds are formatted into the requestingunlocksuccess string,
                // for example as "02m 05s " with a trailing space.
                String remaining = minutesText + "m " + secondsText + "s ";
                AccountController.context.getResources().getString(StringIds.requestingunlocksuccess, new Object[]{remaining});
                break;
        }
    }
}
