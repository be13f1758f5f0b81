package app.multi;

/**
 * This data class is used to represent an id and its state.
 */
public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof IdAndState)) return false;
            else {
                IdAndState that = (IdAndState)other;
                // The id is compared through ce.i_2.a and the state by value. Both must match.
                if (!ce.i_2.a(this.id, that.id) || this.state != that.state) return false;
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null id throws NullPointerException here. Keep the fields in step with equals.
        int idHash = this.id.hashCode() * 31;
        return b0.g_2.d(this.state) + idHash;
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + e0.g_2.v(this.state) + ")";
    }
}
