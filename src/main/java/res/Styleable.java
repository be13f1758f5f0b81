package res;

/**
 * Styleable arrays and indexes read by app.ui2.ColorStateListState.
 */
public abstract class Styleable {
    public static int[] StateListSizeChange = com.bramelia.app.R.styleable.StateListSizeChange;
    public static int StateListSizeChange_widthChange = com.bramelia.app.R.styleable.StateListSizeChange_widthChange;
}
