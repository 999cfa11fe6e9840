/*
 * Forwards debug, info and error messages with their tags to the shared KcmpLogger instance, while
 * isEnabled reports false to anything that queries it.
 */
package app.kcmp;

import app.render.bridge.LogSink;

import org.jetbrains.annotations.NotNull;

/**
 * LogSink that delegates to {@link KcmpLogger}.
 */
public final class KcmpLogDelegate implements LogSink {

    @Override
    public boolean isEnabled() {
        // This is fixed at false whatever KcmpLogger's settings are; the forwarding methods still
        // call the logger if they are invoked.
        return false;
    }

    @Override
    public void debug(@NotNull String tag, @NotNull String msg) {
        KcmpLogger.INSTANCE.debug(tag, msg);
    }

    @Override
    public void info(@NotNull String tag, @NotNull String msg) {
        KcmpLogger.INSTANCE.info(tag, msg);
    }

    @Override
    public void error(@NotNull String tag, @NotNull String msg) {
        KcmpLogger.INSTANCE.error(tag, msg);
    }

}
