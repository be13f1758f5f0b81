package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.brarotro.mobile.messaging.chat.view.RalneVikFragment;

public final class RalneVikCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public final void onFragmentViewCreated(FragmentManager manager, androidx.fragment.app.Fragment fragment, View view, Bundle savedInstanceState)
    {
        // Only views of RalneVikFragment have their toolbars hidden; other fragments are left
        // untouched.
        if(fragment instanceof RalneVikFragment)
            ChatFragment.hideToolbars(view);
    }

}
