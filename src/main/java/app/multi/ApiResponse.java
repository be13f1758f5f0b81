package app.multi;

import app.activation.AccountController;

import com.bramelia.app.GeneralCommands;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * One answer of the backend as the handlers get it: the HTTP code, the body text and the params
 * the request was made with (pending).
 */
public final class ApiResponse {
    public final int code;
    public Object body;
    /** The params the request was made with. */
    public Object pending;

    public ApiResponse(int code) {
        this.code = code;
    }

    /**
     * A 200 answer whose body is JSON, with the request body logged as every call logs it; null
     * for any other answer.
     */
    public static ApiResponse ofJson(Response response, Object pending, JSONObject requestBody) {
        if (response.code() != 200) {
            return null;
        }
        try {
            ApiResponse apiResponse = new ApiResponse(response.code());
            apiResponse.pending = pending;
            apiResponse.body = ((ResponseBody) response.body()).string();
            new JSONObject((String) apiResponse.body);
            GeneralCommands.logEventWithData(AccountController.context, "api_call", "api_request_body", requestBody);
            return apiResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
