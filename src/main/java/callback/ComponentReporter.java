package callback;

import android.os.SystemClock;

import com.velbeno.utility.KLogger;

/**
 * Times one bridge component call: start() marks when it began, report() logs the call's name,
 * result code and time taken since then.
 */
public class ComponentReporter {
    public long startTime;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void report(String name, String result) {
        long cost = startTime > 0 ? SystemClock.elapsedRealtime() - startTime : -1;
        KLogger.info("component", name + " result=" + result + " cost=" + cost);
    }
}
