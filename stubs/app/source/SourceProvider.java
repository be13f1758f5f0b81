// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (Crashlytics' settings source). Compile-only.
package app.source;

public interface SourceProvider {
}
