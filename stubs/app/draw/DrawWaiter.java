// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Firebase Performance's first draw listener). Compile-only.
package app.draw;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

public abstract class DrawWaiter implements ViewTreeObserver.OnDrawListener {
    public View view;
    public State state;

    public static class State {
        public boolean done;
        public List pending;
    }
}
