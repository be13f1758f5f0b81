// Stand-in for an androidx.work library internal: Room's generated insert adapter for the work
// database's Preference table, reached only by DispatchHolder's library case. Compile-only.
package app.multi;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

public class PreferenceInsertAdapter {
    public PreferenceInsertAdapter(WorkDatabase database) {
    }

    public void insert(Preference preference) {
        throw new UnsupportedOperationException("library internal");
    }
}
