/*
 * Forwards each bottom-bar selection's menu item id to MainActivity.onMenuItemChanged and always
 * reports the item as handled.
 */
package com.sysafen.pdfreader.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

/** The home screen's bottom bar, whose choice switches the tab. */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {

    private final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        activity.onMenuItemChanged(item.getItemId());
        // Returning true lets the bar mark the tapped item as selected; returning false would
        // leave the previous item highlighted.
        return true;
    }
}
