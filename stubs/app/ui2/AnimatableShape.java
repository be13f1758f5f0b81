// Stand-in for a material library internal (renamed): a shape whose corners can be animated (newer
// than the served material). Compile-only.
package app.ui2;

public interface AnimatableShape {
}
