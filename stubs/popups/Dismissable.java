// Stand-in for a library internal: a popup that can be dismissed with a reason code. Compile-only.
package popups;

public interface Dismissable {
    void dismiss(int reason);
}
