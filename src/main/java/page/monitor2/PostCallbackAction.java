/*
 * Runs a ChoreographerHelper post on the thread that executes this action. It caches a
 * Choreographer, invokes postCallback through reflection, and reports the outcome to an optional
 * FrameResultCallback.
 */
package page.monitor2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostCallbackAction extends Lambda implements Function0 {
    public final Runnable action;
    public final ChoreographerHelper.FrameResultCallback callback;

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        // Must come before callMethod, which uses the cached Choreographer as its receiver. If
        // none is cached yet, this thread's Choreographer is cached.
        ChoreographerHelper.INSTANCE.ensureChoreographer();
        // The method is read from the volatile field at run time, so it sees whatever post$default
        // stored there before posting.
        boolean success = ChoreographerHelper.INSTANCE.callMethod(ChoreographerHelper.postCallbackMethod, action);
        ChoreographerHelper.FrameResultCallback callback = this.callback;
        // A null callback, as passed by post$default, means the result is dropped.
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }
    }

    public PostCallbackAction(Runnable action, ChoreographerHelper.FrameResultCallback callback) {
        super(0);
        this.action = action;
        this.callback = callback;
    }
}
