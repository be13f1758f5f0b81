/*
 * Shows the language choice screen, with English and Swahili buttons each handled by an
 * ActionClickListener2 (codes 15 and 16, and only the first is given this fragment). onCreateView
 * stores the host activity, its application context and a new AppPreferences in static fields.
 * getLocalizedString resolves a string resource under an English locale whatever the current
 * configuration is. A page-view event is logged when the fragment becomes visible to the user.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.ViewIds;
import androidx.fragment.app.Fragment;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LanguageActivity;
import com.bramelia.app.prefs.AppPreferences;

import java.util.Locale;

public class LanguageFragment extends Fragment {
    public RelativeLayout englishButton, swahiliButton;
    public static LanguageActivity languageActivity;
    public static Context appContext;

    public static AppPreferences preferences;

    public View rootView;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_language, container, false);
        // The cast requires a LanguageActivity host; the static fields are overwritten each time a
        // view is created.
        languageActivity = (LanguageActivity) getActivity();
        appContext = languageActivity.getApplicationContext();
        preferences = new AppPreferences(appContext);

        RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);
        englishButton = (RelativeLayout) rootView.findViewById(ViewIds.btnEnglish);
        swahiliButton = (RelativeLayout) rootView.findViewById(ViewIds.btnSwahili);

        englishButton.setOnClickListener(new ActionClickListener2(this, 15));
        swahiliButton.setOnClickListener(new ActionClickListener2(16));

        return rootView;
    }


    public static String getLocalizedString(Context context, int resId) {
        Locale locale = new Locale("en");
        Resources res = context.getResources();
        // Works on a copy of the configuration, so the passed context keeps its own locale; the
        // derived context serves only this lookup, returning the "en" or default text of resId
        // even when the device is set to Swahili.
        Configuration conf = new Configuration(res.getConfiguration());
        conf.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(conf);

        return localizedContext.getResources().getString(resId);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs only when the fragment is both currently visible and reported visible to the user,
        // so a hint sent before the view is shown logs nothing.
        if (isVisible() && isVisibleToUser) {
            GeneralCommands.logEvent(languageActivity, "view_page", "view_page");
        }
    }
}
