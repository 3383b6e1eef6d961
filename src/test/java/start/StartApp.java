package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs the app in Robolectric as the system would start it. By default
 * it launches the manifest's launcher activity; -Dstart.activity names another, with optional
 * -Dstart.action, -Dstart.data (a URI), -Dstart.file (a path, passed as a file URI) and
 * -Dstart.type. It runs the main looper -Dstart.seconds (3), prints the visible texts, and saves
 * the window as a PNG to -Dstart.png (target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, there is a shared storage volume (Environment.isExternalStorageManager asks).
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        phone(app);
        createProviders(app);
        Intent intent = intent(app);
        File png = new File(System.getProperty("start.png", "target/start.png"));
        if (intent == null) {
            System.out.println("Started " + app.getClass().getName() + "; the manifest has no launcher activity.");
            idle();
            save(blank(), png);
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        Activity shown = nextStartedActivity(app, activity);
        // -Dstart.clicks=id1,id2 taps those views in turn (in the dialog on top, else the screen).
        for (String name : System.getProperty("start.clicks", "").split(",")) {
            if (!name.isEmpty()) {
                int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
                Dialog top = ShadowDialog.getLatestDialog();
                View view = top != null && top.isShowing() ? top.findViewById(id) : null;
                System.out.println("Click: " + name);
                (view != null ? view : shown.findViewById(id)).performClick();
                idle();
                shown = nextStartedActivity(app, shown);
            }
        }
        System.out.println("Activity: " + shown.getClass().getName());
        // A first frame, as a device draws one: views that load their content on drawing start it.
        draw(shown.getWindow().getDecorView());
        idle();
        printTexts(shown.getWindow().getDecorView());
        save(draw(shown.getWindow().getDecorView()), png);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
            save(draw(dialog.getWindow().getDecorView()), new File(png.getPath().replace(".png", "-dialog.png")));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * As the system does when the app's process starts (Robolectric makes them only once asked):
     * the manifest's content providers are created, androidx.startup's among them.
     */
    public static void createProviders(Application app) throws Exception {
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /** As on a phone: 4 GB of memory and Play services with its document scanner. */
    @SuppressWarnings("deprecation")
    private static void phone(Application app) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 240000000;
        shadowOf(app.getPackageManager()).installPackage(gms);
        ResolveInfo scan = new ResolveInfo();
        scan.activityInfo = new ActivityInfo();
        scan.activityInfo.packageName = gms.packageName;
        scan.activityInfo.name = "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent()
                .setPackage(gms.packageName).setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT"), scan);
    }

    private static Intent intent(Application app) {
        String name = System.getProperty("start.activity");
        Intent intent;
        if (name == null || name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                return null;
            }
        } else {
            intent = new Intent().setClassName(app, name);
        }
        String action = System.getProperty("start.action");
        if (action != null && !action.isEmpty()) {
            intent.setAction(action);
        }
        String data = System.getProperty("start.data");
        String file = System.getProperty("start.file");
        Uri uri = file != null && !file.isEmpty() ? Uri.fromFile(new File(file).getAbsoluteFile())
                : data != null && !data.isEmpty() ? Uri.parse(data) : null;
        String mime = System.getProperty("start.type");
        if (uri != null && mime != null && !mime.isEmpty()) {
            intent.setDataAndType(uri, mime);
        } else if (uri != null) {
            intent.setData(uri);
        } else if (mime != null && !mime.isEmpty()) {
            intent.setType(mime);
        }
        // -Dstart.extra.NAME=value gives the intent the string extra NAME; int:7 and bool:true
        // give an int or a boolean.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("start.extra.")) {
                String extra = key.substring("start.extra.".length());
                String value = System.getProperty(key);
                if (value.startsWith("int:")) {
                    intent.putExtra(extra, Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("bool:")) {
                    intent.putExtra(extra, Boolean.parseBoolean(value.substring(5)));
                } else {
                    intent.putExtra(extra, value);
                }
            }
        }
        return intent;
    }

    /** Follows the activities that the shown one starts, as the system would. */
    private static Activity nextStartedActivity(Application app, Activity activity) throws Exception {
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            System.out.println("Started: " + next.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, next).setup().get();
            idle();
            if (started.isFinishing()) {
                // It closed at once (as a stand-in screen does): its result goes back to the caller.
                System.out.println("Finished: " + type.getName());
                shadowOf(activity).receiveResult(next, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
                idle();
            } else {
                activity = started;
            }
        }
        return activity;
    }

    /** Runs the main looper for the given seconds of real time, so that background work lands. */
    private static void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000 * Long.parseLong(System.getProperty("start.seconds", "3"));
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  (hint) " + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap blank() {
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static void save(Bitmap bitmap, File png) throws IOException {
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
