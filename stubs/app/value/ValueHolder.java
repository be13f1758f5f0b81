// Stands for a library internal: a library's value provider; reached only from app.push.ClientAdapter.createSnapshot.
package app.value;

public interface ValueHolder {
}
