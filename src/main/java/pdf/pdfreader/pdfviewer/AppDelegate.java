package pdf.pdfreader.pdfviewer;

import android.app.Application;

import i7.m_2;
import i7.n_2;
import i7.s_2;

import s7.a_2;

import unnamed.CustomizedExceptionHandler;

public class AppDelegate extends Application {

    private a_2 appState;

    /**
     * Runs once the listener registered in onCreate completes, and logs it.h().
     */
    private static final void onRemoteConfigComplete(f3.i_2 it) {
        t7.i_2.e(it, "it");
        ha.a_2.a.b("RemoteConfig OnComplete e: " + it.h());
    }

    public final a_2 getAppState() {
        return this.appState;
    }

    public final void release() {
    }

    public final void setAppState(a_2 value) {
    }

    @Override
    public void onCreate() {
        // Installed before super.onCreate() so that exceptions thrown during the rest of startup
        // also reach this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));
        super.onCreate();
        ba.a_2.a.a().i().b(e -> onRemoteConfigComplete(e));
        Object result;
        m_2.a_2 companion;
        try {
            companion = m_2.x2;
            result = s_2.a;
        } catch (Throwable th) {
            companion = m_2.x2;
            result = n_2.a(th);
        }
        m_2.b(result);
    }
}
