// Stand-in for Firebase Realtime Database's repo (a library internal reached by the tree's merged
// token listener; no job runs through it).
package database;

import connection.PersistentLink;

public class SyncRepository {
    public final DbLogger logger = new DbLogger();
    public final PersistentLink connection = new PersistentLink();
}
