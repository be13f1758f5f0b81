// Stand-in for a Play services library internal (renamed): a dynamite module version policy.
// Compile-only.
package modules;

import android.content.Context;

import support.VersionSource;

public interface VersionPolicy {
    com.google.android.material.internal.n_2 selectModule(Context context, String moduleId, VersionSource versionSource);
}
