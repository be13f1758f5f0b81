/*
 * Builds the recovery screen: four step texts are filled from HTML string resources and four
 * buttons are wired up. Back uses a SwitchClickListener with code 7, and the three options use
 * RecoveryOptionsListener modes 0, 1 and 2.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bramelia.app.font.FirmaTextView;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;

public class RecoveryProcessFragment extends androidx.fragment.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(Layout.fragment_recovery_process, viewGroup, false);
        FirmaTextView s1 = inflate.findViewById(ViewIds.step1Text);
        FirmaTextView s2 = inflate.findViewById(ViewIds.step2Text);
        FirmaTextView s3 = inflate.findViewById(ViewIds.step3Text);
        FirmaTextView s4 = inflate.findViewById(ViewIds.step4Text);
        // Html.fromHtml renders the markup in each step string; every step view is null-checked,
        // so a layout without one simply skips it.
        if (s1 != null) s1.setText(Html.fromHtml(getString(StringIds.recovery_step1)));
        if (s2 != null) s2.setText(Html.fromHtml(getString(StringIds.recovery_step2)));
        if (s3 != null) s3.setText(Html.fromHtml(getString(StringIds.recovery_step3)));
        if (s4 != null) s4.setText(Html.fromHtml(getString(StringIds.recovery_step4)));
        View chatWithUs = inflate.findViewById(ViewIds.btnChatWithUs);
        View replacementBtn = inflate.findViewById(ViewIds.btnReplacementProcess);
        View serviceCenterBtn = inflate.findViewById(ViewIds.btnServiceCenter);
        // Unlike the step texts, the buttons are not null-checked, so the layout must contain all
        // four or setOnClickListener throws.
        RelativeLayout btnBack = (RelativeLayout) inflate.findViewById(ViewIds.btnBack);
        btnBack.setOnClickListener(new SwitchClickListener(this,7));
        // Mode 2 falls to the default branch of RecoveryOptionsListener, which opens the service
        // centre.
        chatWithUs.setOnClickListener(new RecoveryOptionsListener(this,0));
        replacementBtn.setOnClickListener(new RecoveryOptionsListener(this,1));
        serviceCenterBtn.setOnClickListener(new RecoveryOptionsListener(this,2));
        return inflate;
    }

}
