// Stand-in for a library internal: clears the biometric view model's callback with its owner.
package biometric;

public class ViewModelObserver implements androidx.lifecycle.LifecycleObserver {
    public final BiometricViewModel viewModel;

    public ViewModelObserver(BiometricViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
