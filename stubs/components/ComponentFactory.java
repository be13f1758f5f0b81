// Stand-in for a Firebase library internal (renamed): a component factory given its container.
// Compile-only.
package components;

public interface ComponentFactory {
    Object create(Object container);
}
