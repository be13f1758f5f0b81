// Stand-in for a library internal: the host fragment's delayed prompt start. Compile-only.
package biometric;

public class DelayedPromptRunnable implements Runnable {
    public final BiometricHostFragment fragment;

    public DelayedPromptRunnable(BiometricHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
