package app.multi;

public final class WorkProgress {
    public final String workSpecId;
    public final e3.f_2 progress;

    /**
     * Both arguments pass through ce.i_2.f before they are assigned.
     */
    public WorkProgress(String workSpecId, e3.f_2 progress) {
        ce.i_2.f(workSpecId, "workSpecId");
        ce.i_2.f(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
