/*
 * Checks that the permission screen sends the user to the system all-files-access settings for
 * this package, and leaves for the home screen only once the storage app-op reads as allowed. Each
 * return from settings is reported as cancelled, so the app-op mode set before the result is the
 * only thing that differs between the return that stays and the return that leaves.
 */
package com.sysafen.pdfreader.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private static final String MAIN_ACTIVITY = "com.sysafen.pdfreader.ui.MainActivity";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the external storage root with Robolectric's environment shadow before any
        // screen is built.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    /** Storage access off, as on a fresh install (the host allows it by default). */
    private void denyStorage() {
        // The op is keyed on this process's uid and package name, the same pair the screen runs
        // under.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void asksForAllFilesAccessAndOpensTheHomeScreenOnlyOnceGranted() {
        denyStorage();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.allowPermissionButton).performClick();

        // getNextStartedActivity pops started intents in order, so this is the settings request
        // made by the click.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        assertEquals("package:" + app.getPackageName(), ask.getDataString());

        // Back from the settings screen without the permission: the screen stays.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        // Null here shows the cancelled return started nothing, not even a second settings
        // request.
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.allowPermissionButton).performClick();
        ask = shadowOf(screen).getNextStartedActivity();
        // Allowing the op between the request and its result plays the part of the user switching
        // access on in settings.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MAIN_ACTIVITY, home.getComponent().getClassName());
    }
}
