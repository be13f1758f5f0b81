// Stand-in for the chat SDK's push token handler: it takes the messaging token (made on the
// device by the Firebase stand-in) and keeps it as the installation's push token.
package org.brarotro.mobile.messaging.cloud.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseRegistrationTokenHandler {
    private final Context context;

    public FirebaseRegistrationTokenHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void handleNewToken(String token) {
        context.getSharedPreferences("org.brarotro.mobile.messaging", 0).edit()
                .putString("push_token", token).apply();
    }

    public void acquireNewToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::handleNewToken);
    }
}
