// Stand-in for a library internal (renamed): a menu provider registered with a toolbar's menu host.
// Compile-only.
package app.view;

public interface MenuListener {
}
