// Stand-in for a library internal: the crash reporter's controller. Compile-only.
package reports;

public class ReportController {
    public CrashReporter reporter = new CrashReporter();
}
