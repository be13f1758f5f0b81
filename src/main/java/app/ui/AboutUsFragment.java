/*
 * Builds the About Us screen. onCreateView inflates the layout and stores the host activity,
 * application context and a new AppPreferences in static fields. It also wires six buttons to
 * AboutClickListener instances told apart by index, and starts a Firebase Remote Config fetch. The
 * fetch result goes to a ResultDispatcher, and live config updates go to a ConfigUpdateListener.
 * configMexico fills the title, body and image from the "mexico" entry of a JSON object. Dialing
 * the support number first requires CALL_PHONE; a grant under request code 123 comes back through
 * onRequestPermissionsResult, which calls dialSupportNumber again.
 */
package app.ui;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.ConfigUpdateListener;
import app.core.Layout;
import app.core.PrefsStore;
import app.core.StringIds;
import app.core.ViewIds;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.refresh.ResultDispatcher;
import app.multi.StringUtils;
import app.ui2.MultiCallback;
import com.bramelia.app.AboutUsActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsFragment extends Fragment
{
    
    /**
     * These are the view objects for the current page
     */
    public static AboutUsActivity activity;
    /**
     * These are static, so each onCreateView overwrites the values left by any earlier instance.
     * Later callbacks, such as the permission-denied Toast, read them from here.
     */
    public static Context appContext;
    public static AppPreferences sharedPrefs;
    public View rootView;
 
    public RelativeLayout facebookButton;
    public RelativeLayout twitterButton;
    public RelativeLayout instagramButton;
    public RelativeLayout callButton;
    public RelativeLayout emailButton;
    public FirmaTextView aboutTitle;
    public ImageView aboutImage;
    public FirmaTextView aboutContent;
    public FirebaseRemoteConfig verificationTask;
    /**
     * Held only so onDestroyView can detach the config update listener. It is null before
     * onCreateView and after teardown.
     */
    private ConfigUpdateListenerRegistration configUpdateRegistration;

    public String about_title = "";
    public String about_message = "";
    
    /**
     * Empty Constructor for this fragment
     */

    
    public AboutUsFragment()
    {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(Layout.fragment_about_us, container, false);
        // This cast throws ClassCastException if the fragment is hosted by any activity other than
        // AboutUsActivity.
        activity = (AboutUsActivity) getActivity();
        appContext = activity.getApplicationContext();
        sharedPrefs = new AppPreferences(appContext);
        
        // begin hook
        
        RelativeLayout loadingOverlay=(RelativeLayout) rootView.findViewById(ViewIds.loadingItems);
        facebookButton = (RelativeLayout) rootView.findViewById(ViewIds.btnFacebook);
        twitterButton = (RelativeLayout) rootView.findViewById(ViewIds.btnTwitter);
        instagramButton = (RelativeLayout) rootView.findViewById(ViewIds.btnInstagram);
        callButton = (RelativeLayout) rootView.findViewById(ViewIds.btnCall);
        emailButton = (RelativeLayout) rootView.findViewById(ViewIds.btnEmail);
        aboutTitle = (FirmaTextView) rootView.findViewById(ViewIds.aboutText);
        aboutImage = (ImageView) rootView.findViewById(ViewIds.aboutImage);
        aboutContent = (FirmaTextView) rootView.findViewById(ViewIds.aboutContent);


        RelativeLayout aboutButton=(RelativeLayout) rootView.findViewById(ViewIds.btnAbout);
        // Each listener gets this fragment and a distinct index, 0 for the about button through 5
        // for email, so one listener class serves all six buttons.
        aboutButton.setOnClickListener(new AboutClickListener(this, 0));
        facebookButton.setOnClickListener(new AboutClickListener(this, 1));
        twitterButton.setOnClickListener(new AboutClickListener(this, 2));
        instagramButton.setOnClickListener(new AboutClickListener(this, 3));
        callButton.setOnClickListener(new AboutClickListener(this, 4));
        emailButton.setOnClickListener(new AboutClickListener(this, 5));
        // end hook
        verificationTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
        // Passing the activity scopes the completion listener to that activity's lifecycle, so the
        // listener is dropped when the activity stops.
        verificationTask.fetchAndActivate().addOnCompleteListener(activity, new ResultDispatcher(this, 18));
        // The registration is stored so onDestroyView can remove it; otherwise updates would keep
        // arriving after the view is gone.
        configUpdateRegistration = verificationTask.addOnConfigUpdateListener(new ConfigUpdateListener(this, 2));
        return rootView;
        
    }

    @Override
    public void onDestroyView()
    {
        if (configUpdateRegistration != null)
        {
            // Nulling the field after removal makes a repeated onDestroyView a no-op.
            configUpdateRegistration.remove();
            configUpdateRegistration = null;
        }
        super.onDestroyView();
    }

    /**
     * If "mexico" is absent, the empty object is used and the views keep their current content. If
     * it is present, it must hold "title", "message" and "image" strings, or getString throws
     * JSONException to the caller.
     */
    public void configMexico(JSONObject jObj) throws JSONException {
        JSONObject mexico = new JSONObject();
        new JSONObject();
        if (jObj.has("mexico")) {
            mexico = jObj.getJSONObject("mexico");
        }
        if (mexico.length() > 0) {
            aboutTitle.setText(mexico.getString("title"));
            aboutContent.setText(mexico.getString("message"));
            String url = mexico.getString("image");
            ImageLoader.getInstance().displayImage(url, aboutImage, new MultiCallback(10));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, isVisible() is false, so logEvent is never reached with a null
        // activity. Requiring both the hint and isVisible() also skips pages that are prepared
        // off-screen.
        boolean nowVisible = isVisible();
        if (nowVisible && isVisibleToUser)
        {
            GeneralCommands.logEvent(activity, "view_event", "view_about_us");
        }
    }
    
    public void dialSupportNumber()
    {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result requests CALL_PHONE under
        // code 123. onRequestPermissionsResult matches that code.
        if (ContextCompat.checkSelfPermission(activity,"android.permission.CALL_PHONE") != 0)
        {
            ActivityCompat.requestPermissions(activity, new String[] {"android.permission.CALL_PHONE"},123);
        }

        else
        {
            GeneralCommands.logEvent(activity, "click_about_call", "click_about_call");
            // reload the stored preferences before reading the support number
            sharedPrefs.prefs = new PrefsStore(sharedPrefs.context, 0);
            String supportNumber = sharedPrefs.prefs.getString("SupportNumber");
            // An empty stored SupportNumber falls back to the built-in number. The leading "" only
            // forces string concatenation.
            String number = "" + (StringUtils.isEmpty(supportNumber) ? "5550100100" : supportNumber);
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This must equal the code passed to requestPermissions in dialSupportNumber. Any other
        // request code falls through the switch untouched.
        final int PERMISSION_ALL = 123;
        switch (requestCode) {

            case PERMISSION_ALL: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    dialSupportNumber();
                } else {
                    // A denial, or a cancelled request with empty grantResults, shows a short
                    // permallow toast instead of dialing.
                    Toast.makeText(activity,appContext.getResources().getString(StringIds.permallow), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
