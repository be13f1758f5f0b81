/*
 * Handles the buttons of the app-rating dialog, with the behaviour fixed by kind at construction
 * and the which argument ignored. Kind 0 logs the positive choice and requests a review flow from
 * Play's in-app review API, handing completion to ReviewCompleteListener; every other kind logs
 * the refusal and stores "do_not_ask" as true.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import callbacks.ReviewCompleteListener;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

import util.AppUtils;

public final class RateDialogClickListener implements DialogInterface.OnClickListener
{
	public final MainActivity activity;
    public final int kind;
	public RateDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
        switch(kind){
            case 0:
                Context context = this.activity;

                GeneralCommands.logEvent(context, "click_rate_dialog_enjoying_app_ok", "click_rate_dialog_enjoying_app_ok");
                try
                {
                    Context applicationContext = context.getApplicationContext();
                    // Uses the application context when one is returned, else the activity itself.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    com.google.android.play.core.review.ReviewManager reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(reviewContext);
                    reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(2, context, reviewManager));
                } catch (Exception ex) {
                    // If creating the manager or requesting the flow throws, AppUtils.runDelayed
                    // is called with the main activity and 30 instead.
                    AppUtils.runDelayed(MainActivity.activity, 30L);
                }
                break;
            default:
                context = this.activity;
                GeneralCommands.logEvent(context, "click_rate_dialog_enjoying_app_not_really", "click_rate_dialog_enjoying_app_not_really");
                // apply() writes the flag asynchronously to the preferences returned by
                // AppUtils.getPrefs for this context.
                AppUtils.getPrefs(context).edit().putBoolean("do_not_ask", true).apply();
                break;
		}
	}
}
