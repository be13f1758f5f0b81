/*
 * A once-per-second countdown that updates OTP confirmation views on each tick and when it
 * finishes, with four behaviours chosen by kind. For kinds 0 to 2 the target is an
 * OtpConfirmFragment. For any other kind the target is a ResultDispatcher whose target is a
 * MultiClickListener whose target is the fragment, and casts unwrap that chain. Several branches
 * read the static OtpConfirmFragment.activity.otpMode and appContext, so those must be set before
 * the timer ticks or finishes.
 */
package app.ui;

import android.os.CountDownTimer;

import app.core.Color2;
import app.core.Drawable2;
import app.core.ResourceIds;
import app.core.StringIds;
import app.refresh.ResultDispatcher;
import util.Formatter;

public final class ResendCountdownTimer extends CountDownTimer {
    public final int kind;
    public final Object target;

    public ResendCountdownTimer(Object obj, long j, int i) {
        // The duration j is in milliseconds and ticks come every 1000 ms, which is why onTick
        // divides by 1000 to get whole seconds.
        super(j, 1000L);
        this.kind = i;
        this.target = obj;
    }

    private void resetTimer(long j) {
    }

    @Override
    public final void onFinish() {
        // kind selects which part of the OTP screen this countdown drives
        switch (this.kind) {
            case 0:
                OtpConfirmFragment otpConfirmFragment = (OtpConfirmFragment) this.target;
                otpConfirmFragment.knoxHeader.setVisibility(0);
                // Mode "knox" gets the themed header, the active icon and white text and divider.
                // Every other mode gets the green header, the sms icon and black.
                boolean equals = OtpConfirmFragment.activity.otpMode.equals("knox");
                int i = Drawable2.ics_knox_active;
                if (equals) {
                    otpConfirmFragment.knoxHeader.setBackgroundResource(ResourceIds.rounded_list_theme);
                    otpConfirmFragment.knoxIcon.setImageResource(i);
                    otpConfirmFragment.shieldText.setTextColor(OtpConfirmFragment.appContext.getResources().getColor(Color2.white));
                    otpConfirmFragment.divider.setBackgroundColor(OtpConfirmFragment.appContext.getResources().getColor(Color2.white));
                    return;
                } else {
                    otpConfirmFragment.knoxHeader.setBackgroundResource(ResourceIds.rounded_list_theme_green);
                    otpConfirmFragment.knoxIcon.setImageResource(Drawable2.ics_knox_active_sms);
                    otpConfirmFragment.shieldText.setTextColor(OtpConfirmFragment.appContext.getResources().getColor(Color2.black));
                    otpConfirmFragment.divider.setBackgroundColor(OtpConfirmFragment.appContext.getResources().getColor(Color2.black));
                    return;
                }
            case 1:
                OtpConfirmFragment otpConfirmFragment2 = (OtpConfirmFragment) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE, so the countdown hides and the resend
                // ripple appears.
                otpConfirmFragment2.countContainer.setVisibility(8);
                otpConfirmFragment2.resendRipple.setVisibility(0);
                return;
            case 2:
                OtpConfirmFragment otpConfirmFragment3 = (OtpConfirmFragment) this.target;
                if (OtpConfirmFragment.activity.otpMode.equals("knox")) {
                    otpConfirmFragment3.knoxHeader.setBackgroundResource(ResourceIds.rounded_list_theme);
                } else {
                    otpConfirmFragment3.knoxHeader.setBackgroundResource(ResourceIds.rounded_list_theme_green);
                }
                otpConfirmFragment3.resendKnoxView.setVisibility(8);
                if (OtpConfirmFragment.activity.otpMode.equals("knox")) {
                    otpConfirmFragment3.knoxIcon.setImageResource(Drawable2.ics_knox_active);
                } else {
                    otpConfirmFragment3.knoxIcon.setImageResource(Drawable2.ics_knox_active_sms);
                }
                // knoxButton is enabled again once the countdown has run out.
                otpConfirmFragment3.knoxButton.setEnabled(true);
                return;
            default:
                // If target is not wrapped in exactly this chain, a cast throws
                // ClassCastException.
                OtpConfirmFragment otpConfirmFragment4 = (OtpConfirmFragment) ((MultiClickListener) ((ResultDispatcher) this.target).target).target;
                otpConfirmFragment4.countContainer.setVisibility(8);
                otpConfirmFragment4.resendRipple.setVisibility(0);
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 does nothing per tick; it acts only in onFinish.
                break;
            // Remaining milliseconds become whole seconds for the progress view; for example,
            // 29500 ms gives 29.
            case 1:
                ((OtpConfirmFragment) obj).progressView.setProgress((int) (j / 1000));
                return;
            case 2:
                // Integer division truncates, so 45999 ms left shows as 45.
                long j2 = j / 1000;
                String format = Formatter.join(j2, "");
                String string = OtpConfirmFragment.appContext.getResources().getString(StringIds.resendknox, format);
                // Only mode "sms" switches to the resendsms text. Every other mode, including
                // "knox", keeps the resendknox string built above.
                if (!OtpConfirmFragment.activity.otpMode.equals("sms")) {
                    format = string;
                } else {
                    format = OtpConfirmFragment.appContext.getResources().getString(StringIds.resendsms, Formatter.join(j2, ""));
                }
                ((OtpConfirmFragment) obj).resendKnoxText.setText(format);
                return;
            // This uses the same unwrapping chain as onFinish's default branch and feeds whole
            // seconds to the progress view.
            default:
                ((OtpConfirmFragment) ((MultiClickListener) ((ResultDispatcher) obj).target).target).progressView.setProgress((int) (j / 1000));
                return;
        }
    }
}
