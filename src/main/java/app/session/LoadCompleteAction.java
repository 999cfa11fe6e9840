/*
 * Completion handler for the load-event stream; it only logs that load-event reporting has
 * finished.
 */
package app.session;

import app.utils.LogUtil2;

import io.reactivex.functions.Action;

public final class LoadCompleteAction implements Action {
    public static final LoadCompleteAction INSTANCE = new LoadCompleteAction();

    @Override
    public final void run() {
        LogUtil2.logWarningTagged("SessionMessageManager", "--- reportWebViewLoadEvent, finish ");
    }
}
