// Stand-in for the Tasks library's inline executor (a library internal): runs work on the calling
// thread.
package m8;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
