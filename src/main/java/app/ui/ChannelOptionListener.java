/*
 * Handles taps on the OTP channel chooser in ChooseOtpFragment, where one class serves all four
 * clickable views and the int given at construction picks the behaviour. Options 0, 1 and 2
 * restyle the three channel rows so only the tapped one looks selected, and store its key in the
 * fragment's selectedChannel. Any other value acts as the continue button: it reads that key back,
 * logs it and starts registration through AccountController. The fragment's public view fields and
 * its static activity, appContext and prefs are shared state, so the fragment must have run
 * onCreateView before any tap arrives.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bramelia.app.GeneralCommands;

import app.activation.AccountController;
import app.core.ActionClickListener;
import app.core.ResourceIds;
import app.core.Color2;
import app.core.Drawable2;
import app.core.StringIds;
import app.core.ViewIds;
import app.multi.DispatchHolder;

public final class ChannelOptionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. ChooseOtpFragment passes 0, 1 and 2 for the three rows and 3
     * for the continue button; any value outside 0 to 2 falls into the default branch.
     */
    public final int option;
    public final ChooseOtpFragment chooser;

    public ChannelOptionListener(ChooseOtpFragment fragment, int index) {
        this.option = index;  // Initialize the 'option' field with the provided index
        this.chooser = fragment;  // Initialize the 'chooser' field with the provided ChooseOtpFragment
    }

    /**
     * Each selection branch sets all twelve styled views, not only the tapped row, so the result
     * never depends on the previous selection. For example, tapping row 1 after row 0 turns row
     * 0's stroke, tint and label back to white and its check back to empty.
     */
    public final void onClick(View view) {
        ChooseOtpFragment fragment;
        switch (this.option) {

            case 0 :
                fragment = this.chooser;
                fragment.whatsAppContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_theme_stroke);
                fragment.iconWhatsApp.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.theme_color), PorterDuff.Mode.SRC_IN);
                fragment.whatsAppDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.theme_color));
                fragment.chkWhatsApp.setImageResource(Drawable2.ics_icon_opt_selected);
                // Only the whatsapp row shows its extra instructions text. The other two branches
                // set it to GONE so it takes no layout space.
                fragment.whatsAppExtraText.setVisibility(View.VISIBLE);
                fragment.knoxContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
                fragment.iconKnox.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                fragment.knoxDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white));
                fragment.chkKnox.setImageResource(Drawable2.ics_icon_opt_empty);
                fragment.smsContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
                fragment.iconSms.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                fragment.smsDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white));
                fragment.chkSms.setImageResource(Drawable2.ics_icon_opt_empty);
                // These three keys become part of the logged event name in the default branch,
                // e.g. "click_auth_otp_sms".
                fragment.selectedChannel = "whatsapp";
                break;

            case 1:
                fragment = this.chooser;
                fragment.knoxContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_theme_stroke);
                fragment.iconKnox.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.theme_color), PorterDuff.Mode.SRC_IN);
                fragment.knoxDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.theme_color));
                fragment.chkKnox.setImageResource(Drawable2.ics_icon_opt_selected);
                fragment.whatsAppExtraText.setVisibility(View.GONE);
                fragment.whatsAppContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
                fragment.iconWhatsApp.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                fragment.whatsAppDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white));
                fragment.chkWhatsApp.setImageResource(Drawable2.ics_icon_opt_empty);
                fragment.smsContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
                fragment.iconSms.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                fragment.smsDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white));
                fragment.chkSms.setImageResource(Drawable2.ics_icon_opt_empty);
                fragment.selectedChannel = "device";
                break;

            case 2:
                fragment = this.chooser;
                fragment.smsContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_theme_stroke);
                fragment.iconSms.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.theme_color), PorterDuff.Mode.SRC_IN);
                fragment.smsDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.theme_color));
                fragment.chkSms.setImageResource(Drawable2.ics_icon_opt_selected);
                fragment.whatsAppExtraText.setVisibility(View.GONE);
                fragment.whatsAppContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
                fragment.iconWhatsApp.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                fragment.whatsAppDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white));
                fragment.chkWhatsApp.setImageResource(Drawable2.ics_icon_opt_empty);
                fragment.knoxContainer.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
                fragment.iconKnox.setColorFilter(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white), PorterDuff.Mode.SRC_IN);
                fragment.knoxDesc.setTextColor(ContextCompat.getColor(ChooseOtpFragment.activity, Color2.white));
                fragment.chkKnox.setImageResource(Drawable2.ics_icon_opt_empty);
                fragment.selectedChannel = "sms";
                break;

            // Continue action. An empty selectedChannel means no option is chosen, so the user
            // only gets a prompt toast and no registration starts.
            default:
                ChooseOtpFragment chooseOtpFragment = this.chooser;
                if (chooseOtpFragment.selectedChannel.equals("")) {
                    String chooseOTPString = ChooseOtpFragment.appContext.getResources().getString(StringIds.choosehowtoreceive);
                    Toast.makeText(ChooseOtpFragment.appContext, chooseOTPString, Toast.LENGTH_LONG).show();
                } else {
                    // Log the event
                    GeneralCommands.logEvent(ChooseOtpFragment.activity, "click_auth_otp_" + chooseOtpFragment.selectedChannel,
                            "click_auth_otp_" + chooseOtpFragment.selectedChannel);

                    // Proceed with the registration process
                    AccountController register = new AccountController();
                    // The controller gets the activity and the fragment's loadingLayout before
                    // register runs.
                    register.bindViews(ChooseOtpFragment.activity, chooseOtpFragment.loadingLayout);

                    try {
                        // Registration is passed only the phone number from prefs; the chosen
                        // channel appears only in the logged event name. registerListener is
                        // assigned after register returns, so it stays unset if register throws.
                        register.register(ChooseOtpFragment.prefs.getUserPhoneNumber());
                        register.registerListener = new DispatchHolder(this, register, 12, false);
                    } catch (Exception e) {
                        // On any exception the user sees an error toast. The resultError view
                        // inside loadingLayout then gets an ActionClickListener that wraps this
                        // same listener, so a later tap on that view can reach this object again.
                        String registerError = ChooseOtpFragment.appContext.getResources().getString(StringIds.registererror);
                        Toast.makeText(ChooseOtpFragment.appContext, registerError, Toast.LENGTH_LONG).show();
                        RelativeLayout loadingLayoutRetry = (RelativeLayout) chooseOtpFragment.loadingLayout.findViewById(ViewIds.resultError);
                        loadingLayoutRetry.setOnClickListener(new ActionClickListener(5, this, loadingLayoutRetry));
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
