/*
 * Receives a registration response from JSON through Gson: an auth token from the auth_token key,
 * a success flag and a user, each reached through getters and setters.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class UserRegisterObject {

    @SerializedName("auth_token")
    private String authToken;

    /**
     * Primitive, so a response without this key reads as false.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("user")
    private User user;

    public String getAuthToken() {
        return this.authToken;
    }

    public User getUser() {
        return this.user;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
