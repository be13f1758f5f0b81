// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Firebase's app lookup by name). Compile-only.
package app.core;

import com.google.firebase.FirebaseApp;

public final class AppHandle {
    public static FirebaseApp forName(String name) {
        throw new UnsupportedOperationException("library internal");
    }
}
