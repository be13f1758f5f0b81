package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.LinkedList;

import app.maps.LazyMapDelegate;

/**
 * Callbacks the app hands to tasks and delegates. Kind 0: the preview screen's Remote Config was
 * activated after an update, so its values are applied again (TaskDispatcher 5). Kind 3: the
 * anonymous sign-in after registration. Kind 7: the map delegate exists, so the queued lifecycle
 * work runs on it. Kind 8: a token refresh failed. Kind 25: holds the fast scroller's bubble
 * animations (manager).
 */
public final class DelegateReadyListener implements OnCompleteListener, OnFailureListener, OnDelegateCreatedListener<LifecycleDelegate> {
    public final Object target;
    public final int kind;
    /** Kind 25: the fast scroller's bubble animation manager. */
    public final Object manager;

    public DelegateReadyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.manager = target;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        switch (this.kind) {
            case 0: {
                PreviewFragment fragment = (PreviewFragment) ((app.core.ConfigUpdateListener) this.target).target;
                new TaskDispatcher(fragment, 5).onComplete(task);
                return;
            }
            default:
                if (task.isSuccessful()) {
                    Log.d("ZeFirebaseUser", "signInAnonymously:success");
                } else {
                    Log.d("ZeFirebaseUser", "signInAnonymously:failure", task.getException());
                }
                return;
        }
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.w("TokenRefresher", "Failed to refresh token; scheduling refresh after failure", e);
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate delegate) {
        LazyMapDelegate host = (LazyMapDelegate) this.target;
        host.delegate = delegate;
        LinkedList pending = host.pendingTasks;
        // The queued lifecycle steps run in order on the new delegate, then are dropped.
        while (pending != null && !pending.isEmpty()) {
            ((dynamic.LifecycleTask) pending.removeFirst()).run();
        }
        host.savedState = null;
    }
}
