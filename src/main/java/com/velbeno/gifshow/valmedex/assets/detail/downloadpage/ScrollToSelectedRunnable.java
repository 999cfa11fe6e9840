/*
 * Scrolls the template list so that a tapped item moves into a target band. It compares the item's
 * window coordinates with that band and smooth-scrolls the horizontal scroll view by the
 * difference. It reads the component's scroll view and list container, which must be set up, and
 * it must run after layout so that widths and positions are real.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import util.DimensionUtils;

public final class ScrollToSelectedRunnable implements Runnable {

    public final View target;
    public final ValmeDexDownloadDialogTemplateListComponent component;

    public ScrollToSelectedRunnable(View view, ValmeDexDownloadDialogTemplateListComponent component) {
        this.target = view;
        this.component = component;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ScrollToSelectedRunnable.class, "1")) {
            return;
        }
        int[] itemLoc = new int[2];
        this.target.getLocationInWindow(itemLoc);

        int selectedItemLeft = itemLoc[0];
        // The item's right edge is its left edge plus its width, all in window pixels.
        int selectedItemRight = this.target.getWidth() + selectedItemLeft;

        int[] scrollViewLoc = new int[2];
        if (component.horizontalScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHorizontalScrollView");
        }
        component.horizontalScrollView.getLocationInWindow(scrollViewLoc);
        // Without an activity, the band is the scroll view's window span inset by 12 dp on each
        // side. The right edge sits 12 dp inside because 24 dp is taken from a left edge already
        // moved in by 12 dp.
        int scrollViewLeft = scrollViewLoc[0] + (int) DimensionUtils.dpToPx(component.context(), 12.0F);

        if (component.horizontalScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHorizontalScrollView");
        }
        int scrollViewRight = scrollViewLeft + component.horizontalScrollView.getWidth()
            - (int) DimensionUtils.dpToPx(component.context(), 24.0F);

        // With an activity available, the visible range is centered on the screen.
        android.app.Activity activity = component.getModel().getActivity();
        if (activity != null) {
            View itemView = this.target;
            // Example: a screen width of 1080 px and an item width of 300 px give a band from 390
            // to 690. The band is exactly the item's width, so any item that is not already
            // centered is scrolled toward the center.
            scrollViewLeft = DimensionUtils.getScreenWidth(activity) / 2 - itemView.getWidth() / 2;
            scrollViewRight = DimensionUtils.getScreenWidth(activity) / 2 + itemView.getWidth() / 2;
        }

        boolean scrollViewVisible = true;
        // An item lying wholly inside the band needs no scroll.
        if ((selectedItemLeft >= scrollViewLeft && selectedItemRight <= scrollViewRight)) {
            scrollViewVisible = false;
        }
        if (scrollViewVisible) {
            int deltaScrollX = 0;
            // Example: an item spanning 100 to 400 against the band 390 to 690 gives delta 100 -
            // 390 = -290, a scroll left. An item at 800 to 1100 gives 1100 - 690 = 410.
            if (selectedItemLeft < scrollViewLeft) {
                deltaScrollX = selectedItemLeft - scrollViewLeft;
            } else {
                deltaScrollX = selectedItemRight - scrollViewRight;
            }

            if (component.horizontalScrollView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHorizontalScrollView");
            }
            int totalScrollX = component.horizontalScrollView.getScrollX() + deltaScrollX;
            if (component.selectListContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLlSelectListContainer");
            }

            int mLlSelectListContainerWidth = component.selectListContainer.getWidth();
            int maxValue = mLlSelectListContainerWidth - 0;
            // The target is kept between 0 and the list container's width, so the scroll position
            // never goes negative.
            int finalScrollX = RangesKt.coerceIn(totalScrollX, 0, maxValue);
            if (component.horizontalScrollView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHorizontalScrollView");
            }
            component.horizontalScrollView.smoothScrollTo(finalScrollX, 0);
        }
    }
}
