// Stand-in for Firebase Realtime Database's path type (a library internal reached by the tree's
// merged visitor; no job runs through it).
package database;

public class NodePath {
    private final String path;

    public NodePath(String path) {
        this.path = path;
    }

    public NodePath child(NodePath other) {
        return new NodePath(path.isEmpty() ? other.path : path + "/" + other.path);
    }

    @Override
    public String toString() {
        return path;
    }
}
