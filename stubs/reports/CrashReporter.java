// Stand-in for a library internal: the crash reporter's report sender. Compile-only: nothing is
// ever pending, so every send completes at once.
package reports;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class CrashReporter {
    public Uploader uploader = new Uploader();
    public Worker worker = new Worker();

    public static Task<Void> sendPending(CrashReporter reporter) {
        return Tasks.forResult(null);
    }

    public static class Uploader {
        public Task<Void> send(Object settings, Executor executor) {
            return Tasks.forResult(null);
        }
    }

    public static class Worker {
        public Executor executor = Runnable::run;
    }
}
