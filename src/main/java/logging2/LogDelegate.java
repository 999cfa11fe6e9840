/*
 * Routes log calls at five levels to whichever sink is available. Each method reads the static
 * delegate and, if it is set, forwards there; otherwise it asks BridgeCenter for the current
 * ServiceConfig and forwards to that config's logger. If neither the config nor its logger exists,
 * the message is dropped without error. All five methods follow the same lookup order, so changing
 * it means editing each one.
 */
package logging2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.kwai.bridge.BridgeCenter;

import config2.ServiceConfig;

public final class LogDelegate implements Logger2 {
    /**
     * While non-null this overrides the config logger for every level; setting it back to null
     * restores the fallback.
     */
    public static Logger2 delegate;
    /**
     * Shared instance; the class has no instance fields, so every instance behaves the same.
     */
    public static final LogDelegate INSTANCE = new LogDelegate();

    public LogDelegate() {
        super();
    }
    @Override
    public void debug(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        // Read once into a local so the null check and the call see the same logger even if
        // delegate is reset in between.
        Logger2 current = delegate;
        if (current != null) {
            current.debug(tag, msg, e);
        } else {
            // The config is looked up on each call, so a logger installed in it later takes effect
            // on the next message.
            ServiceConfig config = BridgeCenter.instance.getConfig();
            if (config != null) {
                Logger2 logger = config.getLogger();
                if (logger != null) {
                    logger.debug(tag, msg, e);
                }
            }
        }
    }
    @Override
    public void error(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        Logger2 current = delegate;
        if (current != null) {
            current.error(tag, msg, e);
        } else {
            ServiceConfig config = BridgeCenter.instance.getConfig();
            if (config != null) {
                Logger2 logger = config.getLogger();
                if (logger != null) {
                    logger.error(tag, msg, e);
                }
            }
        }
    }
    @Override
    public void info(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        Logger2 current = delegate;
        if (current != null) {
            current.info(tag, msg, e);
        } else {
            ServiceConfig config = BridgeCenter.instance.getConfig();
            if (config != null) {
                Logger2 logger = config.getLogger();
                if (logger != null) {
                    logger.info(tag, msg, e);
                }
            }
        }
    }
    @Override
    public void verbose(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        Logger2 current = delegate;
        if (current != null) {
            current.verbose(tag, msg, e);
        } else {
            ServiceConfig config = BridgeCenter.instance.getConfig();
            if (config != null) {
                Logger2 logger = config.getLogger();
                if (logger != null) {
                    logger.verbose(tag, msg, e);
                }
            }
        }
    }
    @Override
    public void warn(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        Logger2 current = delegate;
        if (current != null) {
            current.warn(tag, msg, e);
        } else {
            ServiceConfig config = BridgeCenter.instance.getConfig();
            if (config != null) {
                Logger2 logger = config.getLogger();
                if (logger != null) {
                    logger.warn(tag, msg, e);
                }
            }
        }
    }
}
