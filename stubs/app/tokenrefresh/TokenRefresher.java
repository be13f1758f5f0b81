// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Firebase Auth's token refresher). Compile-only.
package app.tokenrefresh;

import java.util.logging.Logger;

public abstract class TokenRefresher {
    public static Logger LOGGER;
}
