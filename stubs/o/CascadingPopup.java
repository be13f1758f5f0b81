package o;

import android.os.Handler;

import java.util.ArrayList;

// Stand-in for appcompat's internal CascadingMenuPopup (its handler and the menus it shows).
public class CascadingPopup {
    public Handler handler;
    public ArrayList shownMenus = new ArrayList();
}
