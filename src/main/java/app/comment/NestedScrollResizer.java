/*
 * Sets the nested scroll view's height to the detail layout's measured height, capped at the
 * screen height minus 300 dp. ExtendPromptHistoryConsumer posts it to the scroll view so that it
 * runs after the history rows are added.
 */
package app.comment;

import util.DimensionUtils;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable: adjust scroll view height.
 */
public final class NestedScrollResizer implements Runnable {

    public final com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component;

    public NestedScrollResizer(com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        if (PatchProxy.applyVoid(this, NestedScrollResizer.class, "1")) {
            return;
        }

        LinearLayout detailLayout = component.mDetailLayout;
        // Either view field being null throws an uninitialized-property exception instead of
        // returning.
        if (detailLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDetailLayout");
            detailLayout = null;
        }
        int measuredHeight = detailLayout.getMeasuredHeight();
        int screenHeight = DimensionUtils.getScreenHeight(component.context());
        FrameLayout scrollView = component.mNestedScrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNestedScrollView");
            scrollView = null;
        }
        ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(lp, "getLayoutParams(...)");
        // Example: a 2000 px screen at 2.5 px per dp gives a cap of 2000 - 750 = 1250. A measured
        // height of 900 stays 900, and one of 1600 becomes 1250.
        lp.height = Math.min(
                screenHeight - DimensionUtils.dpToPx(
                        component.context(),
                        300.0F),
                measuredHeight
        );
        FrameLayout scrollView2 = component.mNestedScrollView;
        if (scrollView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNestedScrollView");
            scrollView2 = null;
        }
        // The same params object is set back so the new height is applied.
        scrollView2.setLayoutParams(lp);
    }
}
