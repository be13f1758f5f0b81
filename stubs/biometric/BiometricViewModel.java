// Stand-in for a library internal: the biometric library's shared view model. Compile-only.
package biometric;

public class BiometricViewModel extends androidx.lifecycle.ViewModel {
    public BiometricPromptInfo promptInfo;
    public Object cryptoObject;
    public CharSequence negativeButtonText;
    public boolean usingCredentialFallback;
    public boolean delayPrompt;
    public java.util.concurrent.Executor executor;
    public support.AuthCallback callback;
    public boolean negativeButtonPressed;

    public void setNegativeButtonPressed(boolean pressed) {
        negativeButtonPressed = pressed;
    }
}
