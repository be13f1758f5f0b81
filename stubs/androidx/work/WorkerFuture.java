// Stand-in for an androidx.work library internal: Worker's package-private result future (e),
// which its own doWork runnable completes. Compile-only.
package androidx.work;

public abstract class WorkerFuture {
    public Result e;

    public abstract ListenableWorker.Result doWork();

    public abstract Object getForegroundInfo();

    public abstract static class Result {
        public abstract boolean i(Object value);

        public abstract boolean j(Throwable error);
    }
}
