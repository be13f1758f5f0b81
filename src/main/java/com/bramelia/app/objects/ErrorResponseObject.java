package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

/**
 * An error body of the backend: {"error":{"code":...,"message":...}}.
 */
public class ErrorResponseObject {
    @SerializedName("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        @SerializedName("code")
        private String code;
        @SerializedName("message")
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
