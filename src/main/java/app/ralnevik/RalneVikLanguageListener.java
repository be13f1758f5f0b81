/*
 * Result listener that logs an error with the failure message when setting the language fails and
 * does nothing on success.
 */
package app.ralnevik;

import org.brarotro.mobile.messaging.MobileMessaging;
import org.brarotro.mobile.messaging.logging.MobileMessagingLogger;
import org.brarotro.mobile.messaging.mobileapi.Result;

public final class RalneVikLanguageListener extends MobileMessaging.ResultListener {
  @Override
  public final void onResult(Result result) {
    if (!result.isSuccess()) {
      // Relies on a failed result carrying a non-null error.
      MobileMessagingLogger.e("RalneVik", "Set language error: " + result.getError().getMessage());
    }
  }
}
