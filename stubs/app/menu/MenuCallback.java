// Stand-in for an appcompat library internal (renamed): the menu presenter callback of action menu
// views and toolbars. Compile-only.
package app.menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void updateMenuState(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
