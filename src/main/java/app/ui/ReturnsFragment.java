/*
 * Shows the returns help page. It inflates fragment_returns and fills up to four step texts from
 * HTML string resources. It wires the back button to SwitchClickListener index 10 and three
 * navigation buttons to FragmentNavClickListener indexes 0 to 2. It keeps no fields, so every view
 * lives only in the inflated hierarchy.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import com.bramelia.app.font.FirmaTextView;

public class ReturnsFragment extends Fragment
{
    
    public ReturnsFragment()
    {
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        
        View rootView = inflater.inflate(Layout.fragment_returns, container, false);
        
        // Each view is cast to FirmaTextView but held as a TextView. A view of another type throws
        // ClassCastException, while a missing view is null and is skipped below.
        TextView stp1 = (FirmaTextView) rootView.findViewById(ViewIds.step1Text);
        TextView stp2 = (FirmaTextView) rootView.findViewById(ViewIds.step2Text);
        TextView stp3 = (FirmaTextView) rootView.findViewById(ViewIds.step3Text);
        TextView stp4 = (FirmaTextView) rootView.findViewById(ViewIds.step4Text);
        if(stp1!=null){
            stp1.setText(Html.fromHtml(getString(StringIds.returns_step1)));
        }
        if(stp2!=null){
            stp2.setText(Html.fromHtml(getString(StringIds.returns_step2)));
        }
        if(stp3!=null){
            stp3.setText(Html.fromHtml(getString(StringIds.returns_step3)));
        }
        if(stp4!=null){
            stp4.setText(Html.fromHtml(getString(StringIds.returns_step4)));
        }
        View chatWithUsButton = rootView.findViewById(ViewIds.btnChatWithUs);
        View deviceStolenButton = rootView.findViewById(ViewIds.btnDeviceStolen);
        View deviceProcessButton = rootView.findViewById(ViewIds.btnReplacementProcess);
        RelativeLayout backButton = (RelativeLayout) rootView.findViewById(ViewIds.btnBack);
        
        backButton.setOnClickListener(new SwitchClickListener(this, 10));
        // Indexes 0, 1 and 2 stand for the chat, device-stolen and replacement-process buttons.
        // Unlike the step texts, these buttons are not null-checked, so the layout must contain
        // all four.
        chatWithUsButton.setOnClickListener(new FragmentNavClickListener(this, 0));
        deviceStolenButton.setOnClickListener(new FragmentNavClickListener(this, 1));
        deviceProcessButton.setOnClickListener(new FragmentNavClickListener(this, 2));
        
        return rootView;
        
    }
}
