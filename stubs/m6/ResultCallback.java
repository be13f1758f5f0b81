// Stand-in for the FIDO2 client's result callback (a library internal): completes a task source.
package m6;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallback {
    public final TaskCompletionSource source;

    public ResultCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
