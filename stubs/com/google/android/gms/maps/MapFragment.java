// Stand-in for the Maps SDK's map fragment (a renderer: a plain stand-in). Like the real one it
// hands its lifecycle to the tree's LazyMapDelegate, which shows that map services are not
// available here, since there is no Play services map renderer on this machine.
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.maps.LazyMapDelegate;

public class MapFragment extends Fragment {
    private final LazyMapDelegate helper = new LazyMapDelegate(this);

    public static MapFragment newInstance() {
        return new MapFragment();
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
