// Stand-in for a Play services library internal (renamed): where a module's local and remote
// versions come from. Compile-only.
package support;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
