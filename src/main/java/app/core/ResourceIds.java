/*
 * Holds static int ids for a set of XML resources, one mutable field per resource, read by name
 * wherever the code needs the id. The values form one unbroken run, each field one higher than the
 * field before it, from provider_paths to rounded_notification_bg. The fields fall into groups by
 * name prefix: two leading entries, a rounded_circle block, a rounded_list block with a
 * rounded_list_button block inside it, and one notification background.
 */
package app.core;

/**
 * XML resource ids.
 */
public abstract class ResourceIds {

    /**
     * None of the fields are final, so they are not compile-time constants. Callers read the
     * current value at run time instead of having it inlined, the fields can't serve as switch
     * case labels, and any assignment changes the id every later reader sees.
     */
    public static int provider_paths = 2132148233;

    /**
     * The next id after provider_paths; from here on, each field adds one.
     */
    public static int remote_config_defaults = 2132148234;

    /**
     * Start of the rounded_circle block: twelve fields with ids 2132148235 through 2132148246, in
     * declaration order.
     */
    public static int rounded_circle_dark_light_small = 2132148235;

    public static int rounded_circle_green_small = 2132148236;

    public static int rounded_circle_grey_small = 2132148237;

    public static int rounded_circle_pink_small = 2132148238;

    public static int rounded_circle_red_small = 2132148239;

    public static int rounded_circle_stroke_theme = 2132148240;

    public static int rounded_circle_theme_small = 2132148241;

    public static int rounded_circle_theme_tiny = 2132148242;

    public static int rounded_circle_transparent_black_light = 2132148243;

    public static int rounded_circle_transparent_black_small = 2132148244;

    public static int rounded_circle_transparent_black_small_green_stroke = 2132148245;

    public static int rounded_circle_white_small = 2132148246;

    /**
     * Start of the rounded_list block, which runs through 2132148291 and contains every remaining
     * field except the final notification background.
     */
    public static int rounded_list_black = 2132148247;

    public static int rounded_list_black_light = 2132148248;

    public static int rounded_list_black_light_lighter = 2132148249;

    public static int rounded_list_black_light_white_stroke = 2132148250;

    public static int rounded_list_black_small = 2132148251;

    /**
     * The rounded_list_button entries take fifteen consecutive ids, 2132148252 through 2132148266,
     * in the middle of the rounded_list block.
     */
    public static int rounded_list_button = 2132148252;

    public static int rounded_list_button_black_dark = 2132148253;

    public static int rounded_list_button_blue_light = 2132148254;

    public static int rounded_list_button_green = 2132148255;

    public static int rounded_list_button_green_stroke = 2132148256;

    public static int rounded_list_button_grey = 2132148257;

    public static int rounded_list_button_orange = 2132148258;

    public static int rounded_list_button_orange_light = 2132148259;

    public static int rounded_list_button_orange_stroke = 2132148260;

    public static int rounded_list_button_red = 2132148261;

    public static int rounded_list_button_stroke = 2132148262;

    public static int rounded_list_button_teal = 2132148263;

    public static int rounded_list_button_white = 2132148264;

    public static int rounded_list_button_white_stroke = 2132148265;

    public static int rounded_list_button_yellow = 2132148266;

    /**
     * After the button entries, the plain rounded_list names resume at 2132148267.
     */
    public static int rounded_list_dark_light = 2132148267;

    public static int rounded_list_dark_with_no_stroke = 2132148268;

    public static int rounded_list_darker_blue = 2132148269;

    public static int rounded_list_grey_dark = 2132148270;

    public static int rounded_list_orange = 2132148271;

    public static int rounded_list_theme = 2132148272;

    public static int rounded_list_theme_green = 2132148273;

    public static int rounded_list_theme_green_right_corner = 2132148274;

    public static int rounded_list_theme_orange = 2132148275;

    public static int rounded_list_theme_red_left_corner = 2132148276;

    public static int rounded_list_theme_trans = 2132148277;

    public static int rounded_list_transparent_blue_stroke = 2132148278;

    public static int rounded_list_transparent_dark_light_small = 2132148279;

    public static int rounded_list_transparent_green_stroke = 2132148280;

    public static int rounded_list_transparent_orange_light_stroke = 2132148281;

    public static int rounded_list_transparent_orange_stroke = 2132148282;

    public static int rounded_list_transparent_square_small = 2132148283;

    public static int rounded_list_transparent_stroke = 2132148284;

    public static int rounded_list_transparent_theme_stroke = 2132148285;

    public static int rounded_list_transparent_white_faint_stroke = 2132148286;

    public static int rounded_list_transparent_white_light_stroke = 2132148287;

    public static int rounded_list_transparent_white_stroke = 2132148288;

    public static int rounded_list_white_bottom_none_small = 2132148289;

    public static int rounded_list_white_small = 2132148290;

    public static int rounded_list_white_theme_stroke = 2132148291;

    /**
     * The last and highest id, 2132148292, one above rounded_list_white_theme_stroke.
     */
    public static int rounded_notification_bg = 2132148292;
}
