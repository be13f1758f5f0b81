// Stand-in for Firebase Realtime Database's pending-write tree (a library internal).
package database;

import java.util.LinkedHashMap;
import java.util.Map;

import snapshot.TreeNode;

public class WriteTree {
    public final Map<String, TreeNode> writes = new LinkedHashMap<>();

    public WriteTree addWrite(NodePath path, TreeNode node) {
        writes.put(path.toString(), node);
        return this;
    }
}
