/*
 * Builds the phone-unlock screen by filling two step texts from HTML string resources. The back
 * button gets a SwitchClickListener with code 6, and the three option buttons get
 * UnlockOptionClickListener actions 0, 1 and 2, which open chat, the replacement process and the
 * service center.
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

public class PhoneUnlockFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.fragment_phone_unlock, container, false);


        FirmaTextView step1SentenceText = view.findViewById(ViewIds.step1Text), step2SentenceText = view.findViewById(ViewIds.step2Text);


        // The step texts are optional in the layout and are skipped when missing. The four buttons
        // below must exist, or setOnClickListener throws a NullPointerException.
        if (step1SentenceText != null)
            step1SentenceText.setText(Html.fromHtml(getString(StringIds.step1_sentence)));


        if (step2SentenceText != null)
            step2SentenceText.setText(Html.fromHtml(getString(StringIds.step2_sentence)));


        RelativeLayout buttonBack = view.findViewById(ViewIds.btnBack);
        buttonBack.setOnClickListener(new SwitchClickListener(this, 6));
        View chatValue = view.findViewById(ViewIds.btnChatWithUs), replacementValue = view.findViewById(ViewIds.btnReplacementProcess), serviceValue = view.findViewById(ViewIds.btnServiceCenter);
        chatValue.setOnClickListener(new UnlockOptionClickListener(this, 0));
        replacementValue.setOnClickListener(new UnlockOptionClickListener(this, 1));
        serviceValue.setOnClickListener(new UnlockOptionClickListener(this, 2));
        return view;
    }
}
