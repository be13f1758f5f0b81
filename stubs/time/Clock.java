// Stand-in for a library internal (renamed): a wall clock. Compile-only.
package time;

public interface Clock {
    long millis();
}
