// Stand-in for a library internal (renamed): androidx.customview's ViewDragHelper as the bottom
// sheet's settle runnable calls it. Compile-only.
package app.drag;

public abstract class DragHelper {
    public abstract boolean continueSettling();
}
