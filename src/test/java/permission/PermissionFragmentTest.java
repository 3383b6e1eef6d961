/*
 * Hosts PermissionFragment in a bare AppCompatActivity and checks that its Allow button starts
 * all-files-access settings for this package with request code 0 through the activity.
 */
package permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionFragmentTest {

    @Test
    public void allowAsksForAllFilesAccessWithTheActivitysRequest0() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its Allow button exists before the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PermissionFragment()).commitNow();
        host.findViewById(R.id.permissionAllow).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        // The data names this app's package, which opens that app's own entry in settings.
        assertEquals("package:" + host.getPackageName(), asked.intent.getDataString());
        // The activity, not the fragment, gets the answer (MainActivity rebuilds the lists on 0).
        assertEquals(0, asked.requestCode);
    }
}
