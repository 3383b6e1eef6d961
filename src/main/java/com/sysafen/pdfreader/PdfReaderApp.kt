package com.sysafen.pdfreader

import androidx.room.Room
import com.sysafen.pdfreader.ads.NativeAdsProvider
import com.sysafen.pdfreader.data.docsmanager.models.Document
import com.sysafen.pdfreader.data.docsmanager.models.RecentDocument
import com.sysafen.pdfreader.data.docsmanager.db.DocumentDatabase
import extra.blue.line.adsmanager.InterAdPair
import main.MainViewModel
import extra.blue.line.adsmanager.aoa.AppOpenManager
import pdf.pdfreader.pdfviewer.AppDelegate
import shortcut.ShortcutUtils
import welcome.WelcomeBackCallback

/**
 * The application. AppDelegate's start-up runs for both versions of the app, so the casts of
 * `application` to either class hold.
 */
class PdfReaderApp : AppDelegate() {

    /** The loaded splash interstitial, shown by AdLoadingActivity; null while none is loaded. */
    var splashInterAd: InterAdPair? = null

    /** The loaded pdf-open interstitial, shown by AdLoadingActivity; null while none is loaded. */
    var pdfOpenInterAd: InterAdPair? = null

    /** The app-open ad manager; it hears when the app comes to the front. */
    val appOpenManager: AppOpenManager by lazy { AppOpenManager(this) }

    /**
     * The app-open ad (appOpenManager's), null while none is loaded. While it is null the viewers
     * show their interstitial on back instead of at start.
     */
    val startupData get() = appOpenManager.appOpenAd

    /** The welcome-back screen's hook, told when the app-open ad it shows closes. */
    var welcomeBackCallback: WelcomeBackCallback? = null

    /** The native ads, made on first use (the splash preloads the language screen's ad). */
    val adManager: Lazy<NativeAdsProvider> = lazy { NativeAdsProvider(this) }

    /** Start-up work of each launch (the splash calls it): app-open ads on, launcher shortcuts set. */
    fun initialize(config: Any?) {
        appOpenManager.appOpenAdEnabled = 1
        ShortcutUtils.registerShortcuts(this)
    }

    /** The app's document database, built in onCreate and kept in DocumentDatabase.INSTANCE too. */
    var database: DocumentDatabase? = null

    /** Each document added is recorded as opened now, for the home screen's Recent list. */
    private val recent = object : ArrayList<Document>() {
        override fun add(element: Document): Boolean {
            database?.let { db ->
                db.queryExecutor.execute {
                    db.documentDao().insertRecent(RecentDocument(element.id, System.currentTimeMillis(), element.path))
                    MainViewModel.documentsStored()
                }
            }
            return super.add(element)
        }
    }

    /**
     * The documents opened in this run, oldest first (the home lists and NewPDFActivity add the
     * document they open); an added one is recorded in the Recent list too.
     */
    fun recentDocuments(): MutableList<Document>? = recent

    /** Rescans the device's documents in the background, e.g. once storage access is granted. */
    fun refreshDocuments(x: Any?) {
        database?.queryExecutor?.execute { MainViewModel.scanDevice(this) }
    }

    override fun onCreate() {
        super.onCreate()
        database = Room.databaseBuilder(this, DocumentDatabase::class.java, "documents.db").build()
        DocumentDatabase.INSTANCE = database
    }
}
