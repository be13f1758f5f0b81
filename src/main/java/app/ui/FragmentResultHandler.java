package app.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

/**
 * Fragment results for the upgrade screen (kind 7): a "REFRESH_KEY" result reporting that the
 * user is choosing again brings the device options back (TaskDispatcher.onChoosingChanged).
 */
public final class FragmentResultHandler implements FragmentResultListener {
    public final UpgradeFragment owner;
    public final int kind;

    public FragmentResultHandler(UpgradeFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        new TaskDispatcher(this.owner, this.kind).onChoosingChanged(result);
    }
}
