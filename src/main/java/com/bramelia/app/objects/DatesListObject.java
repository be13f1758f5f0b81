/*
 * Carries a server response of a result code, a message and a list of Date entries (a type from
 * this same package), which Gson fills from the JSON keys result_code, message and data.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DatesListObject {

	@Expose
	@SerializedName("result_code")
	private String result_code;
	@Expose
	@SerializedName("message")
	private String message;
    @Expose
	@SerializedName("data")
	private List<Date> data = null;

	public List<Date> getData() {
        return data;
    }

	public String getMessage() {
		return message;
	}

	public String getResult_code() {
		return result_code;
	}

    public void setData(List<Date> data) {
        this.data = data;
    }

	public DatesListObject() {
    }

	public DatesListObject(String result_code, String msg, List<Date> data) {
        super();
		this.result_code = result_code;
		this.message = msg;
        this.data = data;
    }

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
}
