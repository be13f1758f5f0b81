/*
 * Inflates the level-up screen and wires its three buttons: the status button gets an a_2 listener
 * with code 4, while the progress and upgrade buttons get NoOpClickListener, so tapping them does
 * nothing.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import app.core.Layout;
import app.core.ViewIds;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.a_2;

public class LevelUpFragment extends Fragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(Layout.fragment_level_up, container, false);

        // All three views are used without null checks, so the layout must contain each id.
        View btnViewStatus = rootView.findViewById(ViewIds.btnViewStatus);
        View btnCheckProgress = rootView.findViewById(ViewIds.btnCheckProgress);
        View btnUpgradeNow = rootView.findViewById(ViewIds.btnUpgradeNow);

        btnViewStatus.setOnClickListener(new a_2(this, 4));

        btnCheckProgress.setOnClickListener(new NoOpClickListener());

        btnUpgradeNow.setOnClickListener(new NoOpClickListener());

        return rootView;
    }
}
