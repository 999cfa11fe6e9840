/*
 * Gates debug logging behind two switches: the static enabled field and a log-property lookup
 * computed once through a lazy provider. The log method checks enabled first, so the lazy lookup
 * runs only while enabled is false. It then also needs the global LogOptFlag to be nonzero before
 * it reads the thread name and calls the content provider.
 */
package app.debuglog;

import android.util.Log;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DebugLog2 {
    /**
     * Evaluated on the first getValue call and then cached, so later changes to the log property
     * are not picked up by this process.
     */
    public static final Lazy debugFlag = LazyKt.lazy(DebugFlagProvider.INSTANCE);
    public static boolean enabled;
    public static final DebugLog2 instance = new DebugLog2();

    public static final class DebugFlagProvider extends Lambda implements Function0 {
        public static final DebugFlagProvider INSTANCE = new DebugFlagProvider();

        public DebugFlagProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return checkDebugFlag();
        }

        public final boolean checkDebugFlag() {
            // Level 3 is Log.DEBUG, so this is true when the tag is loggable at debug level.
            return Log.isLoggable("rubas.enable.debuglog", 3);
        }
    }

    // The content provider is only evaluated when debug logging is switched on.
    @JvmStatic
    public static void log(@NotNull String tag, @NotNull Function0<String> contentProvider) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(contentProvider, "contentProvider");
        if (enabled || (Boolean) debugFlag.getValue()) {
            if (LogOptFlag.logOptFlag != 0) {
                Thread thread = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
                String name = thread.getName();
                String message = contentProvider.invoke();
            }
        }
    }
}
