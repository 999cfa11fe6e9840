/*
 * Records the root view's measured height of a BottomBarComponent in its fullHeight field. Then,
 * if expanded is set, it shrinks the root's layout height to 1.
 */
package app.valmedex.feedshare;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;

public final class HeightMeasureRunnable implements Runnable {
    public final BottomBarComponent this$0;

    public HeightMeasureRunnable(BottomBarComponent bottomBarComponent) {
        this.this$0 = bottomBarComponent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, HeightMeasureRunnable.class, "1")) {
            // The height is read before the params change, so fullHeight keeps the size measured
            // at this moment.
            this.this$0.fullHeight = this.this$0.getRootView().getMeasuredHeight();
            if (this.this$0.expanded) {
                View rootView = this.this$0.getRootView();
                ViewGroup.LayoutParams layoutParams = this.this$0.getRootView().getLayoutParams();
                layoutParams.height = 1;
                // Setting the params back on the view is what makes the new height take effect.
                rootView.setLayoutParams(layoutParams);
            }
        }
    }
}
