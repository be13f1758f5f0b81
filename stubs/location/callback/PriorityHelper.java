// Stands for a library internal: Play services location's check that a request priority is one of
// the Priority.PRIORITY_* values (100, 102, 104, 105).
package location.callback;

public final class PriorityHelper {
    private PriorityHelper() {
    }

    public static void setPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
