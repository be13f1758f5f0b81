package app.callbacks;

import android.content.Context;
import android.util.Log;

import org.brarotro.mobile.messaging.MobileMessaging;
import org.brarotro.mobile.messaging.User;
import org.brarotro.mobile.messaging.mobileapi.MobileMessagingError;
import org.brarotro.mobile.messaging.mobileapi.Result;

/**
 * Answer of the chat SDK's personalize call for the chat screen: the outcome is logged; the
 * handler the screen made for the user (handler) is kept with it.
 */
public final class PersonalizeCallback extends MobileMessaging.ResultListener<User> {
    public final Context context;
    public final Object handler;

    public PersonalizeCallback(Context context, Object handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onResult(Result<User, MobileMessagingError> result) {
        if (result.isSuccess()) {
            Log.d("ZeChatPeople", "Personalized chat user");
        } else {
            Log.e("ZeChatPeople", "Personalize failed: " + result.getError().getMessage());
        }
    }
}
