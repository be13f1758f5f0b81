// Stand-in for a library internal: the datastore's public face (updateData, getData). Compile-only.
package datastore;

public interface DataAccess {
    Object updateData(app.functions.Function2 transform, coroutines.CoroutineContinuation continuation);

    flow.DataFlow getData();
}
