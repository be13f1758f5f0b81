// Stands for a library internal: a library's provider of one value (get); reached only from the merged dispatchers app.push.ClientAdapter and app.refresh.ResultDispatcher.
package app.callback;

public interface ResultCallback {
    Object get();
}
