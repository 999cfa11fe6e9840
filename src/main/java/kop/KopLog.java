package kop;

import android.util.Log;

/**
 * The log of the kop (bundle delivery) module: info and error lines under the caller's tag.
 */
public final class KopLog {
    public static final KopLog instance = new KopLog();

    private KopLog() {
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
