package app.dialogs;

/**
 * Animator ids of the fast scroller's default bubble show and hide animations.
 */
public abstract class FastScrollConstants {
    public static int fastscroll__default_show = com.bramelia.app.R.animator.fastscroll__default_show;
    public static int fastscroll__default_hide = com.bramelia.app.R.animator.fastscroll__default_hide;
}
