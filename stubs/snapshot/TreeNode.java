// Stand-in for Firebase Realtime Database's snapshot node (a library internal).
package snapshot;

public interface TreeNode {
}
