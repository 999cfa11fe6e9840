/*
 * Caps the height of the component's nested scroll view at the detail layout's measured height,
 * but never more than the screen height minus 300 dp. The measured height is read here, so the
 * result is only meaningful after the detail layout has been measured.
 */
package app.comment;

import util.DimensionUtils;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable: adjust detail scroll view height.
 */
public final class DetailHeightAdjuster implements Runnable {

    public final com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component;

    public DetailHeightAdjuster(com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        // A true result from PatchProxy means the call was handled there, and nothing is resized.
        if (PatchProxy.applyVoid(this, DetailHeightAdjuster.class, "1")) {
            return;
        }

        LinearLayout detailLayout = component.mDetailLayout;
        // A null field throws an uninitialized-property exception, so both views must be bound
        // before this runs.
        if (detailLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDetailLayout");
            detailLayout = null;
        }
        int measuredHeight = detailLayout.getMeasuredHeight();
        int screenHeight = DimensionUtils.getScreenHeight(component.context());
        FrameLayout firstScrollView = component.mNestedScrollView;
        if (firstScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNestedScrollView");
            firstScrollView = null;
        }
        ViewGroup.LayoutParams layoutParams = firstScrollView.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
        // Example: a 2400 px screen at 3 px per dp gives a cap of 2400 - 900 = 1500. A detail
        // height of 1800 becomes 1500, and one of 1000 stays 1000.
        layoutParams.height = Math.min(
                screenHeight - DimensionUtils.dpToPx(component.context(), 300.0F),
                measuredHeight
        );
        FrameLayout fourthScrollView = component.mNestedScrollView;
        if (fourthScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNestedScrollView");
            fourthScrollView = null;
        }
        // The changed params are set back so the new height is applied in layout.
        fourthScrollView.setLayoutParams(layoutParams);
    }
}
