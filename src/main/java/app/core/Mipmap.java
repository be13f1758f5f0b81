/*
 * Holds two consecutive int ids as public static fields.
 */
package app.core;

public abstract class Mipmap {
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_foreground = 2131755009;


}
