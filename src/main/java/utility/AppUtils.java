package utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The office reader's settings (night mode, open document) and its keyboard and thread helpers. */
public final class AppUtils {

    private static final String PREFS = "app_utils";
    private static final String NIGHT_MODE = "night_mode";
    private static final String DOCUMENT_OPENED = "document_opened";

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static AppUtils instance;

    private final SharedPreferences preferences;

    private AppUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean isNightMode() {
        return preferences.getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        preferences.edit().putBoolean(NIGHT_MODE, nightMode).apply();
    }

    /** Records whether a document is open in the office reader. */
    public void setDocumentOpened(boolean opened) {
        preferences.edit().putBoolean(DOCUMENT_OPENED, opened).apply();
    }

    /** Runs task on a background thread. */
    public static void runInBackground(Function0<Unit> task) {
        BACKGROUND.execute(task::invoke);
    }

    /** Hides the soft keyboard from view (or the activity's focused view). */
    public static void hideKeyboard(Activity activity, View view) {
        if (view == null) {
            view = activity.getCurrentFocus();
        }
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Lifts view above the keyboard while it shows, and puts it back when it hides. */
    public static void adjustViewForKeyboard(Activity activity, View view, boolean keyboardVisible) {
        if (!keyboardVisible) {
            view.setTranslationY(0);
            return;
        }
        // The view's own window: when it already resizes for the keyboard, nothing moves.
        Rect visible = new Rect();
        View root = view.getRootView();
        root.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = root.getHeight() - visible.bottom;
        view.setTranslationY(-Math.max(keyboardHeight, 0));
    }

    /** Tells listener true when the soft keyboard shows and false when it hides. */
    public static void setKeyboardVisibilityListener(Activity activity, Function1<Boolean, Unit> listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                boolean nowShown = root.getHeight() - visible.bottom > root.getHeight() * 0.15;
                if (shown == null || shown != nowShown) {
                    shown = nowShown;
                    listener.invoke(nowShown);
                }
            }
        });
    }
}
