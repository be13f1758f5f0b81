package res;

/**
 * Attribute ids read by app.ui2.ColorStateListState.
 */
public abstract class Attr {
    public static int widthChange = com.bramelia.app.R.attr.widthChange;
}
