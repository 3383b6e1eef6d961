/*
 * The button picks the request by API level. From API 30, the system all-files-access settings
 * page is opened for a result; below it, the runtime READ_EXTERNAL_STORAGE dialog is shown. Each
 * callback filters on its own request code and then checks StorageAccess.isGranted, rather than
 * the result code or the grant array, before moving to MainActivity.
 */
package com.sysafen.pdfreader.ui.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.sysafen.pdfreader.core.StorageAccess
import com.sysafen.pdfreader.ui.MainActivity
import pdf.pdfreader.pdfviewer.pdfeditor.R
import utils.setSystemBarColors

/**
 * Asks for access to the device's files (all-files access from Android 11, the storage permission
 * before) and opens the home screen once it is granted.
 */
class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        setSystemBarColors(R.color.primary, R.color.primary, R.color.primary, R.color.primary)
        findViewById<Button>(R.id.allowPermissionButton).setOnClickListener { askPermission() }
    }

    private fun askPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The package: URI opens this app's own entry on the settings page instead of the list
            // of all apps.
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
            startActivityForResult(intent, REQUEST_ALL_FILES_ACCESS)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored; the grant state is read again after the user returns from
        // settings.
        if (requestCode == REQUEST_ALL_FILES_ACCESS) openHomeIfGranted()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read, so a denial leaves StorageAccess.isGranted false and the
        // screen open.
        if (requestCode == REQUEST_STORAGE) openHomeIfGranted()
    }

    /** Without the permission the screen stays, so the user can ask again. */
    private fun openHomeIfGranted() {
        if (StorageAccess.isGranted(this)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * The two codes must differ, because each callback acts only on its own code.
     */
    private companion object {
        const val REQUEST_ALL_FILES_ACCESS = 1
        const val REQUEST_STORAGE = 2
    }
}
