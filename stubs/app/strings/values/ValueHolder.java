// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a toString helper's value holder). Compile-only.
package app.strings.values;

public class ValueHolder {
    public Object value;
    public ValueHolder next;
}
