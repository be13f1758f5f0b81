// Stands for a library internal: a library's factory of a snapshot object; reached only from app.push.ClientAdapter.
package app.provider;

public interface Callback2 {
    Object createSnapshot();
}
