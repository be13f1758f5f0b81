/*
 * Keeps twelve fixed int ids as public static fields, in one unbroken run where each value is the
 * previous plus one.
 */
package app.core;

public abstract class Dimen {
    public static int tab_heightx = 2131166291;
    public static int tab_heightxx = 2131166292;

    /**
     * The textsize_ values follow the alphabetical order of the names, not the order of size.
     */
    public static int textsize_large = 2131166293;
    public static int textsize_medium = 2131166294;
    public static int textsize_medium_large = 2131166295;
    public static int textsize_medium_small = 2131166296;
    public static int textsize_small = 2131166297;
    public static int textsize_xlarge = 2131166298;
    public static int textsize_xsmall = 2131166299;
    public static int textsize_xxlarge = 2131166300;
    public static int textsize_xxsmall = 2131166301;
    public static int textsize_xxxlarge = 2131166302;
}
