package extra.blue.line.adsmanager.aoa;

/**
 * The app-open ad manager's delayed step (posted after the app comes to the front): loads the
 * next app-open ad when none is held.
 */
public final class LoadAdRunnable implements Runnable {

    private final AppOpenManager manager;

    public LoadAdRunnable(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadAdIfNeeded();
    }
}
