/*
 * Wraps a list response: a result code kept as a String, a message, and the list of Home records
 * in data, each with plain accessors.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomesListObject {

    @SerializedName("result_code")
    @Expose
    private String result_code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * data starts null and stays null when the JSON has no data key, so callers must check it
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Home> data = null;

    public List<Home> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setData(List<Home> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public HomesListObject(String result_code, String message, List<Home> data) {
        this.result_code = result_code;
        this.message = message;
        this.data = data;
    }

    public HomesListObject() {
    }

}
