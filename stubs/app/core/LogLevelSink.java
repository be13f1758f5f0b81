// Stands for a library internal: Play services measurement's per-level log sink; reached only from app.push.ClientAdapter.zza.
package app.core;

public interface LogLevelSink {
    void log(String message);

    void logWithArg(String message, Object arg);

    void logWithTwoArgs(String message, Object arg1, Object arg2);

    void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3);
}
