// Stand-in for Firebase Realtime Database's tree visitor (a library internal).
package database;

public interface NodeVisitor {
    Object visit(NodePath path, Object node, Object accum);
}
