// Stand-in for the chat SDK's personalized user: identity plus attributes.
package org.brarotro.mobile.messaging;

public class User {
    private final UserIdentity identity;
    private final UserAttributes attributes;

    public User(UserIdentity identity, UserAttributes attributes) {
        this.identity = identity;
        this.attributes = attributes;
    }

    public String getExternalUserId() {
        return identity == null ? null : identity.getExternalUserId();
    }

    public String getFirstName() {
        return attributes == null ? null : attributes.getFirstName();
    }

    public String getLastName() {
        return attributes == null ? null : attributes.getLastName();
    }

    public UserAttributes getAttributes() {
        return attributes;
    }
}
