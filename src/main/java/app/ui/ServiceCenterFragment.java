/*
 * Builds the service-centre screen from string resources: three step texts and four note bullets
 * are filled from HTML-formatted strings. A back button gets a SwitchClickListener with code 12,
 * and three action buttons each get their own NavigationClickListener on this fragment with
 * indices 0, 1 and 2. Text views are filled only when the layout contains them, while the buttons
 * are required.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import androidx.fragment.app.Fragment;
import com.bramelia.app.font.FirmaTextView;

public class ServiceCenterFragment extends Fragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(Layout.fragment_service_center, container, false);

        // Find and populate text views with formatted text
        com.bramelia.app.font.FirmaTextView step1Text = rootView.findViewById(ViewIds.step1Text);
        com.bramelia.app.font.FirmaTextView step2Text = rootView.findViewById(ViewIds.step2Text);
        com.bramelia.app.font.FirmaTextView step3Text = rootView.findViewById(ViewIds.step3Text);

        if (step1Text != null) {
            // Html.fromHtml turns markup in the resource, such as bold tags, into styled text
            // instead of showing the tags literally; the null check skips a step the layout lacks.
            step1Text.setText(android.text.Html.fromHtml(getString(StringIds.service_center_step1)));
        }
        if (step2Text != null) {
            step2Text.setText(android.text.Html.fromHtml(getString(StringIds.service_center_step2)));
        }
        if (step3Text != null) {
            step3Text.setText(android.text.Html.fromHtml(getString(StringIds.service_center_step3)));
        }

        // Bullet texts in note card
        com.bramelia.app.font.FirmaTextView noteBullet1 = rootView.findViewById(ViewIds.noteBullet1);
        com.bramelia.app.font.FirmaTextView noteBullet2 = rootView.findViewById(ViewIds.noteBullet2);
        com.bramelia.app.font.FirmaTextView noteBullet3 = rootView.findViewById(ViewIds.noteBullet3);
        com.bramelia.app.font.FirmaTextView noteBullet4 = rootView.findViewById(ViewIds.noteBullet4);

        if (noteBullet1 != null) {
            // Same null-tolerant HTML fill as the step texts, applied to each note bullet.
            noteBullet1.setText(android.text.Html.fromHtml(getString(StringIds.service_center_note_bullet1)));
        }
        if (noteBullet2 != null) {
            noteBullet2.setText(android.text.Html.fromHtml(getString(StringIds.service_center_note_bullet2)));
        }
        if (noteBullet3 != null) {
            noteBullet3.setText(android.text.Html.fromHtml(getString(StringIds.service_center_note_bullet3)));
        }
        if (noteBullet4 != null) {
            noteBullet4.setText(android.text.Html.fromHtml(getString(StringIds.service_center_note_bullet4)));
        }

        // The three action buttons and the back button are used without null checks, so a layout
        // missing any of them throws a NullPointerException when its listener is set.
        View btnChatWithUs = rootView.findViewById(ViewIds.btnChatWithUs);
        View btnReplacementProcess = rootView.findViewById(ViewIds.btnReplacementProcess);
        View btnReturns = rootView.findViewById(ViewIds.btnReturns);

        RelativeLayout btnBack = rootView.findViewById(ViewIds.btnBack);
        btnBack.setOnClickListener(new SwitchClickListener(this, 12));

        // Each action button gets a separate listener instance, and only the index differs between
        // them.
        btnChatWithUs.setOnClickListener(new NavigationClickListener(this, 0));

        btnReplacementProcess.setOnClickListener(new NavigationClickListener(this, 1));

        btnReturns.setOnClickListener(new NavigationClickListener(this, 2));

        return rootView;
    }
}
