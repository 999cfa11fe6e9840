/*
 * ViewPager2 callback that has the fragment report its pending page on each page selection; the
 * selected position itself is not passed on.
 */
package com.velbeno.gifshow.valmedex.feed;

import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ValmeDexHomeFeedFragment fragment;

    public PageChangeCallback(ValmeDexHomeFeedFragment valmeDexHomeFeedFragment) {
        this.fragment = valmeDexHomeFeedFragment;
    }

    @Override
    public void onPageSelected(int i2) {
        if (!PatchProxy.applyVoidInt(PageChangeCallback.class, "1", this, i2)) {
            this.fragment.reportPendingPage();
        }
    }
}
