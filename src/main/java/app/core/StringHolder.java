/*
 * A mutable box for one String; value stays null until it is assigned.
 */
package app.core;

public final class StringHolder {
    public String value;
}
