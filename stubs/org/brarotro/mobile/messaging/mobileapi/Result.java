// Stand-in for the chat SDK's call result: data on success, an error otherwise.
package org.brarotro.mobile.messaging.mobileapi;

public class Result<T, E extends MobileMessagingError> {
    private final T data;
    private final E error;

    public Result(T data) {
        this.data = data;
        this.error = null;
    }

    public Result(T data, E error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getData() {
        return data;
    }

    public E getError() {
        return error;
    }
}
