// Stand-in for a library internal (renamed): an injected context provider. Compile-only.
package app.provider;

public interface ContextProvider {
    Object get();
}
