// Stand-in for Remote Config's internal success continuation (a library lambda class): kind 22
// ends the set-defaults task with no result.
package m8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SuccessHandler implements SuccessContinuation<Object, Void> {
    private final int kind;

    public SuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
