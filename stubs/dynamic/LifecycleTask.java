// Stand-in for Play services' deferred lifecycle step (a library internal): a step the fragment
// runs once its delegate exists, with the lifecycle state it belongs to.
package dynamic;

public interface LifecycleTask {
    int getState();

    void run();
}
