// Stand-in for a Firebase Realtime Database reference: a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(db, path.isEmpty() ? child : path + "/" + child);
    }

    public String getKey() {
        int i = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(i + 1);
    }

    public String getPath() {
        return path;
    }

    /** Stores the value at this path; a null value removes it. */
    public Task<Void> setValue(Object value) {
        if (value == null) {
            db.root.remove(path);
        } else {
            db.root.put(path, value);
        }
        return Tasks.forResult(null);
    }

    /** The value last written at this path, or null. */
    public Object getStoredValue() {
        return db.root.get(path);
    }
}
