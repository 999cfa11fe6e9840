package app.log3;

import com.kwai.chat.kwailink.log.KLog;

import com.kwai.middleware.azeroth.Velvara;

/**
 * Holds the shared {@link KLog} instance, a {@link BufferedLogger}, used by KLink.
 * <p>
 * The nested holder class creates the logger when it is first accessed.
 */
public final class LoggerRegistry {

    /** Velvara's debug flag, read when this class is initialized. */
    public static final boolean debugEnabled = Velvara.getInstance().isDebug();

    /** Lazily initialized holder of the shared logger. */
    public static final class InstanceHolder {
        /**
         * The JVM initializes InstanceHolder on first access, so the logger is created lazily and
         * only once, without explicit locking.
         */
        public static final KLog logger;

        static {
            // Reading debugEnabled initializes the outer class; the value itself is not used
            boolean debug = debugEnabled;
            logger = new BufferedLogger();
        }
    }
}
