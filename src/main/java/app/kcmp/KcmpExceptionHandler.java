package app.kcmp;

import app.render.bridge.ErrorHandler;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;

/**
 * ErrorHandler for kcmp.
 */
public final class KcmpExceptionHandler implements ErrorHandler {

    @NotNull
    public final String name = "KwaiKcmpExceptionHandle";

    public KcmpExceptionHandler() {
        super();
    }

    /**
     * Swallows every throwable: nothing is rethrown or reported, so a failure passed here ends
     * silently.
     */
    @Override
    public void handleException(@NotNull Throwable throwable) {
        // The message is only read when logging is enabled; nothing else is done with it.
        if (LogOptFlag.logOptFlag != 0) {
            throwable.getMessage();
        }
    }

}
