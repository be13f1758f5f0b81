package o;

// Stand-in for appcompat's internal MenuItemImpl (an entry of a menu).
public class MenuEntry {
}
