/*
 * Completion handler for the batch-message stream; it only logs that batch reporting has finished.
 */
package app.session;

import app.utils.LogUtil2;

import io.reactivex.functions.Action;

public final class BatchCompleteAction implements Action {
    public static final BatchCompleteAction INSTANCE = new BatchCompleteAction();

    @Override
    public final void run() {
        LogUtil2.logWarningTagged("SessionMessageManager", "--- reportBatchMessage, finish ");
    }
}
