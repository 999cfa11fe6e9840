package app.krn.container;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Takes a container view out of its parent; posted so the detach happens after the current event.
 */
public final class DetachViewRunnable implements Runnable {
    private final View view;

    public DetachViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
