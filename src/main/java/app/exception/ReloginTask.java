/*
 * Deferred step of quiet handling. When run, it asks the handler for the re-login dialog with no
 * error view, so the latch and top-activity checks apply at that moment.
 */
package app.exception;

import com.velbeno.retrofit.model.KwaiException;

public final class ReloginTask implements Runnable {
    public final KwaiException exception;
    public final ExceptionHandlerImpl handler;

    public ReloginTask(ExceptionHandlerImpl exceptionHandlerImpl, KwaiException kwaiException) {
        this.handler = exceptionHandlerImpl;
        this.exception = kwaiException;
    }

    @Override
    public final void run() {
        this.handler.showReloginDialog(this.exception, null);
    }
}
