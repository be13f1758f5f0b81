// Stand-in for Remote Config's rollouts state (a library internal): the set of assignments.
package app.config.rollout;

import java.util.Collections;
import java.util.Set;

public final class RolloutState {
    private final Set<?> assignments;

    public RolloutState(Set<?> assignments) {
        this.assignments = Collections.unmodifiableSet(assignments);
    }

    public Set<?> getRolloutAssignments() {
        return assignments;
    }
}
