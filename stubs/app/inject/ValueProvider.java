// Stand-in for a library internal (renamed): an injection provider marker. Compile-only.
package app.inject;

public interface ValueProvider {
}
