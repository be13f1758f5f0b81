// Stand-in for a library internal (renamed): a callback told when its host activity is ready.
// Compile-only.
package host;

import androidx.fragment.app.FragmentActivity;

public interface ActivityCallback {
    void onActivityReady(FragmentActivity activity);
}
