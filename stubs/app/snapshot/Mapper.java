// Stands for a library internal: a library's mapping provider; reached only from app.push.ClientAdapter.createSnapshot.
package app.snapshot;

public interface Mapper {
}
