/*
 * Hosts the FAQ page. onCreateView inflates the layout, stores the activity and preferences in
 * static fields, and wires the back, sign-up, temporary-unlock and make-payment buttons to
 * CarouselClickListener. Each of the three load methods takes a JSON object and picks the "es" or
 * "en" slide array under its "mexico" key, based on the saved language. It then gives a carousel a
 * page count, a slide interval and a view listener built from that array. loadSecondCarousel uses
 * the carousel looked up in onCreateView, so it has to run after the view exists.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.Drawable2;
import app.core.Layout;
import app.core.ViewIds;
import app.multi.SlideViewListener;
import app.multi.DispatchHolder;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.prefs.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqsFragment2 extends Fragment {

    /**
     * Static, so listeners and the load methods see the activity and preferences of the last
     * instance whose view was created; each onCreateView overwrites them.
     */
    public static AppPreferences prefs;
    public static FragmentActivity activity;
    public View rootView;
    public CarouselView mexicoCarousel;
    public ViewListener mexicoListener;
    public CarouselView previewCarousel;
    public ViewListener previewListener;
    public CarouselView englishCarousel;
    public ViewListener englishListener;
    public RelativeLayout makePaymentButton, temporaryUnlockButton, signupButton;

    public FaqsFragment2() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isVisible()) {
            if (isVisibleToUser) {
                GeneralCommands.logEvent(activity, "view_page", "view_page");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_faqs, container, false);
        activity = getActivity();
        prefs = new AppPreferences(activity);
        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);

        signupButton = rootView.findViewById(ViewIds.btnSignup);
        temporaryUnlockButton = rootView.findViewById(ViewIds.btnTemporaryUnlock);
        makePaymentButton = rootView.findViewById(ViewIds.btnMakePayment);

        RelativeLayout btnBack = rootView.findViewById(ViewIds.btnBack);
        // One listener class serves all four buttons, told apart by modes 0 to 3.
        btnBack.setOnClickListener(new CarouselClickListener(this, 0));
        previewCarousel = rootView.findViewById(ViewIds.previewImagesView);
        signupButton.setOnClickListener(new CarouselClickListener(this, 1));
        temporaryUnlockButton.setOnClickListener(new CarouselClickListener(this, 2));
        makePaymentButton.setOnClickListener(new CarouselClickListener(this, 3));
        return rootView;
    }

    public FirebaseRemoteConfig faqAdapter;
    /**
     * Seconds between automatic slides; the load methods multiply it by 1000, so the default of 8
     * becomes 8000 ms.
     */
    public int slideIntervalSeconds = 8;
    public boolean autoSlide = true;
    public final int[] hplImageIds = {
            Drawable2.hpl_1, Drawable2.hpl_2, Drawable2.hpl_3, Drawable2.hpl_4, Drawable2.hpl_5, Drawable2.hpl_5
    };
    public String hplTitle = "", paymentTitle = "", termsTitle = "";

    public final int[] paymentImageIds = {
            Drawable2.p1, Drawable2.p2, Drawable2.p3, Drawable2.p4, Drawable2.p5
    };
    public boolean loopSlides = true;
    public final int[] termsImageIds = {
            Drawable2.t1, Drawable2.t2, Drawable2.t3, Drawable2.t4, Drawable2.t5
    };

    /**
     * Spanish slides are used only when the "mexico" object has an "es" array and the saved
     * language is "es". Otherwise getJSONArray("en") is called, which throws JSONException if "en"
     * is missing. With no "mexico" key the array stays empty and no carousel is changed.
     */
    public void loadFirstCarousel(JSONObject jsonObjectRenewal) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArrayS = new JSONArray();
        if (jsonObjectRenewal.has("mexico")) {
            JSONObject jsonObject = jsonObjectRenewal.getJSONObject("mexico");
            if (jsonObject.has("es") && prefs.getLanguage().equals("es")) {
                jsonArray = jsonObject.getJSONArray("es");
            } else {
                jsonArray = jsonObject.getJSONArray("en");
            }
        }
        if (jsonArray.length() > 0) {

            // mexicoCarousel is checked for null, so when no carousel is assigned the JSON is read
            // but nothing is shown.
            if (mexicoCarousel != null) {
                mexicoCarousel.setSlideInterval(1000 * slideIntervalSeconds);
                // The page count equals the number of slide entries, so a carousel with three
                // entries gets three pages.
                mexicoCarousel.setPageCount(jsonArray.length());
                mexicoListener = new SlideViewListener(14, this, jsonArray);
                mexicoCarousel.setPageCount(jsonArray.length());
                mexicoCarousel.setViewListener(mexicoListener);
            }
        }
    }

    /**
     * Selects the language the same way as loadFirstCarousel. previewCarousel is used without a
     * null check, so if this runs before onCreateView with a non-empty array it throws
     * NullPointerException.
     */
    public void loadSecondCarousel(JSONObject jsonObjectRenewal) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArrayS = new JSONArray();
        if (jsonObjectRenewal.has("mexico")) {
            JSONObject jsonObject = jsonObjectRenewal.getJSONObject("mexico");
            if (jsonObject.has("es") && prefs.getLanguage().equals("es")) {
                jsonArray = jsonObject.getJSONArray("es");
            } else {
                jsonArray = jsonObject.getJSONArray("en");
            }
        }

        if (jsonArray.length() > 0) {
            previewCarousel.setSlideInterval(1000 * slideIntervalSeconds);
            previewCarousel.setPageCount(jsonArray.length());
            // SlideViewListener is built here with a different constructor form from
            // loadFirstCarousel, over the same kind of slide array.
            previewListener = new SlideViewListener(this, jsonArray, 13, false);
            previewCarousel.setPageCount(jsonArray.length());
            previewCarousel.setViewListener(previewListener);
        }
    }

    /**
     * Selects the language the same way again, but fills englishCarousel through a DispatchHolder
     * instead of a SlideViewListener, and only if that carousel is not null.
     */
    public void loadThirdCarousel(JSONObject jsonObjectRenewal) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArrayS = new JSONArray();
        if (jsonObjectRenewal.has("mexico")) {
            JSONObject jsonObject = jsonObjectRenewal.getJSONObject("mexico");
            if (jsonObject.has("es") && prefs.getLanguage().equals("es")) {
                jsonArray = jsonObject.getJSONArray("es");
            } else {
                jsonArray = jsonObject.getJSONArray("en");
            }
        }

        if (jsonArray.length() > 0) {
            if (englishCarousel != null) {
                englishCarousel.setSlideInterval(1000 * slideIntervalSeconds);
                englishCarousel.setPageCount(jsonArray.length());
                englishListener = new DispatchHolder(this, jsonArray, 14, false);
                englishCarousel.setPageCount(jsonArray.length());
                englishCarousel.setViewListener(englishListener);
            }
        }
    }


}
