// Stand-in for a library internal: the datastore's data flow. Compile-only.
package flow;

public interface DataFlow {
}
