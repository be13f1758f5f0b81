package app.core;

/**
 * Fields are static but not final, so they are not compile-time constants. aapt v1 keeps type 1 for
 * attr, so the anims that are read take their ids from the generated R.
 */
public abstract class Anim {
    public static int enter = com.bramelia.app.R.anim.enter;
    public static int exit = com.bramelia.app.R.anim.exit;

    public static int fadein = com.bramelia.app.R.anim.fadein;
    public static int fadeout = com.bramelia.app.R.anim.fadeout;

    public static int slide_in_from_left = 2130772021;
    public static int slide_in_from_right = com.bramelia.app.R.anim.slide_in_from_right;

    public static int slide_out_to_left = com.bramelia.app.R.anim.slide_out_to_left;
    public static int slide_out_to_right = 2130772026;
}
