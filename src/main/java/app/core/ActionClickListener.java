/*
 * Routes click handling for many screens through one listener: the int kind chosen at construction
 * picks a branch in onClick, and owner and payload are cast to whatever that branch expects. The
 * branches handle logout, turning fingerprint login on or off through a biometric prompt, hiding
 * chooser overlays, the payment dialog and dialing steps, the permissions setup step, and starting
 * a stored intent. Several branches read static state on GeneralCommands, MainActivity,
 * PaymentFragment and PermissionsFragment, so that state must be in place before a click arrives.
 * An owner or payload of the wrong type for its kind fails with ClassCastException on click.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.multi.DispatchHolder;
import com.orhanobut.dialogplus.DialogPlus;
import app.refresh.ResultDispatcher;
import app.ui.ChannelOptionListener;
import app.ui.PaymentFragment;
import app.ui.PermissionsFragment;
import app.ui.RefreshRunnable;
import app.ui.TaggedWrapper;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;


import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.PreviewActivity;
import com.bramelia.app.objects.User;
import com.bramelia.app.prefs.AppPreferences;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener  {
	  /**
	   * Selects the branch in onClick; any value other than 0 through 8 falls to the default
	   * branch.
	   */
	  public final int kind;
	  /**
	   * What owner and payload hold depends on kind; the intent constructor stores the Intent
	   * here.
	   */
	  public final Object owner;
	  public final Object payload;
	  /*
	    0 = GeneralCommands: log out and return to the preview screen
	    1 = MainActivity: fingerprint switch
	    2 = MainActivity: log out and finish
	    3 = ResultDispatcher: hide chooser
	    4 = DispatchHolder: hide chooser
	    5 = ChannelOptionListener: hide chooser
	    6 = PaymentFragment: showProcessDialog
	    7 = PaymentFragment: dial number
	    8 = PermissionsFragment: setup
	    9 = default: start resolution intent
	  */
	 public ActionClickListener(final int kind, final Object owner, final Object payload) {
	     this.kind = kind;
	     this.owner = owner;
	     this.payload = payload;
	 }
	
     /** Construct a ClickListener that starts an intent on click. */
	 public ActionClickListener(final Context context, final Intent intent) {
	     // Kind 9 has no case of its own, so it reaches the default branch, which casts payload to
	     // Context and owner to Intent; the fields are assigned in that swapped order to match.
	     this.kind = 9;
	     this.payload = context;
	     this.owner = intent;
	 }
	
	 @Override
	 public void onClick(final View view) {
	     switch(kind){
	        case 0:
	              GeneralCommands.logEvent(GeneralCommands.activity, "click_logout_user", "click_logout_user");
	              ((DialogPlus) payload).dismiss();

	              // Clear the stored session and go back to the preview screen
	              AppPreferences sessionManager = MainActivity.sessionManager;
	              // Emptying the token and replacing the user with a fresh User drops the
	              // signed-in session before navigating away.
	              sessionManager.setAuthToken("");
	              sessionManager.setUser(new User());
	              // Passes 0 for the outstanding and upcoming amount keys as part of the same
	              // session reset.
	              sessionManager.prefs.putInt(0, "UserOutStandingAmount");
	              sessionManager.prefs.putInt(0, "UserUpcomingAmount");
	              Activity activity = GeneralCommands.activity;
	              Intent intent = new Intent(activity, PreviewActivity.class);
	              intent.putExtra("start_from", "main");
	              // With FLAG_ACTIVITY_CLEAR_TOP, if a PreviewActivity is already in the task, the
	              // activities above it are closed instead of a new copy being stacked on top.
	              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	              GeneralCommands.startActivityWithTransition(GeneralCommands.activity, intent, true);
	              break;
	        case 1:
	        		final MainActivity mainActivity = (MainActivity) owner;
	              final SwitchCompat onOffSwitch = (SwitchCompat) payload;
					
	              // The state is read at click time: unchecked runs the enable path with the
	              // biometric check and prompt, and checked runs the disable path.
	              boolean on = onOffSwitch.isChecked();
					
	              if (!on) {
						
	                  GeneralCommands.logEvent(MainActivity.activity, "click_drawer_fingerprint_enable", "click_drawer_fingerprint_enable");
						
	                  // 15 = strong biometrics
	                  int canAuthenticate = BiometricManager.from(MainActivity.activity).canAuthenticate(15);
						
	                  // Only status 0 opens the prompt and 11 leads to enrolment; every other
	                  // status shows the not-supported toast and leaves the switch and the
	                  // preference unchanged.
	                  switch (canAuthenticate) {
	                      case 11:
	                          // No biometrics enrolled yet: open the enrolment settings
	                          Toast.makeText(MainActivity.activity, MainActivity.appContext.getResources().getString(StringIds.fingeprintnotsetup), Toast.LENGTH_LONG).show();
	                          // The enrolment intent carries the same authenticator mask 15 that
	                          // was passed to the check above.
	                          Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
	                          enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, 15);
	                          mainActivity.startActivity(enrollIntent);
	                          break;

	                      default:
	                          Toast.makeText(MainActivity.activity, MainActivity.appContext.getResources().getString(StringIds.fingeprintnotsupported), Toast.LENGTH_SHORT).show();
	                          break;

	                      case 0:
								
	                          Executor executor = ContextCompat.getMainExecutor(MainActivity.activity);
	                          // The switch is handed to the callback; this branch itself writes no
	                          // preference and does not change the switch.
	                          FingerprintToggleCallback callback = new FingerprintToggleCallback(onOffSwitch, 0);
								
										BiometricPrompt tw;
	                          // Checked before the BiometricPrompt is built, so a null executor
	                          // fails here with a clear message.
	                          if (executor == null) {
	                              throw new IllegalArgumentException("Executor must not be null.");
	                          }
	                          FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
	                          // The prompt keeps executor and callback in the activity's biometric view model.
	                          tw = new BiometricPrompt(mainActivity, executor, callback);
										
	
	                          // Without device credentials allowed, PromptInfo.Builder.build()
	                          // throws unless a negative button text is set, which is why cancel
	                          // text is added below.
	                          BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
	
	                          builder.setTitle(MainActivity.appContext.getResources().getString(StringIds.loginwithfingerprint));
	                          builder.setSubtitle(MainActivity.appContext.getResources().getString(StringIds.touchfingerprinttoauthenticate));
	
	                          builder.setNegativeButtonText(MainActivity.appContext.getResources().getString(StringIds.cancel));
										
										// authenticate shows the prompt and returns at once; the
										// result reaches the callback later on the main executor,
										// after onClick has finished.
										tw.authenticate(builder.build());
	                          break;
	                  }
	              } else {
						
	                  GeneralCommands.logEvent(MainActivity.activity, "click_drawer_fingerprint_disable", "click_drawer_fingerprint_disable");
						
	                  // Turning the feature off needs no authentication: the flag is cleared and
	                  // the switch is forced off right away.
	                  MainActivity.sessionManager.prefs.putBoolean("UserFingerprintEnabled", false);
	                  onOffSwitch.setChecked(false);
	                   
	               }

 	         break;
	        case 2:
	            // Logs the same event name as kind 0, but this branch only dismisses the dialog
	            // and finishes the activity; it leaves the stored token and user as they are.
	            GeneralCommands.logEvent(MainActivity.activity, "click_logout_user", "click_logout_user");
	            ((DialogPlus) payload).dismiss();
					
	            ((MainActivity) owner).finish();
	            break;
 	        // Kinds 3, 4 and 5 do the same hiding and differ only in where they start:
 	        // ResultDispatcher.target is a DispatchHolder whose secondary is the
 	        // ChannelOptionListener, kind 4 starts at that holder and kind 5 at the listener
 	        // itself. Each hides the payload layout and then the chooser's loadingLayout.
 	        case 3:
 	 	        ((RelativeLayout) payload).setVisibility(View.GONE);
 	 	        ChannelOptionListener co = (ChannelOptionListener) ((DispatchHolder) ((ResultDispatcher) owner).target).secondary;
 	 	        co.chooser.loadingLayout.setVisibility(View.GONE);
			    break;
 	        case 4:
 	 	        ((RelativeLayout) payload).setVisibility(View.GONE);
 	 	        co = (ChannelOptionListener) ((DispatchHolder) owner).secondary;
 	 	        co.chooser.loadingLayout.setVisibility(View.GONE);
			    break;
 	        case 5:
 	 	        ((RelativeLayout) payload).setVisibility(View.GONE);
 	 	        ((ChannelOptionListener) owner).chooser.loadingLayout.setVisibility(View.GONE);
			    break;
 	        // The DialogPlus in payload is dismissed before showProcessDialog runs, so the old
 	        // dialog is closed first.
 	        case 6:
 	 	        ((DialogPlus) payload).dismiss();
                ((PaymentFragment) owner).showProcessDialog();
			    break;
 	        case 7:
                final PaymentFragment c = (PaymentFragment) owner;

                // Gathers the payment details for the analytics event; the amount goes in twice,
                // raw under "value" and as a string under "amount", so 250 becomes "250".
                final JSONObject userData = new JSONObject();
                try {
                    userData.put("loanNumber", c.asset.getLoanNumber());
                    userData.put("currency", c.currency);
                    userData.put("value", c.amount);
                    userData.put("amount", c.amount+"");
                    userData.put("paymentProvider", c.paymentProvider);
                    userData.put("fromNumberValue", c.fromNumber);
                    userData.put("paymentDaysOption", c.paymentDays);
                } catch (JSONException e) {
                    // A JSONException stops filling at the key that failed; the event below is
                    // still logged with the keys added so far.
                    e.printStackTrace();
                }

                GeneralCommands.logEventWithData(PaymentFragment.activity, "click_pay_done", "click_pay_done", userData);
					// The payload is the number to call, stored on the fragment before dialPhone
					// is called.
					c.dialNumber = (String) payload;
                c.dialPhone();
			    break;
 	        case 8:
 	 	        Handler handler = (Handler) payload;
                
                PermissionsFragment pf = (PermissionsFragment) owner;
                // Once setupStarted is true, all three switches must be on before loading starts,
                // and otherwise a toast asks for them and nothing is posted. Before setup has
                // started, loading begins without the check. Each path that proceeds posts a
                // RefreshRunnable after 4000 ms (4 seconds), with 0 for the checked path and 1 for
                // the first start.
                if(pf.setupStarted){
                	if(pf.locationSwitch.isChecked() && pf.notificationsSwitch.isChecked() && pf.fingerprintSwitch.isChecked()){
                        pf.showLoading();
         
                        handler.postDelayed(new RefreshRunnable(this, 0), 4000);
                	}else{
                        String msg = PermissionsFragment.appContext.getResources().getString(StringIds.turnonallpermissions);
                        Toast.makeText(PermissionsFragment.appContext, msg, Toast.LENGTH_SHORT).show();
                	}
                }else{
                	pf.showLoading();
                    handler.postDelayed(new RefreshRunnable(this, 1), 4000);
                }
			    break;
 	        default:
 	            // Only ActivityNotFoundException is caught and logged, so a missing target
 	            // activity does not crash the click; other exceptions propagate.
 	            try {
 	                ((Context) payload).startActivity((Intent) owner);
 	            } catch (ActivityNotFoundException e) {
 	                Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
 	            }
			    break;
	    }
  	}
}
