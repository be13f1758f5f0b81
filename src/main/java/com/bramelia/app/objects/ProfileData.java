/*
 * Wraps a single User, set through the constructor or setUser, together with a HashMap of extra
 * name/value pairs. getAdditionalProperties exposes that map directly, so edits made through it
 * change this object. setAdditionalProperty replaces any earlier value stored under the same name.
 */
package com.bramelia.app.objects;

import java.util.HashMap;
import java.util.Map;

public class ProfileData {

    private User user;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public ProfileData() {
    }

    public ProfileData(final User user) {
        super();
        this.user = user;
    }

    /**
     * @return The user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(final User user) {
        this.user = user;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
