package app.ui;

import android.view.View;

import org.brarotro.mobile.messaging.chat.view.RalneVikFragment;

public final class RalneVikCallbacks extends androidx.fragment.app.r0 {

    @Override
    public final void c(androidx.fragment.app.Fragment fragment, View view)
    {
        // Only views of RalneVikFragment have their toolbars hidden; other fragments are left
        // untouched.
        if(fragment instanceof RalneVikFragment)
            ChatViewHelper.hideToolbars(view);
    }

}
