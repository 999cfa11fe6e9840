/*
 * Forwards page selections from a PageScrollSource to a ValmeDexHorizontalDotsIndicator and
 * ignores scroll offsets and scroll-state changes.
 */
package com.velbeno.gifshow.valmedex.view;

import com.kwai.robust.PatchProxy;

import pager.PageScrollSource;

public final class IndicatorPageListener implements PageScrollSource.PageScrollListener {
    public final ValmeDexHorizontalDotsIndicator indicator;

    public IndicatorPageListener(ValmeDexHorizontalDotsIndicator valmeDexHorizontalDotsIndicator) {
        this.indicator = valmeDexHorizontalDotsIndicator;
    }

    @Override
    public void onPageSelected(int position, int lastPosition) {
        if (PatchProxy.applyVoidIntInt(IndicatorPageListener.class, "1", this, position, lastPosition)) {
            return;
        }
        // Pages wrap onto the dots by modulo, so with dotCount 3 page 4 selects dot 1. dotCount
        // must be nonzero, or the modulo throws ArithmeticException.
        this.indicator.setSelectedPosition(position % this.indicator.dotCount);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
