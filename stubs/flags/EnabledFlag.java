package flags;

// Stand-in for a library-internal holder with an enabled flag (TaskDispatcher.enableFlag, a
// FlagListener role that nothing in the app creates).
public class EnabledFlag {
    public boolean enabled;
}
