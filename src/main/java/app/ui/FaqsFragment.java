/*
 * Builds a screen whose three buttons each open a carousel dialog, and fills carousels from a JSON
 * document keyed by region and then language. onCreateView inflates the layout, stores the hosting
 * activity and preferences in static fields that PayCarouselClickListener and the populate methods
 * read, and wires the buttons to PayCarouselClickListener modes 0 to 2. Those click listeners
 * point carouselA, carouselB or carouselC at a view inside each dialog, so the populate methods
 * fill whichever carousel was assigned last. Each populate method picks one language array, and
 * only a non-empty array changes a carousel.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.ViewIds;
import app.core.Drawable2;
import app.multi.SlideViewListener;
import app.multi.DispatchHolder;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.FAQsActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.prefs.AppPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqsFragment extends Fragment {

    /**
     * Static so that listeners in other classes can reach it through the class; it holds the
     * activity of the last fragment to run onCreateView, and onDestroyView clears it.
     */
    public static FAQsActivity activity;
    public View rootView;
    public RelativeLayout btnSignup, btnTemporaryUnlock, btnMakePayment;
    /**
     * Static preferences read by the populate methods to choose the language; replaced on every
     * onCreateView.
     */
    public static AppPreferences prefs;

    /**
     * Remote config instance that PayCarouselClickListener assigns before it registers fetch and
     * update listeners; it stays null until one of the buttons is clicked.
     */
    public FirebaseRemoteConfig scheduledTask;

    /**
     * Seconds between automatic slides; the populate methods multiply it by 1000 because
     * setSlideInterval takes milliseconds, so 8 gives 8000.
     */
    public int slideIntervalSeconds = 8;

    public CarouselView carouselB;

    public ViewListener listenerB;

    /**
     * Local images whose length PayCarouselClickListener uses as carouselB's first page count,
     * which is six here.
     */
    public final int[] imageIdsB= new int[]{
            Drawable2.hpl_1,
            Drawable2.hpl_2,
            Drawable2.hpl_3,
            Drawable2.hpl_4,
            Drawable2.hpl_5,
            Drawable2.hpl_5,
    };
    public String textB = "";

    public CarouselView carouselA;

    public ViewListener listenerA;

    /**
     * Its length sets carouselA's first page count when the default-mode dialog opens.
     */
    public final int[] imageIdsA = new int[]{
            Drawable2.p1,
            Drawable2.p2,
            Drawable2.p3,
            Drawable2.p4,
            Drawable2.p5,
    };
    public String textA = "";
    public boolean autoSlideA = true;

    public CarouselView carouselC;

    public ViewListener listenerC;

    /**
     * Its length sets carouselC's first page count when the mode 1 dialog opens.
     */
    public final int[] imageIdsC= new int[]{
            Drawable2.t1,
            Drawable2.t2,
            Drawable2.t3,
            Drawable2.t4,
            Drawable2.t5,
    };
    public String textC = "";
    public boolean autoSlideC = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup Container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(Layout.fragment_faqs, Container, false);

        // The cast throws ClassCastException if any activity other than FAQsActivity hosts this
        // fragment.
        activity = (FAQsActivity) getActivity();
        Context appContext = activity.getApplicationContext();
        prefs = new AppPreferences(appContext);

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);

        btnSignup = rootView.findViewById(ViewIds.btnSignup);
        btnTemporaryUnlock = rootView.findViewById(ViewIds.btnTemporaryUnlock);
        btnMakePayment = rootView.findViewById(ViewIds.btnMakePayment);

        // Points carouselB at the screen's own carousel; mode 0 of PayCarouselClickListener later
        // replaces it with the carousel inside its dialog.
        carouselB = rootView.findViewById(ViewIds.previewImagesView);

        RelativeLayout btnBack = rootView.findViewById(ViewIds.btnBack);
        btnBack.setOnClickListener(new ActionClickListener2(10));

        // Modes 0, 1 and 2 open the dialogs that use carouselB, carouselC and carouselA
        // respectively.
        btnSignup.setOnClickListener(new PayCarouselClickListener(this,0));
        btnTemporaryUnlock.setOnClickListener(new PayCarouselClickListener(this,1));
        btnMakePayment.setOnClickListener(new PayCarouselClickListener(this,2));

        return rootView;
    }

    /**
     * Picks an array from the "mexico" object and sends it to carouselA. "es" is used only when it
     * is present and the saved language is "es"; otherwise "en" is read, and getJSONArray throws
     * JSONException if it is missing. Without "mexico" the array stays empty and nothing changes.
     * Example: {"mexico":{"en":[x,y,z]}} with language "es" has no "es", so the three-item "en"
     * array gives three pages at 8000 ms each.
     */
    public void populateCarouselB (JSONObject jsonObject) throws JSONException {

        JSONArray english = new JSONArray();
        JSONArray spanish = new JSONArray();
        JSONArray previewImages = english;

        if(jsonObject.has("mexico")){

            JSONObject jsonMexicoUpdate = jsonObject.getJSONObject("mexico");

            if(jsonMexicoUpdate.has("es")){

                if(prefs.getLanguage().equals("es")){

                    spanish = jsonMexicoUpdate.getJSONArray("es");
                    previewImages = spanish;
                }
                else {

                    english = jsonMexicoUpdate.getJSONArray("en");
                    previewImages = english;
                }
            }else{

                english = jsonMexicoUpdate.getJSONArray("en");
                previewImages = english;
            }
        }

        int length = previewImages.length();

        if (length > 0) {

            // The update is skipped while carouselA is null, which it is after onCreateView
            // because that method never assigns it.
            if (carouselA != null) {
                carouselA.setSlideInterval(slideIntervalSeconds * 1000);
                carouselA.setPageCount(previewImages.length());

                // The listener is handed the chosen array in place of the local imageIdsA.
                listenerA = new SlideViewListener(13, this, previewImages);

                carouselA.setPageCount(previewImages.length());
                carouselA.setViewListener(listenerA);
            }
        }
    }

    /**
     * Makes the same language choice as populateCarouselB, but writes the result to carouselB
     * without a null check, so it relies on onCreateView or the mode 0 dialog having assigned it;
     * a call before that throws NullPointerException.
     */
    public void populateCarouselA (JSONObject jsonObject) throws JSONException {

        JSONArray english = new JSONArray();
        JSONArray spanish = new JSONArray();
        JSONArray previewImages = english;

        if(jsonObject.has("mexico")){

            JSONObject jsonMexicoUpdate = jsonObject.getJSONObject("mexico");

            if(jsonMexicoUpdate.has("es")){

                if(prefs.getLanguage().equals("es")){

                    spanish = jsonMexicoUpdate.getJSONArray("es");
                    previewImages = spanish;
                }
                else {

                    english = jsonMexicoUpdate.getJSONArray("en");
                    previewImages = english;
                }
            }else{

                english = jsonMexicoUpdate.getJSONArray("en");
                previewImages = english;
            }
        }

        int length = previewImages.length();

        if (length > 0) {

            carouselB.setSlideInterval(slideIntervalSeconds * 1000);
            carouselB.setPageCount(previewImages.length());

            listenerB = new SlideViewListener(this, previewImages, 12, false);

            carouselB.setPageCount(previewImages.length());
            carouselB.setViewListener(listenerB);
        }
    }

    /**
     * Makes the same language choice again and writes the result to carouselC through a
     * DispatchHolder; it is skipped while carouselC is null, since onCreateView never assigns it.
     */
    public void populateCarouselC (JSONObject jsonObject) throws JSONException {

        JSONArray english = new JSONArray();
        JSONArray spanish = new JSONArray();
        JSONArray previewImages = english;

        if(jsonObject.has("mexico")){

            JSONObject jsonMexicoUpdate = jsonObject.getJSONObject("mexico");

            if(jsonMexicoUpdate.has("es")){

                if(prefs.getLanguage().equals("es")){

                    spanish = jsonMexicoUpdate.getJSONArray("es");
                    previewImages = spanish;
                }
                else {

                    english = jsonMexicoUpdate.getJSONArray("en");
                    previewImages = english;
                }
            }else{

                english = jsonMexicoUpdate.getJSONArray("en");
                previewImages = english;
            }
        }

        int length = previewImages.length();

        if (length > 0) {

            if (carouselC != null) {
                carouselC.setSlideInterval(slideIntervalSeconds * 1000);
                carouselC.setPageCount(previewImages.length());

                listenerC = new DispatchHolder(this, previewImages, 13, false);

                carouselC.setPageCount(previewImages.length());
                carouselC.setViewListener(listenerC);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is cleared only if it still refers to this fragment's activity, so a newer
        // instance that has already replaced it keeps its value.
        if (activity == getActivity()) {
            activity = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the page view only when the hint is true and isVisible also holds, so a hint that
        // arrives before the fragment is shown logs nothing.
        if (isVisible() && isVisibleToUser) {
            GeneralCommands.logEvent(activity, "view_page", "view_page");
        }
    }
}
