/*
 * Builds the account-activation screen: it checks the phone number, and on the submit path also an
 * ID number, then shows the loading overlay and passes the number, with the fixed "+254" prefix,
 * to GeneralCommands.activateAccountCheck2 (login) or activateAccountCheck1 (submit). onCreateView
 * also starts a five-image carousel and a Firebase Remote Config fetch, and this fragment is
 * handed to both the fetch-completion and live-update listeners. loadCarouselSlides later replaces
 * the slides with a JSON list chosen by language. The activity, context and preferences sit in
 * static fields that onCreateView fills, so they are unset until a view has been created, and the
 * config-update registration made there is released in onDestroyView.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import app.core.ConfigUpdateListener;
import app.core.Drawable2;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import app.multi.MultiTypeDispatcher;
import app.multi.SlideViewListener;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.ActivateAccountActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import handlers.CompleteHandler;
import androidx.fragment.app.Fragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;

public class ActivateAccountFragment extends Fragment {

    /**
     * Static, so the values written by the most recent onCreateView are shared by every instance
     * of this fragment and by any code that reads them through the class.
     */
    public static ActivateAccountActivity activity;
    public static Context appContext;
    public static AppPreferences preferences;
    public View rootView;
    public EditText phoneNumberInput, idNumberInput;
    public RelativeLayout loginButton, challengeButton, guidanceLayout;
    public MaterialRippleLayout challengeRipple;
    public RelativeLayout loadingLayout;
    public CarouselView carousel;
    /**
     * Seconds between automatic slides; loadCarouselSlides multiplies it by 1000, so the default 8
     * becomes 8000 ms.
     */
    public int slideIntervalSeconds = 8;
    /**
     * Five local slides shown before remote data arrives; their count sets the carousel's initial
     * page count in onCreateView.
     */
    public final int[] carouselImages = new int[] {
            Drawable2.hp_1, Drawable2.hp_2, Drawable2.hp_3, Drawable2.hp_4,
            Drawable2.hp_5
    };
    /**
     * Replaced by loadCarouselSlides, so it holds whichever view factory the carousel received
     * last.
     */
    public ViewListener carouselListener;

    public FirebaseRemoteConfig remoteConfig;
    public String helpText = "";
    public String flagValue = "false";
    /**
     * Kept so onDestroyView can remove the update listener; it is null before setup succeeds and
     * after the view is destroyed.
     */
    private ConfigUpdateListenerRegistration configUpdateRegistration;


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_activate_account, container, false);
        // The cast requires an ActivateAccountActivity host; any other host throws
        // ClassCastException here.
        activity = (ActivateAccountActivity) getActivity();
        appContext = activity.getApplicationContext();
        preferences = new AppPreferences(appContext);

        loadingLayout = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);
        loginButton = (RelativeLayout) rootView.findViewById(ViewIds.btnLogin);
        carousel = rootView.findViewById(ViewIds.previewImagesView);

        challengeButton = (RelativeLayout) rootView.findViewById(ViewIds.btnChallenge);
        guidanceLayout = (RelativeLayout) rootView.findViewById(ViewIds.guidanceView);
        challengeRipple = (MaterialRippleLayout) rootView.findViewById(ViewIds.challengeRips);

        phoneNumberInput = (EditText) rootView.findViewById(ViewIds.phoneNumberEditText);
        // Caps typed input at 10 characters, so after spaces are removed the checks below see at
        // most 10, and only exactly 10 can pass.
        phoneNumberInput.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(10)
        });
        phoneNumberInput.setText(preferences.getUserPhoneNumber());
        loginButton.setOnClickListener( (view) -> {

            String phoneNumberText = phoneNumberInput.getText().toString();
            // Spaces are stripped before counting, so a typed "0712 34567" holds only 9 digits and
            // is rejected as too short.
            phoneNumberText = phoneNumberText.replaceAll(" ","");
            if (phoneNumberText == null || phoneNumberText.length() < 10){
                String msg = appContext.getResources().getString(StringIds.phone_number);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            else if (phoneNumberText.length() == 10){
                // Checks the second character: for 0712345678 it is "7" and passes; a "0" there,
                // as in 0012345678, is rejected, and a non-digit makes parseInt throw, which the
                // catch also rejects.
                String digets = phoneNumberText.substring(1, 2);
                try {
                    int code = Integer.parseInt(digets);
                    if (code == 0){
                        String msg = appContext.getResources().getString(StringIds.invalid_phone_number);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e){
                    String msg = appContext.getResources().getString(StringIds.invalid_phone_number);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    return;
                }

            }

            if (phoneNumberText != null) {
                // The overlay stays visible after the check starts; this listener does not hide
                // it, and onResume is where it is hidden again.
                loadingLayout.setVisibility(View.VISIBLE);
                GeneralCommands.activateAccountCheck2(activity, "+254", phoneNumberText);
            }
            else {
                String msg = appContext.getResources().getString(StringIds.phone_number);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });

        idNumberInput = (EditText) rootView.findViewById(ViewIds.idNumberEditText);

        phoneNumberInput.setText(preferences.getUserPhoneNumber());

        RelativeLayout submitButton = (RelativeLayout) rootView.findViewById(ViewIds.btnSubmit);
        // Same phone checks as the login button, followed by an ID number of at least 4 characters
        // once spaces are removed.
        submitButton.setOnClickListener( (view) -> {
            String phoneNumberText = phoneNumberInput.getText().toString();
            phoneNumberText = phoneNumberText.replaceAll(" ","");

            String idNumberText = idNumberInput.getText().toString();
            idNumberText = idNumberText.replaceAll(" ","");

            if (phoneNumberText == null || phoneNumberText.length() < 10){
                String msg = appContext.getResources().getString(StringIds.phone_number);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            else if (phoneNumberText.length() == 10){

                String digets = phoneNumberText.substring(1, 2);
                try {
                    int code = Integer.parseInt(digets);
                    if (code == 0){
                        String msg = appContext.getResources().getString(StringIds.invalid_phone_number);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e){
                    String msg = appContext.getResources().getString(StringIds.invalid_phone_number);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            // Reached only after the phone checks pass, so a bad phone number is reported before a
            // short ID.
            if (idNumberText == null || idNumberText.length() < 4){
                String msg = appContext.getResources().getString(StringIds.id_number);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            if (phoneNumberText != null) {
                loadingLayout.setVisibility(View.VISIBLE);
                GeneralCommands.activateAccountCheck1(activity, "+254", phoneNumberText, idNumberText);
            }
            else {
                String msg = appContext.getResources().getString(StringIds.phone_number);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });


        // Swaps the button for the guidance panel; nothing in this class shows the button again.
        challengeButton.setOnClickListener( (view) -> {
            challengeButton.setVisibility(View.GONE);
            guidanceLayout.setVisibility(View.VISIBLE);
            challengeRipple.performRipple();


        });

        // Any exception from carousel or remote-config setup is caught and dropped, so the view is
        // still returned even if the carousel or the config listeners were not set up.
        try {

            carouselListener = new MultiTypeDispatcher(this, 23);
            carousel.setViewListener(carouselListener);
            carousel.setPageCount(carouselImages.length);

            TaskDispatcher factory = new TaskDispatcher(11, (byte) 0);
            // The remote-config instance is taken from the target field of a TaskDispatcher; if
            // that field holds anything else, the cast throws and the catch below skips the
            // listener setup.
            remoteConfig = (FirebaseRemoteConfig) factory.target;
            // Registered against the activity, so the completion callback is removed if that
            // activity stops before the fetch finishes.
            remoteConfig.fetchAndActivate().addOnCompleteListener(
                    activity, new CompleteHandler(this, 19)
            );

            // Live updates reach a ConfigUpdateListener built on this fragment; the returned
            // registration is stored so onDestroyView can remove it.
            configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener(this, 3));

        }
        catch (Exception e){

        }

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Hides the overlay shown by either button each time the fragment resumes, such as when
        // the user returns to it; the null check covers a fragment whose view was never created.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroyView() {
        if (configUpdateRegistration != null) {
            // Removing the registration before the view goes keeps remote-config updates from
            // reaching a fragment whose views no longer exist.
            configUpdateRegistration.remove();
            configUpdateRegistration = null;
        }
        super.onDestroyView();
    }


    /**
     * Picks the slide list from obs: with {"mexico": {"en": [a, b, c]}} and a saved language other
     * than "es", it takes the three-item "en" array, sets an 8000 ms interval and three pages,
     * then installs a SlideViewListener over that array. The "es" array is used only when it
     * exists and the saved language is "es"; a missing "en" array throws JSONException to the
     * caller.
     */
    public final void loadCarouselSlides(JSONObject obs)throws JSONException{
        JSONArray jsonArray = new JSONArray();
        jsonArray = new JSONArray(); //just clear the array

        if (obs.has("mexico")){
            JSONObject vegObject = obs.getJSONObject("mexico");
            if (vegObject.has("es") && preferences.getLanguage().equals("es")) {
                jsonArray = vegObject.getJSONArray("es");//this should return array of json objects
            }
            else {
                jsonArray = vegObject.getJSONArray("en");//this should return array of json objects
            }
        }

        Log.d("ZeArrayzFin", "ZeArrayzFIn" + preferences.getLanguage() + ":" + jsonArray.toString());

        //we populate the carousel
        if (jsonArray.length() > 0) {
            carousel.setSlideInterval(slideIntervalSeconds * 1000);
            carousel.setPageCount(jsonArray.length());
        }
        else {
            return;
        }
        carouselListener = new SlideViewListener(12, this, jsonArray);
        carousel.setPageCount(jsonArray.length());
        carousel.setViewListener(carouselListener);


    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible();
    }

}
