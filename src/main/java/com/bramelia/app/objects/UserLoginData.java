/*
 * Pairs a user with a token. Gson fills both from the token and user keys, and Android passes the
 * pair between components as a Parcelable.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLoginData implements Parcelable {
    public static final Creator<UserLoginData> CREATOR = new Creator<UserLoginData>() {
        @Override
        public UserLoginData createFromParcel(Parcel parcel) {
            return new UserLoginData(parcel);
        }

        @Override
        public UserLoginData[] newArray(int size) {
            return new UserLoginData[size];
        }
    };
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Reads user then token, the same order writeToParcel uses. Both are read with readValue, so
     * each comes back null if it was written as null.
     */
    public UserLoginData(Parcel in) {
        this.user = (User) in.readValue(User.class.getClassLoader());
        this.token = (String) in.readValue(String.class.getClassLoader());
    }

    public UserLoginData(User user, String token) {
        this.user = user;
        this.token = token;
    }

    public UserLoginData() {
    }

    public String getToken() {
        return this.token;
    }

    public User getUser() {
        return this.user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Keep this order in step with the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.user);
        parcel.writeValue(this.token);
    }
}
