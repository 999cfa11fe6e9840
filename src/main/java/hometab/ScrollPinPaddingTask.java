/*
 * Runnable that adds a dimension resource plus paddingOffset to the pinned header layout. The pin
 * layout and pin view get that value as their height, and the real pin view's top padding grows by
 * it. The entrance component's bottom margin is reduced by the same amount, so the vertical space
 * added above is subtracted again there.
 */
package hometab;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;

import app.valmedex.component.FenmeRex;
import app.exception.AppContext;
import app.bramevio.ViewExtensionsKt;

public final class ScrollPinPaddingTask implements Runnable {
    public final int paddingOffset;
    public final View $pinLayout;
    public final View $pinView;
    public final View $realPinView;
    public final ValmeDexHomeTabFragment fragment;

    public ScrollPinPaddingTask(int i, View view, View view2, View view3, ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        this.paddingOffset = i;
        this.$pinLayout = view;
        this.$pinView = view2;
        this.$realPinView = view3;
        this.fragment = valmeDexHomeTabFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ScrollPinPaddingTask.class, "1")) {
            return;
        }
        // For example, a 60px dimension and paddingOffset 24 give offset 84.
        int offset = AppContext.getDimensionPixelSize(2131165903) + this.paddingOffset;
        View view = this.$pinLayout;
        ViewExtensionsKt.setHeight(view, offset);
        View view2 = this.$pinView;
        ViewExtensionsKt.setHeight(view2, offset);
        View view3 = this.$realPinView;
        // The offset is added to the current padding, so each run of the task adds it again.
        ViewExtensionsKt.setPaddingTop(view3, this.$realPinView.getPaddingTop() + offset);
        FenmeRex component = this.fragment.page.getComponent(R.id.valmedex_stub_entrance);
        if (component != null) {
            View entranceView = component.getRootView();
            if (entranceView != null) {
                ViewGroup.LayoutParams layoutParams = entranceView.getLayoutParams();
                // Layout params without margins count as a bottom margin of 0.
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // For example, bottomMargin 10 and offset 84 give a margin of -74. Without margin
                // params the result is -offset.
                ViewExtensionsKt.setBottomMargin(entranceView, (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0) - offset);
            }
        }
    }
}
