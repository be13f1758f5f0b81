/*
 * Groups fixed int ids as public static fields with no behaviour. Since they are not final, every
 * read fetches the current value at run time and an assignment anywhere is seen by all later
 * reads. Values rise strictly from black at the top to yellow at the end, in the ASCII order of
 * the field names.
 */
package app.core;

public abstract class Color2 {
    public static int black = 2131099682;
    public static int black_dark = 2131099683;

    public static int custom_tab_selector = 2131099716;
    public static int dark_light = 2131099717;

    /**
     * The theme_ fields form one run of 18 consecutive values, so theme_blue_light + 17 equals
     * theme_teal, 2131100685.
     */
    public static int theme_blue_light = 2131100668;
    public static int theme_color = 2131100669;
    public static int theme_dark = 2131100670;
    public static int theme_dark_darker_blue = 2131100671;
    public static int theme_dark_grey = 2131100672;
    public static int theme_dark_light = 2131100673;
    public static int theme_green = 2131100674;
    public static int theme_grey = 2131100675;
    public static int theme_grey_dark = 2131100676;
    public static int theme_grey_light = 2131100677;
    public static int theme_grey_main = 2131100678;
    public static int theme_hint = 2131100679;
    public static int theme_light_blue = 2131100680;
    public static int theme_orange = 2131100681;
    public static int theme_orange_light = 2131100682;
    public static int theme_pink = 2131100683;
    public static int theme_red = 2131100684;
    public static int theme_teal = 2131100685;

    public static int transparent = 2131100688;
    public static int transparent_black = 2131100689;


    public static int white = 2131100698;
    public static int white_transparent = 2131100699;
    public static int yellow = 2131100700;
}
