// Stand-in for a library internal: the biometric library's headless host fragment. Compile-only.
package biometric;

public class BiometricHostFragment extends androidx.fragment.app.Fragment {
    public BiometricViewModel viewModel;
    public android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public boolean isDeviceCredentialAllowed() {
        return false;
    }

    public void showCredentialFallback() {
    }

    public void showPrompt() {
    }
}
