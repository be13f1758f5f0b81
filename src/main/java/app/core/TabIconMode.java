package app.core;

/**
 * How the main screen's tabs are drawn: MainActivity uses its own icon views per tab.
 */
public enum TabIconMode {
    CUSTOM_TAB_ICONS
}
