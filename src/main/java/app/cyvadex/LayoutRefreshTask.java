/*
 * Runnable that makes the bottom tab component's touch layout measure and redraw again.
 */
package app.cyvadex;

import com.kwai.robust.PatchProxy;

public final class LayoutRefreshTask implements Runnable {
    public final BottomTabComponent component;

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, LayoutRefreshTask.class, "1")) {
            // requestLayout schedules a new measure and layout pass, and invalidate also asks for
            // the current frame to be redrawn.
            this.component.getTouchLayout().requestLayout();
            this.component.getTouchLayout().invalidate();
        }
    }

    public LayoutRefreshTask(BottomTabComponent component) {
        this.component = component;
    }
}
