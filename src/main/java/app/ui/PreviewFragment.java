/*
 * Preview screen with an image carousel, a terms checkbox and buttons for the terms and for
 * getting started. The carousel starts with three bundled images. A Firebase Remote Config fetch
 * is started and its completion goes to a TaskDispatcher; live config updates go to a
 * ConfigUpdateListener. loadCarouselSlides can later swap in slides read from a JSON config.
 * Checkbox state comes from preferences on every resume.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.PreviewActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;

import app.core.Layout;
import app.core.ViewIds;
import app.core.Drawable2;
import app.core.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.multi.DispatchHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewFragment extends androidx.fragment.app.Fragment {
	public View rootView;

	/**
	 * Its length sets the first carousel page count and the number of dots in addIndicators.
	 */
	public final int[] PREVIEW_IMAGES = {
			Drawable2.ic_preview_1,
			Drawable2.ic_preview_2,
			Drawable2.ic_preview_3
	};

	public CarouselView carousel;
	public CheckBox termsCheckBox;
	public RelativeLayout getStartedButton, termsButton;
	public FirmaTextView acceptText;

	public boolean isLoadingComplete = false;
	public boolean isAgreedToTerms = false;
	public FirebaseRemoteConfig configTask;
	// Remote Config values read by TaskDispatcher 5.
	public String supportNumber, whatsappNumber, supportPageConfigs, carouselConfig;
	public boolean logDataUsageEnabled, upgradeEnabled, whatsappOnError, callSupportOnError, ratingEnabled, paymentFlowTwoEnabled;
	public int minRatingDays;
	public String pendingText = "";
	public String selectedLanguage = "";
	public String selectedCountry = "";
	public String selectedRegion = "";

	public boolean hasCheckedRegistration = false;
	public boolean hasLoadedSlideshow = false;

	public boolean isFragmentVisible = false;

	public boolean termsAccepted = false;
	public int defaultInterval = 30;
	public ViewListener viewListener;

	public static PreviewActivity activity;
	public static AppPreferences prefs;
	public static Context context;

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(Layout.fragment_preview, container, false);

		//Initialize activity and context
		activity = (PreviewActivity) getActivity();
		context = activity.getApplicationContext();

		//Initialise AppPreferences class
		prefs = new AppPreferences(context);

		carousel = rootView.findViewById(ViewIds.previewImagesView);
		getStartedButton = rootView.findViewById(ViewIds.btnGetStarted);
		termsButton = rootView.findViewById(ViewIds.btnTerms);
        RelativeLayout bottomLayout = rootView.findViewById(ViewIds.botView);


		acceptText = rootView.findViewById(ViewIds.acceptText);
		TextView termsText = rootView.findViewById(ViewIds.termsText);
		termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		termsCheckBox = rootView.findViewById(ViewIds.chkTerms);





		// Everything in this block shares an empty catch, so an exception at any step silently
		// skips the remaining steps, including the config listeners.
		try{

			// Initialize slide listener and image carousel
			viewListener = new TaggedWrapper(this, 0);
			carousel.setPageCount(PREVIEW_IMAGES.length);
			carousel.setViewListener(viewListener);

			// Start the configuration task and listen for its updates
			configTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
			// The activity-scoped overload of addOnCompleteListener removes the listener when the
			// activity stops.
			configTask.fetchAndActivate()
					.addOnCompleteListener(activity, new TaskDispatcher(this, 5));
            configTask.addOnConfigUpdateListener(new ConfigUpdateListener(this, 10));

		}catch(Exception e){}








		// Pre-check the terms box for registered users with a saved password
		if(prefs.prefs.getBoolean("IsRegistered") && !prefs.getUserPassword().equals("")){
			// onResume runs after this and sets the box from IsAgreedToTerms, so this pre-check
			// shows only if that stored value agrees.
			termsCheckBox.setChecked(true);
		}


		// Set click listener to terms button
		termsButton.setOnClickListener(new PreviewClickListener(this, 0));

		// Set click listener to get started button
		getStartedButton.setOnClickListener(new PreviewClickListener(this, 1));

		// Set listener to check box
		termsCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));








		return rootView;

	}

	@Override
	public final void onResume() {
		super.onResume();

		// Update checkbox state from preferences
		if (termsCheckBox != null) {
			// The stored agreement flag decides the box state each time the screen returns to the
			// foreground.
			termsCheckBox.setChecked(prefs.prefs.getBoolean("IsAgreedToTerms"));
		}
	}

	/**
	 * Rebuilds the row from scratch on each call, one dot per bundled image, with only
	 * selectedPosition active; a position outside 0 to 2 leaves every dot inactive. Inflating with
	 * a null parent means the item root's layout parameters are not applied.
	 */
	public final void addIndicators(LinearLayout indicators, int selectedPosition) {
		indicators.removeAllViews();
		for (int i = 0; i < PREVIEW_IMAGES.length; i++) {
			LayoutInflater layoutInflater = getLayoutInflater();

			@SuppressLint("InflateParams")
			View bgLayout = layoutInflater.inflate(Layout.list_item_indicator, null);
			RelativeLayout dot = bgLayout.findViewById(ViewIds.iconCircle);

			if (i == selectedPosition) {
				dot.setBackgroundResource(Drawable2.rounded_rectangle_indicator);
			} else {
				dot.setBackgroundResource(Drawable2.rounded_rectangle_indicator_inactive);
			}
			indicators.addView(bgLayout);
		}
	}


	/**
	 * The config must contain a "mexico" object, else getJSONObject throws JSONException. Its "es"
	 * array is used only when present and the user's language is "es"; otherwise "en" is required.
	 * For example, a four-entry array gives four slides that change every 4000 ms. An empty array
	 * leaves the current carousel untouched.
	 */
	public final void loadCarouselSlides(JSONObject config) throws JSONException {
		JSONArray images = new JSONArray();
		JSONArray texts = new JSONArray();
		
		// Get the mexico country data
		JSONObject mexicoData = config.getJSONObject("mexico");
		
		// Get the appropriate language array based on user's language preference
		if (mexicoData.has("es") && prefs.getLanguage().equals("es")) {
			images = mexicoData.getJSONArray("es");
		} else {
			// Otherwise fall back to English
			images = mexicoData.getJSONArray("en");
		}

		if(images.length()>0){
			carousel.setSlideInterval(4000);
			carousel.setPageCount(images.length());
			viewListener = new DispatchHolder(this, images, 15, false);
			carousel.setPageCount(images.length());
			carousel.setViewListener(viewListener);
		}

	}

	@Override
	public final void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
		isVisible();
	}

}
