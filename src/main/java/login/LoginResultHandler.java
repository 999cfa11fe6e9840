/*
 * Relays a dialog's boolean result. A true result first notifies RunJsComparator. Then every
 * result is passed to the consumer and logged.
 */
package login;

import io.reactivex.functions.Consumer;
import callback.DialogCancelCallback;
import app.login.event.AccountLogger;

public final class LoginResultHandler implements DialogCancelCallback {
    public final RunJsComparator presenter;
    public final Consumer resultConsumer;

    @Override
    public final void onResult(boolean z) {
        RunJsComparator runJsComparator = this.presenter;
        Consumer consumer = this.resultConsumer;
        // onLoginConfirmed runs outside the try block, so an exception from it escapes, and
        // neither the consumer nor the logger is called.
        if (z) {
            runJsComparator.onLoginConfirmed();
        }
        try {
            // If accept throws, logResult is skipped, and the exception is printed and swallowed.
            consumer.accept(Boolean.valueOf(z));
            AccountLogger.logResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginResultHandler(RunJsComparator runJsComparator, Consumer consumer) {
        this.presenter = runJsComparator;
        this.resultConsumer = consumer;
    }
}
