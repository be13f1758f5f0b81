/*
 * Holds a mutable id string and an int state code, compared by value over both fields.
 */
package app.multi;

/**
 * This data class is used to represent an id and its state.
 */
public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final boolean equals(Object other) {
        // Identity returns early; otherwise only another IdAndState with null-aware equal ids and
        // the same state matches.
        if (this != other) {
            if (!(other instanceof IdAndState)) return false;
            else {
                IdAndState that = (IdAndState)other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id) || this.state != that.state) return false;
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the id hash plus the state, so id hash 2 and state 3 give 65.
        int idHash = this.id.hashCode() * 31;
        return Integer.hashCode(this.state) + idHash;
    }

    @Override
    public final String toString() {
        // The state is 1-based, so state 1 prints the first WorkInfo.State constant.
        return "IdAndState(id=" + this.id + ", state=" + androidx.work.WorkInfo.State.values()[this.state - 1] + ")";
    }
}
