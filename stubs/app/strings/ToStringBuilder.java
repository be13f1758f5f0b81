// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a toString helper). Compile-only.
package app.strings;

public class ToStringBuilder {
    public Object tail;

    public ToStringBuilder(String className) {
    }
}
