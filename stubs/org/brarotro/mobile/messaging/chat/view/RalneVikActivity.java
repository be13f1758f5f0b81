// Stand-in for the chat SDK's chat screen: hosts the chat fragment.
package org.brarotro.mobile.messaging.chat.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.brarotro.mobile.messaging.Message;
import org.brarotro.mobile.messaging.chat.databinding.IbActivityChatBinding;

public class RalneVikActivity extends AppCompatActivity {
    public static final String EXTRA_MESSAGE_ID = "org.brarotro.mobile.messaging.message_id";

    public static Intent startIntent(Context context, int flags, Message message) {
        Intent intent = new Intent(context, RalneVikActivity.class);
        intent.setFlags(flags);
        if (message != null) {
            intent.putExtra(EXTRA_MESSAGE_ID, message.getMessageId());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IbActivityChatBinding binding = IbActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.ibRalneVikFragment.getId(), new RalneVikFragment())
                    .commit();
        }
    }
}
