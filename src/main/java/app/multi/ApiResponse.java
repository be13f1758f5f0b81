package app.multi;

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
}
