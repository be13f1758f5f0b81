// Stand-in for a library internal: the crash reporter's analytics event receiver. Compile-only.
package events;

public interface EventReceiver {
    void onEvent(android.os.Bundle params);
}
