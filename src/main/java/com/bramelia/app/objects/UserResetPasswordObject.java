/*
 * Models a password-reset response with a success flag, error strings, a message and a reset
 * token. Gson fills it from the annotated JSON keys, and Android carries it between components as
 * a Parcelable. writeToParcel and the Parcel constructor share the order success, errors, message,
 * reset token.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserResetPasswordObject implements Parcelable {
    public static final Creator<UserResetPasswordObject> CREATOR = new Creator<UserResetPasswordObject>() {
        @Override
        public UserResetPasswordObject createFromParcel(Parcel parcel) {
            return new UserResetPasswordObject(parcel);
        }

        @Override
        public UserResetPasswordObject[] newArray(int size) {
            return new UserResetPasswordObject[size];
        }
    };
    @Expose
    @SerializedName("errors")
    private List<String> errors = null;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Gson takes this from the reset_password_token key, and the getter and setter keep that
     * underscore spelling.
     */
    @Expose
    @SerializedName("reset_password_token")
    private String resetPasswordToken;
    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * readList fills the list made just before it, so the rebuilt object's errors is never null.
     * The message and token follow as strings and must stay last, in this order.
     */
    public UserResetPasswordObject(Parcel in) {
        this.errors = new ArrayList<>();
        this.success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readList(this.errors, String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.resetPasswordToken = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * The errors list is stored by reference, not copied.
     */
    public UserResetPasswordObject(Boolean success, List<String> errors, String message, String resetPasswordToken) {
        this.success = success;
        this.errors = errors;
        this.message = message;
        this.resetPasswordToken = resetPasswordToken;
    }

    /**
     * Unlike the Parcel constructor, this leaves errors null.
     */
    public UserResetPasswordObject() {
        this.errors = null;
    }

    public List<String> getErrors() {
        return this.errors;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReset_password_token() {
        return this.resetPasswordToken;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReset_password_token(String resetPasswordToken) {
        this.resetPasswordToken = resetPasswordToken;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order matched to the Parcel constructor. The flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.success);
        parcel.writeList(this.errors);
        parcel.writeValue(this.message);
        parcel.writeValue(this.resetPasswordToken);
    }
}
