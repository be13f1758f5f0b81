// Stand-in for Firebase Authentication: sign-in needs Google's servers; here an anonymous sign-in
// makes a local user (a random uid kept for the process) and completes at once. The short fields
// b, c, f and a(boolean) are the library's internal members that the tree's dispatchers read.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new java.util.WeakHashMap<>();

    /** Id-token listeners of the library's internal clients. */
    public final List b = new ArrayList();
    /** Id-token listeners (executor and listener pairs). */
    public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
    /** The signed-in user, or null. */
    public FirebaseUser f;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app, auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (f == null) {
            f = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
        }
        return Tasks.forResult(new AuthResult(f));
    }

    public void signOut() {
        f = null;
    }

    /** The signed-in user's id token (the library's getAccessToken). */
    public Task<String> a(boolean forceRefresh) {
        if (f == null) {
            return Tasks.forException(new IllegalStateException("No user is signed in"));
        }
        return Tasks.forResult("local-token-" + f.getUid());
    }
}
