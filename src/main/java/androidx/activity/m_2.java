package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.ui.ads.AdLoadingActivity;

import extra.blue.line.adsmanager.InterAdPair;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launching for Java callers (kotlinx.coroutines' launch with its defaults), Kotlin's
 * listOf, and the interstitial screen's start.
 */
public final class m_2 {

    private m_2() {
    }

    /** launch(context) { block }: mask bit 2 leaves the start mode at its default. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job e(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Shows the interstitial named by key ("splash_inter" or "pdf_open_inter") when the app holds
     * a loaded one: AdLoadingActivity starts with extra ad_type = key and shows it. Without a
     * loaded ad, or with another key, nothing happens.
     */
    public static void r(Activity activity, String key) {
        PdfReaderApp app = (PdfReaderApp) activity.getApplication();
        InterAdPair ad;
        if ("splash_inter".equals(key)) {
            ad = app.getSplashInterAd();
        } else if ("pdf_open_inter".equals(key)) {
            ad = app.getPdfOpenInterAd();
        } else {
            ad = null;
        }
        if (ad == null) {
            return;
        }
        Intent intent = new Intent(activity, AdLoadingActivity.class);
        intent.putExtra("ad_type", key);
        activity.startActivity(intent);
    }

    /** listOf(elements): a read-only list of the elements, in order. */
    public static <T> List<T> q(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
