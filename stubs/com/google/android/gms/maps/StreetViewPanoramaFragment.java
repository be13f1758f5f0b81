// Stand-in for the Maps SDK's Street View fragment (a renderer: a plain stand-in); it hands its
// lifecycle to the tree's LazyMapDelegate, which shows that the service is not available here.
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.maps.LazyMapDelegate;

public class StreetViewPanoramaFragment extends Fragment {
    private final LazyMapDelegate helper = new LazyMapDelegate(this);

    public static StreetViewPanoramaFragment newInstance() {
        return new StreetViewPanoramaFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        helper.activity = activity;
        helper.startInitialization();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return helper.createView(inflater, container, savedInstanceState);
    }
}
