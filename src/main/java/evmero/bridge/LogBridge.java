/*
 * Adapts the log.Logger interface to the KrnLogger singleton by forwarding each level's tag,
 * message and throwable to the matching KrnLogger method. Both d and i go to info.
 */
package evmero.bridge;

import android.annotation.SuppressLint;

import logging.KrnLogger;

@SuppressLint("ObiwanFormat")
public final class LogBridge {

    /**
     * Public, static and not final, so callers can read or replace it; the default instance holds
     * no state.
     */
    public static log.Logger logger = new log.Logger() {
        @Override
        public void d(String tag, String msg, Throwable th) {
            KrnLogger.getInstance().info(tag, msg, th);
        }

        @Override
        public void e(String tag, String msg, Throwable th) {
            KrnLogger.getInstance().error(tag, msg, th);
        }

        @Override
        public void i(String tag, String msg, Throwable th) {
            KrnLogger.getInstance().info(tag, msg, th);
        }

        @Override
        public void v(String tag, String msg, Throwable th) {
            KrnLogger.getInstance().verbose(tag, msg, th);
        }

        @Override
        public void w(String tag, String msg, Throwable th) {
            KrnLogger.getInstance().warn(tag, msg, th);
        }
    };
}
