/*
 * Drives the arrow indicator for the start drawer of a DrawerLayout, doing the job of
 * ActionBarDrawerToggle without extending it. The constructor picks a Delegate, either one built
 * around the given Toolbar or the host's, and creates the DrawerArrowDrawable. Drawer callbacks
 * and syncState then move that drawable through setIndicatorOffset. syncState also hands the
 * drawable to the delegate together with the content-description resource for the current open or
 * closed state. toggleDrawer opens or closes the start drawer according to its lock mode.
 */
package app.core;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bramelia.app.MainActivity;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import navigation.BackendRegistry;

public final class DrawerToggle implements DrawerLayout.DrawerListener {

    public final MainActivity activity;
    public final DrawerArrowDrawable indicator;
    public final DrawerLayout drawerLayout;
    public final ActionBarDrawerToggle.Delegate delegate;

    public final int openedIndicatorRes;
    public final int closedIndicatorRes;

    public boolean diff;
    public boolean indicatorFlipped;

    /**
     * With a toolbar, its navigation button gets a click listener built with this toggle; without
     * one, the delegate comes from host instead.
     */
    public DrawerToggle(MainActivity activity, MainActivity host, DrawerLayout drawerLayout, Toolbar toolbar, int closedIndicatorRes, int openedIndicatorRes) {
        this.activity = activity;
        this.diff = false;
        if (toolbar != null) {
            BackendRegistry registry = new BackendRegistry(toolbar);
            this.delegate = registry;
            toolbar.setNavigationOnClickListener(new androidx.appcompat.app.b_2(this, 0));
        } else {
            this.delegate = host.getDrawerToggleDelegate();
        }
        this.drawerLayout = drawerLayout;
        this.closedIndicatorRes = closedIndicatorRes;
        this.openedIndicatorRes = openedIndicatorRes;
        DrawerArrowDrawable drawable = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        this.indicator = drawable;
        this.delegate.getThemeUpIndicator();
    }

    // Mirrors the arrow at the fully open and closed ends, then updates its progress.
    public final void setIndicatorOffset(float f) {
        DrawerArrowDrawable drawable = this.indicator;
        if (f == 1.0f) {
            drawable.setVerticalMirror(true);
        } else if (f == 0.0f) {
            drawable.setVerticalMirror(false);
        }
        drawable.setProgress(f);
    }

    public final void syncState() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            setIndicatorOffset(1.0f);
        } else {
            setIndicatorOffset(0.0f);
        }
        int i = drawerLayout.isDrawerOpen(GravityCompat.START) ? this.openedIndicatorRes : this.closedIndicatorRes;
        // diff records that the missing-navigation-icon warning was logged, so the warning appears
        // at most once per instance.
        boolean warn = this.diff;
        ActionBarDrawerToggle.Delegate delegate = this.delegate;
        if (!warn && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.diff = true;
        }
        delegate.setActionBarUpIndicator(this.indicator, i);
    }

    public final void toggleDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        // Lock modes follow DrawerLayout: 1 is locked closed and 2 is locked open. A visible
        // drawer closes unless it is locked open. Otherwise openDrawer is called unless the drawer
        // is locked closed, so a visible drawer in mode 2 falls through to openDrawer.
        int i = drawerLayout.getDrawerLockMode(GravityCompat.START);
        boolean open = drawerLayout.isDrawerVisible(GravityCompat.START);
        if (open && i != 2) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        if (i != 1) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    // Drawer events move the arrow as ActionBarDrawerToggle does: the slide offset while dragging,
    // fully open or closed at the ends.
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The clamp turns 1.2 into 1.0 and -0.1 into 0.0. This keeps the arrow's progress in its
        // range and lets the mirror flip at the ends.
        setIndicatorOffset(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setIndicatorOffset(1.0f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setIndicatorOffset(0.0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
