/*
 * Runs a Runnable on the next frame of the cached Choreographer, through a plain FrameCallback
 * instead of the reflective path in ChoreographerHelper.
 */
package page.monitor2;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostFrameAction extends Lambda implements Function0 {
    public final Runnable action;

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        // Like PostCallbackAction, this caches the current thread's Choreographer if none is
        // cached yet.
        ChoreographerHelper.INSTANCE.ensureChoreographer();
        Choreographer choreographer = ChoreographerHelper.choreographer;
        // Stays null only if getInstance returned null, in which case nothing is posted.
        if (choreographer != null) {
            choreographer.postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public final void doFrame(long frameTimeNanos) {
                    if (PostFrameAction.this.action != null) {
                        PostFrameAction.this.action.run();
                    }
                }
            });
        }
    }

    public PostFrameAction(Runnable action) {
        super(0);
        this.action = action;
    }
}
