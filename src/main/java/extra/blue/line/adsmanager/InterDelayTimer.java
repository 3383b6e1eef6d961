/*
 * Keeps one process-wide timestamp of the last interstitial show and checks whether the remotely
 * configured delay has passed since then. isDelaySpent reads pdf_interstitial_delay_time, in
 * seconds, from the active config of the j instance. If that is missing it falls back to the
 * defaults, and then to 0. Until setLastShowTimeInMillis is called, the timestamp is 0, so the
 * elapsed time is huge and the check passes.
 */
package extra.blue.line.adsmanager;

import androidx.annotation.Keep;

import java.util.Calendar;

import la.g;

import ma.f;
import ma.j;

import org.json.JSONException;

@Keep
public final class InterDelayTimer {

    public static final InterDelayTimer INSTANCE = new InterDelayTimer();

    private static long lastShowTimeInMillis;

    public final boolean isDelaySpent() {
        Calendar calendar = Calendar.getInstance();
        // Integer division truncates. For example, 45,500 ms elapsed gives 45 s, which meets a
        // delay of 45.
        long elapsedSeconds = (calendar.getTimeInMillis() - lastShowTimeInMillis) / 1000;
        j remoteConfig = g.b().h;
        String key = "pdf_interstitial_delay_time";
        f activeConfigs = j.c(remoteConfig.c);
        Long delay;
        if (activeConfigs != null) {
            try {
                delay = activeConfigs.b.getLong(key);
            } catch (JSONException e) {
                delay = null;
            }
        } else {
            delay = null;
        }
        if (delay != null) {
            // Runs only when the active config supplied the value.
            remoteConfig.b(j.c(remoteConfig.c), key);
        } else {
            f defaultConfigs = j.c(remoteConfig.d);
            try {
                delay = defaultConfigs != null ? Long.valueOf(defaultConfigs.b.getLong(key)) : null;
            } catch (JSONException ignored) {
            }
            if (delay == null) {
                j.e(key, "Long");
                // With no value in either config, the delay is 0, so the check passes unless the
                // clock has gone back before the stored time.
                delay = 0L;
            }
        }
        return elapsedSeconds >= delay.longValue();
    }

    private InterDelayTimer() {
    }

    public final long getLastShowTimeInMillis() {
        return lastShowTimeInMillis;
    }

    public final void setLastShowTimeInMillis(long millis) {
        lastShowTimeInMillis = millis;
    }

}
