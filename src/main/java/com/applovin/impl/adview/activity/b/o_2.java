package com.applovin.impl.adview.activity.b;

import extra.blue.line.adsmanager.aoa.AppOpenManager;

/**
 * The app-open ad manager's delayed step: which = 2 (posted after the app comes to the front)
 * loads the next app-open ad when none is held.
 */
public final class o_2 implements Runnable {

    private final AppOpenManager manager;

    private final int which;

    public o_2(AppOpenManager manager, int which) {
        this.manager = manager;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 2) {
            manager.loadAdIfNeeded();
        }
    }
}
