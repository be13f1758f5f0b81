// Stand-in for a Crashlytics library internal (renamed): a stack trace trimming strategy.
// Compile-only.
package trace;

public interface StackTraceTrimmer {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace);
}
