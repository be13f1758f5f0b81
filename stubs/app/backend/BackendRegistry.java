// Stands for a library internal (an analytics/registry object of a library) reached only from the merged dispatchers
// app.push.ClientAdapter and app.multi.DispatchHolder. LoginFragment's BackendRegistry.getInstance(ctx)
// .canAuthenticate is androidx.biometric.BiometricManager.from(ctx).canAuthenticate, not this.
package app.backend;

public class BackendRegistry {
}
