/*
 * Holds a single int id, main, as a public static field.
 */
package app.core;

public abstract class Id {
    public static int main = 2131689474;

}
