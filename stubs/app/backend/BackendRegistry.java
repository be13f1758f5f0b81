// Stands for a library internal: Crashlytics' breadcrumb analytics receiver, reached only from the
// merged dispatchers app.push.ClientAdapter and app.multi.DispatchHolder. LoginFragment's
// BackendRegistry.getInstance(ctx).canAuthenticate is androidx.biometric.BiometricManager, not this.
package app.backend;

import app.analytics.AnalyticsEventReceiver;

public abstract class BackendRegistry implements AnalyticsEventReceiver {
}
