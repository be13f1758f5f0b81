// Stand-in for the chat SDK's installation: the push registration of this device.
package org.brarotro.mobile.messaging;

public class Installation {
    private final String pushRegistrationId;
    private final String applicationUserId;

    public Installation(String pushRegistrationId, String applicationUserId) {
        this.pushRegistrationId = pushRegistrationId;
        this.applicationUserId = applicationUserId;
    }

    public String getPushRegistrationId() {
        return pushRegistrationId;
    }

    public String getApplicationUserId() {
        return applicationUserId;
    }
}
