/*
 * Shows a static stolen-device help page. It inflates fragment_device_stolen, wires the back
 * button to a SwitchClickListener and three action buttons to ButtonClickListener instances told
 * apart by index. It then fills up to eight step text views with HTML-formatted string resources.
 * It keeps no fields and has no other lifecycle methods.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import com.bramelia.app.font.FirmaTextView;

public class DeviceStolenFragment extends Fragment
{

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public DeviceStolenFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(Layout.fragment_device_stolen, container, false);

        View chatWithUsButton=rootView.findViewById(ViewIds.btnChatWithUs);
        View deviceProcessButton=rootView.findViewById(ViewIds.btnReplacementProcess);
        View recoveryButton=rootView.findViewById(ViewIds.btnRecoveryProcess);
        // The back button is cast to RelativeLayout, so the layout must declare it as one; the
        // three action buttons are used as plain Views.
        RelativeLayout backButton=(RelativeLayout)rootView.findViewById(ViewIds.btnBack);
        
        backButton.setOnClickListener(new SwitchClickListener(this, 0));
        // Indexes 0, 1 and 2 tell the shared listener class whether chat, replacement process or
        // recovery process was pressed.
        chatWithUsButton.setOnClickListener(new ButtonClickListener(this, 0));
        deviceProcessButton.setOnClickListener(new ButtonClickListener(this, 1));
        recoveryButton.setOnClickListener(new ButtonClickListener(this, 2));
        
        FirmaTextView stp1 = rootView.findViewById(ViewIds.step1Text);
        FirmaTextView stp2 = rootView.findViewById(ViewIds.step2Text);
        FirmaTextView stp3 = rootView.findViewById(ViewIds.step3Text);
        FirmaTextView stp4 = rootView.findViewById(ViewIds.step4Text);
        FirmaTextView stp5 = rootView.findViewById(ViewIds.step5Text);
        FirmaTextView stp6 = rootView.findViewById(ViewIds.step6Text);
        FirmaTextView stp7 = rootView.findViewById(ViewIds.step7Text);
        FirmaTextView stp8 = rootView.findViewById(ViewIds.step8Text);
        
        

        // Each step view is null-checked, so a layout may omit any of the eight steps and the rest
        // are still filled.
        if(stp1!=null) {
            // Html.fromHtml turns the tags in the string resource into styled text for display.
            stp1.setText(Html.fromHtml(getString(StringIds.device_stolen_step1)));
        }

        if(stp2!=null){
            stp2.setText(Html.fromHtml(getString(StringIds.device_stolen_step2)));
        }
        if(stp3!=null){
            stp3.setText(Html.fromHtml(getString(StringIds.device_stolen_step3)));
        }
        if(stp4!=null){
            stp4.setText(Html.fromHtml(getString(StringIds.device_stolen_step4)));
        }
        if(stp5!=null){
            stp5.setText(Html.fromHtml(getString(StringIds.device_stolen_step5)));
        }
        if(stp6!=null){
            stp6.setText(Html.fromHtml(getString(StringIds.device_stolen_step6)));
        }
        if(stp7!=null){
            stp7.setText(Html.fromHtml(getString(StringIds.device_stolen_step7)));
        }
        if(stp8!=null){
            stp8.setText(Html.fromHtml(getString(StringIds.device_stolen_step8)));
        }
        return rootView;



    }
}
