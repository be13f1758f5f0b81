/*
 * Immutable pairing of a work spec id with its progress Data; Kotlin not-null checks reject null
 * for either argument before any field is set.
 */
package app.multi;

public final class WorkProgress {
    public final String workSpecId;
    public final androidx.work.Data progress;

    public WorkProgress(String workSpecId, androidx.work.Data progress) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
