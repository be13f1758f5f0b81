/*
 * Holds one response made of a result code, a message and a list of Date entries. Each field is
 * bound to its JSON key through @SerializedName and marked @Expose. Gson builds it through the
 * no-argument constructor, and code can build one directly through the full constructor.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchesListObject
{

    @SerializedName("result_code")
    @Expose
    private String result_code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Date> data = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public MatchesListObject() {
    }

    public List<Date> getData() { return data; }
    public String getMessage() { return message; }
    public String getResult_code() { return result_code; }
    public void setData(List<Date> data) { this.data = data; }
    public void setMessage(String message) { this.message = message; }
    public void setResult_code(String result_code) { this.result_code = result_code; }

    public MatchesListObject(final String result_code, final String message, final List<Date> data) {
        super();
        this.result_code = result_code;
        this.message = message;
        this.data = data;
    }

}
