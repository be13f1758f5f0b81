// Stands for a library internal: a library's object built by a generated factory; reached only from app.push.ClientAdapter.createSnapshot.
package app.snapshot;

import app.backend.BackendRegistry;
import app.value.ValueHolder;

public final class Snapshot {
    public final Object[] parts;

    public Snapshot(ValueHolder a, ValueHolder b, ValueHolder c, ValueHolder d, Mapper e, Mapper f, BackendRegistry g) {
        this.parts = new Object[] {a, b, c, d, e, f, g};
    }
}
