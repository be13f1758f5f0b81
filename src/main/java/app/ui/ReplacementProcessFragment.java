/*
 * Inflates a static screen, fills two step labels from HTML string resources, and wires a back
 * button and three navigation buttons to shared click-listener classes. Each listener instance is
 * told apart by an integer code.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import com.bramelia.app.font.FirmaTextView;

public class ReplacementProcessFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView=inflater.inflate(Layout.fragment_replacement_process, container, false);


        View btnChatWithUs=rootView.findViewById(ViewIds.btnChatWithUs);
        View btnDeviceStolen=rootView.findViewById(ViewIds.btnDeviceStolen);
        View btnPhoneUnlock=rootView.findViewById(ViewIds.btnPhoneUnlock);

        FirmaTextView step1Text=(FirmaTextView) rootView.findViewById(ViewIds.step1Text);
        FirmaTextView step2Text=(FirmaTextView) rootView.findViewById(ViewIds.step2Text);

        RelativeLayout btnBack = (RelativeLayout) rootView.findViewById(ViewIds.btnBack);

        // Only the step labels are null-checked; the four buttons are used directly, so the layout
        // must contain all of them.
        if(step1Text!=null)
            step1Text.setText(Html.fromHtml(getString(StringIds.replacement_step1)));


        if(step2Text!=null)
            step2Text.setText(Html.fromHtml(getString(StringIds.replacement_step2)));

        btnBack.setOnClickListener(new SwitchClickListener(this, 8));

        // Each button gets its own code from 0 to 2, so one NavigationClickListener2 class serves
        // all three.
        btnChatWithUs.setOnClickListener(new NavigationClickListener2(this,0));

        btnDeviceStolen.setOnClickListener(new NavigationClickListener2(this,1));

        btnPhoneUnlock.setOnClickListener(new NavigationClickListener2(this,2));

        return rootView;
    }

}
