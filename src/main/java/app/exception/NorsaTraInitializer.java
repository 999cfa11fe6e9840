/*
 * Sets up the editor SDK once per process. It routes the SDK's log output to KLogger and loads its
 * native part, and it reports whether setup succeeded. A failed attempt leaves the flag false, so
 * a later call tries again.
 */
package app.exception;

import app.context.AppContextHolder;
import com.kwai.video.editorsdk2.NorsaTra2Utils;
import com.kwai.video.editorsdk2.logger.EditorSdkDebugLogger;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.velbeno.gifshow.util.NorsaTraLibraryLoader;
import com.velbeno.utility.KLogger;

public class NorsaTraInitializer {


    /**
     * Volatile so the fast path reads the latest value; writes happen only inside the synchronized
     * method.
     */
    public static volatile boolean initialized = false;

    public static synchronized boolean init() {
        // After one success, every later call returns true without doing any work.
        if (initialized) {
            return true;
        }
        boolean ret = true;
        try {
            KLogger.info("sdkCost", "init start");
            // Every level, verbose included, is sent to KLogger.error, so SDK messages always
            // appear as errors.
            EditorSdkLogger.setDebugLogger(new EditorSdkDebugLogger() {

                @Override
                public void v(String tag, String message, Throwable throwable) {
                    KLogger.error(tag, message, throwable);
                }

                @Override
                public void d(String tag, String message, Throwable throwable) {
                    KLogger.error(tag, message, throwable);
                }

                @Override
                public void i(String tag, String message, Throwable throwable) {
                    KLogger.error(tag, message, throwable);
                }

                @Override
                public void w(String tag, String message, Throwable throwable) {
                    KLogger.error(tag, message, throwable);
                }

                @Override
                public void e(String tag, String message, Throwable throwable) {
                    KLogger.error(tag, message, throwable);
                }
            });
            // Catching Throwable also covers errors raised while native libraries load, which
            // would otherwise escape an Exception catch.
            NorsaTra2Utils.initJni(AppContextHolder.getContext(), NorsaTraLibraryLoader.INSTANCE, null);

            initialized = true;
        } catch (Throwable throwable) {
            ret = false;
            KLogger.error("AdvEditUtil", "init failed", throwable);
            return ret;
        }
        // A failure while logging success is only recorded; the method still returns true.
        try {
            KLogger.info("AdvEditUtil", "init success");

        } catch (Throwable throwable) {
            KLogger.error("AdvEditUtil", "init failed", throwable);
        }
        return ret;
    }

}
