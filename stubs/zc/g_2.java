// Stand-in for a Play services library internal: a string result callback that completes a task.
// Compile-only.
package zc;

public interface g_2 {
    void l(String result);

    void o(String error);
}
