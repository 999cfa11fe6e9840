package app.share3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The share panel's delete option: it hands the delete to the callback's onComplete, which the panels' callbacks run as their delete.
 */
public final class ShareDeleteAction implements Function0 {
    public final ShareCallback callback;

    public ShareDeleteAction(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The callback is optional, so a null one is skipped silently.
        if (callback != null) {
            callback.onComplete();
        }
        return Unit.INSTANCE;
    }
}
