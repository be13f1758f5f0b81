// Stand-in for Play services' deferred "create view" step (a library internal): once the delegate
// exists, its view replaces the placeholder frame's content.
package dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.maps.LazyMapDelegate;

public final class CreateViewTask implements LifecycleTask {
    private final LazyMapDelegate owner;
    private final FrameLayout frame;
    private final LayoutInflater inflater;
    private final ViewGroup container;
    private final Bundle savedState;

    public CreateViewTask(LazyMapDelegate owner, FrameLayout frame, LayoutInflater inflater,
            ViewGroup container, Bundle savedState) {
        this.owner = owner;
        this.frame = frame;
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedState;
    }

    @Override
    public int getState() {
        return 2;
    }

    @Override
    public void run() {
        frame.removeAllViews();
        frame.addView(owner.delegate.onCreateView(inflater, container, savedState));
    }
}
