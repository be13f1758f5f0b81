// Stand-in for the chat SDK's user identity: the external user id and identifying fields.
package org.brarotro.mobile.messaging;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserIdentity {
    private String externalUserId;
    private final Map<String, String> fields = new LinkedHashMap<>();

    public String getExternalUserId() {
        return externalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public void setField(String name, String value) {
        fields.put(name, value);
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
