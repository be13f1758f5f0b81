package app.multi;

/**
 * One answer of the backend as the handlers get it: the HTTP code, the body text and the params
 * the request was made with.
 */
public final class ApiResponse {
    public final int code;
    public Object body;
    public Object requestParams;

    public ApiResponse(int code) {
        this.code = code;
    }
}
