// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (Firebase's deferred component provider). Compile-only.
package app.component;

public interface DeferredProvider {
    void whenAvailable(Object handler);
}
