// Stand-in for a library internal: a queued datastore update. Compile-only.
package updates;

public class UpdateRequest {
    public UpdateRequest(app.functions.Function2 transform, Object ack, int flags) {
    }
}
