/*
 * Holds the slide view and, when run, reads its resetListener field at that moment, not when the
 * runnable was posted.
 */
package authslide;

import com.velbeno.login.authorization.slide.AuthHorizontalSlideView;

/**
 * Posted by AuthHorizontalSlideView.reset: tells its SlideResetCallback that the row went back.
 */
public final class ResetNotifyRunnable implements Runnable {
    public final AuthHorizontalSlideView view;

    public ResetNotifyRunnable(AuthHorizontalSlideView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // instanceof also rejects null, so a view with no listener, or one of another type, gets
        // no call.
        if (view.resetListener instanceof AuthHorizontalSlideView.SlideResetCallback) {
            ((AuthHorizontalSlideView.SlideResetCallback) view.resetListener).onSlideReset(view);
        }
    }
}
