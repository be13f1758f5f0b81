package o;

// Stand-in for appcompat's internal CascadingMenuPopup.CascadingMenuInfo (one menu on screen).
public class ShownMenu {
    public MenuBuilder menu;
}
