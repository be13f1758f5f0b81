// Stand-in for a library internal: the datastore implementation behind DataAccess. Compile-only.
package datastore;

public class DataStoreDelegate {
    public flow.DataFlow dataFlow;

    public Object update(updates.UpdateRequest request, coroutines.CoroutineContinuation continuation) {
        return null;
    }
}
