// Stand-in for a library internal: the component runtime's value provider (get()). Compile-only.
package nd;

public interface Provider {
    Object get();
}
