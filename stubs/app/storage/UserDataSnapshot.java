// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (Crashlytics' file store). Compile-only.
package app.storage;

public abstract class UserDataSnapshot {
    public Object rootDir;
}
