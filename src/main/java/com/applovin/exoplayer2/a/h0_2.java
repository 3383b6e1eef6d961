package com.applovin.exoplayer2.a;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.sysafen.pdfreader.ui.MainActivity;

/** Merged listener: the home screen's bottom bar, whose choice switches the tab. */
public final class h0_2 implements NavigationBarView.OnItemSelectedListener {

    private final MainActivity activity;

    public h0_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        activity.onMenuItemChanged(item.getItemId());
        return true;
    }
}
