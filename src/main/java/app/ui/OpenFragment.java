/*
 * Inflates the fragment_open layout and returns it as this fragment's view, with no other view
 * setup.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bramelia.app.OpenActivity;

import app.core.Layout;

public class OpenFragment extends Fragment {

    public View rootView;

    public OpenFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_open, container, false);

        // Both OpenActivity and PlacesActivity host this fragment.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // getActivity() returns the host here because onCreateView runs only while the fragment is
        // attached; the application context outlives that activity.
        Context context = activity.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (isVisible() && visible) {
        }
    }
}
