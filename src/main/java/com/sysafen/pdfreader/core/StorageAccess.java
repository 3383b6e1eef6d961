package com.sysafen.pdfreader.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/** The app's storage permission check. */
public final class StorageAccess {

    private StorageAccess() {
    }

    /**
     * True when the app may read the device's files: all-files access from Android 11, the
     * storage permission before.
     */
    public static boolean isGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
