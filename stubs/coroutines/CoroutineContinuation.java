// Stand-in for a library internal: a suspended call's continuation in the datastore. Compile-only.
package coroutines;

public interface CoroutineContinuation {
}
