/*
 * Centers a chosen child horizontally within a HorizontalScrollView, reading sizes from the
 * target, the scroll view and the component's content view when it runs.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.kwai.robust.PatchProxy;

// Scrolls so that the target view is centered, clamped to the scrollable range.
public final class ScrollToSelectedRunnable implements Runnable {
  public final View target;
  public final HorizontalScrollView scrollView;
  public final ValmeDexImageChangeViewComponent component;

  public ScrollToSelectedRunnable(View view, HorizontalScrollView horizontalScrollView, ValmeDexImageChangeViewComponent valmeDexImageChangeViewComponent) {
    this.target = view;
    this.scrollView = horizontalScrollView;
    this.component = valmeDexImageChangeViewComponent;
  }

  @Override
  public void run() {
    if (PatchProxy.applyVoid(this, ScrollToSelectedRunnable.class, "1")) {
      return;
    }
    // Widths are zero before layout, so the scroll is skipped rather than computed from
    // meaningless sizes.
    if (this.target.getWidth() > 0 && this.scrollView.getWidth() > 0) {
      // Content narrower than the viewport gives a negative difference, so the maximum scroll is
      // floored at zero.
      int maxScroll = kotlin.ranges.RangesKt.coerceAtLeast(this.component.getContentView().getWidth() - this.scrollView.getWidth(), 0);
      // Example: content 1000 and scroll view 400 give a maximum of 600; a target at left 800 with
      // width 100 asks for 850 - 200 = 650, which is clamped to 600.
      this.scrollView.smoothScrollTo(kotlin.ranges.RangesKt.coerceIn(this.target.getLeft() + (this.target.getWidth() / 2) - (this.scrollView.getWidth() / 2), 0, maxScroll), 0);
    }
  }
}
