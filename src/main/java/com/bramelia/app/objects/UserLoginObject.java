/*
 * Models a login response made of a success flag, a status code, a list of error strings and a
 * user. Gson fills it from the JSON keys in the annotations, and Android can carry it as a
 * Parcelable. writeToParcel and the Parcel constructor share the order success, status, errors,
 * data.
 */
package com.bramelia.app.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserLoginObject implements Parcelable {
    public static final Creator<UserLoginObject> CREATOR = new Creator<UserLoginObject>() {
        @Override
        public UserLoginObject createFromParcel(Parcel parcel) {
            return new UserLoginObject(parcel);
        }

        @Override
        public UserLoginObject[] newArray(int size) {
            return new UserLoginObject[size];
        }
    };
    @Expose
    @SerializedName("data")
    private User data;
    @Expose
    @SerializedName("errors")
    private List<String> errors = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * The list is created before readList because readList appends into a list it is given rather
     * than returning one. As a result, a rebuilt object always holds a non-null errors list.
     */
    public UserLoginObject(Parcel in) {
        this.errors = new ArrayList<>();
        this.success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(this.errors, String.class.getClassLoader());
        this.data = (User) in.readValue(User.class.getClassLoader());
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getErrors.
     */
    public UserLoginObject(Boolean success, Integer status, List<String> errors, User dataObject) {
        this.success = success;
        this.status = status;
        this.errors = errors;
        this.data = dataObject;
    }

    /**
     * errors stays null here until Gson or setErrors supplies a list, so callers of getErrors must
     * allow for null.
     */
    public UserLoginObject() {
        this.errors = null;
    }

    public User getData() {
        return this.data;
    }

    public List<String> getErrors() {
        return this.errors;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setData(User dataObject) {
        this.data = dataObject;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.success);
        parcel.writeValue(this.status);
        parcel.writeList(this.errors);
        parcel.writeValue(this.data);
    }
}
