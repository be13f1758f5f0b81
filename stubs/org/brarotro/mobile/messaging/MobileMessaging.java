// Stand-in for the chat SDK's entry point. The SDK's server is not here: the application code,
// the installation and the personalized user are kept on the device (SharedPreferences), and
// personalize completes at once with the user it was given.
package org.brarotro.mobile.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.brarotro.mobile.messaging.mobileapi.MobileMessagingError;
import org.brarotro.mobile.messaging.mobileapi.Result;

import java.util.UUID;

public class MobileMessaging {
    private static MobileMessaging instance;
    private final Context context;
    private final SharedPreferences prefs;
    private NotificationSettings notificationSettings;
    private User user;

    private MobileMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("org.brarotro.mobile.messaging", 0);
    }

    public static synchronized MobileMessaging getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new MobileMessaging(context);
        }
        return instance;
    }

    public String getApplicationCode() {
        return prefs.getString("application_code", null);
    }

    public Installation getInstallation() {
        String id = prefs.getString("push_registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("push_registration_id", id).apply();
        }
        return new Installation(id, prefs.getString("external_user_id", null));
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void personalize(UserIdentity identity, UserAttributes attributes, ResultListener<User> listener) {
        if (identity == null || identity.getExternalUserId() == null || identity.getExternalUserId().isEmpty()) {
            if (listener != null) {
                listener.onResult(new Result<>(null, new MobileMessagingError("USER_IDENTITY_MISSING",
                        "A user identity is needed to personalize")));
            }
            return;
        }
        prefs.edit().putString("external_user_id", identity.getExternalUserId()).apply();
        user = new User(identity, attributes);
        if (listener != null) {
            listener.onResult(new Result<>(user));
        }
    }

    public User getUser() {
        return user;
    }

    public abstract static class ResultListener<T> {
        public abstract void onResult(Result<T, MobileMessagingError> result);
    }

    public static final class Builder {
        private final Application application;
        private String applicationCode;
        private NotificationSettings notificationSettings;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder withApplicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public Builder withDisplayNotification(NotificationSettings settings) {
            this.notificationSettings = settings;
            return this;
        }

        public MobileMessaging build() {
            MobileMessaging mm = getInstance(application);
            mm.prefs.edit().putString("application_code", applicationCode).apply();
            mm.notificationSettings = notificationSettings;
            return mm;
        }
    }
}
