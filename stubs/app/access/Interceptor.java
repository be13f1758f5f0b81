// Stand-in for a Play services library internal (renamed): a string result callback that completes
// a task. Compile-only.
package app.access;

public interface Interceptor {
    void failWithMessage(String message);

    void completeWithResult(String result);
}
