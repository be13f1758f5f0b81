/*
 * Builds a country picker. onCreateView fills a ListView through CountriesListAdapter with three
 * fixed entries: Kenya, Uganda and Rwanda. Kenya is preselected and also written to preferences as
 * UserCountry and UserCountryCode. Item taps go to a listener built with this fragment and index
 * 3, and the continue button goes to SwitchClickListener index 11.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Drawable2;
import app.core.Layout;
import app.core.ViewIds;
import com.bramelia.app.SelectCountryActivity;
import com.bramelia.app.adapters.CountriesListAdapter;
import com.bramelia.app.objects.Country;
import com.bramelia.app.prefs.AppPreferences;

import java.util.ArrayList;

public class SelectCountryFragment extends Fragment {

    /**
     * These are static, so they are overwritten by each onCreateView and shared by every instance.
     */
    public static SelectCountryActivity activity;
    public static Context appContext;
    public static AppPreferences sharedPrefs;

    /**
     *
     * These are the view objects for the current page
     *
     */

    public View rootView;
    public ListView countriesList;
    public CountriesListAdapter countriesAdapter;

    public boolean selectOnLoad = true;

    public RelativeLayout continueButton;

    /**
     * Empty Constructor for this fragment
     */

    public SelectCountryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(Layout.fragment_select_country, container, false);
        activity = (SelectCountryActivity) getActivity();
        appContext = activity.getApplicationContext();
        sharedPrefs = new AppPreferences(appContext);

        // Begin object hooks

        continueButton = (RelativeLayout) rootView.findViewById(ViewIds.btnContinue);
        countriesList = (ListView) rootView.findViewById(ViewIds.listView);

        // end object hooks

        ArrayList<Country> countries = new ArrayList<>();
        Country kenya = new Country();
        kenya.setName("Kenya");
        kenya.setCode("KE");
        kenya.setRes(Drawable2.ics_country_kenya);
        // Kenya is marked selected and saved to preferences together, so the stored country
        // matches the highlighted row even if the user continues without tapping. Each
        // onCreateView resets both to Kenya.
        kenya.setSelected(true);
        sharedPrefs.prefs.putString("UserCountry", "Kenya");
        sharedPrefs.prefs.putString("UserCountryCode", "KE");
        Country uganda = new Country();
        uganda.setName("Uganda");
        uganda.setCode("UG");
        uganda.setRes(Drawable2.ics_country_uganda);
        Country rwanda = new Country();
        rwanda.setName("Rwanda");
        rwanda.setCode("RW");
        rwanda.setRes(Drawable2.ics_country_rwanda);
        countries.add(kenya);
        countries.add(uganda);
        countries.add(rwanda);
        // The add order fixes the row positions: Kenya 0, Uganda 1, Rwanda 2.
        countriesAdapter = new CountriesListAdapter(activity, countries);

        // display countries
        countriesList.setAdapter(countriesAdapter);

        countriesList.setOnItemClickListener(new androidx.appcompat.widget.e0_2(this, 3));
        continueButton.setOnClickListener(new SwitchClickListener(this, 11));

        return rootView;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible();
    }

}
