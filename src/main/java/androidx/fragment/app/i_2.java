package androidx.fragment.app;

import android.os.Bundle;

import com.bramelia.app.objects.AssetObject;
import com.google.gson.Gson;

import org.brarotro.mobile.messaging.chat.view.RalneVikFragment;

import app.activation.AccountController;
import app.core.ViewIds;
import app.ui.ChatFragment;
import app.ui.RalneVikCallbacks;

/**
 * Work posted by a screen once its view is attached. Kind 1 is the chat screen: it personalises
 * the chat user, puts the chat view in its container and hides the progress.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final Bundle state;
    public final AccountController controller;
    public final int kind;

    public i_2(Object target, Bundle state, AccountController controller, int kind) {
        this.target = target;
        this.state = state;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ChatFragment fragment = (ChatFragment) this.target;
        Gson gson = new Gson();
        AssetObject asset = ChatFragment.prefs.getCurrentAssetObject();
        String currentDevice = asset == null ? "" : asset.getVehicleMakeName() + " " + asset.getVehicleModelName();
        ChatFragment.personalizeUser(ChatFragment.activity, gson.toJson(asset), gson.toJson(ChatFragment.prefs.getUser()),
                currentDevice, gson.toJson(ChatFragment.prefs.getCurrentUpgradeDevicesItem()));
        FragmentManager manager = fragment.getChildFragmentManager();
        manager.registerFragmentLifecycleCallbacks(new RalneVikCallbacks(), true);
        // A restored state already holds the chat view.
        if (this.state == null) {
            manager.beginTransaction().replace(ViewIds.chat_container, new RalneVikFragment()).commit();
        }
        this.controller.finishLoading();
    }
}
