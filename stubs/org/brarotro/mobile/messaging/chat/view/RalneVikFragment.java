// Stand-in for the chat SDK's chat fragment: the toolbar, the conversation and the input bar.
package org.brarotro.mobile.messaging.chat.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.brarotro.mobile.messaging.chat.RalneVik;
import org.brarotro.mobile.messaging.chat.databinding.IbFragmentChatBinding;

public class RalneVikFragment extends Fragment {
    private IbFragmentChatBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RalneVik.getInstance(requireContext()).activate();
        binding = IbFragmentChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
