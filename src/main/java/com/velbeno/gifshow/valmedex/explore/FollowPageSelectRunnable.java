/*
 * A Runnable that moves the fragment's view pager straight to the follow page. The follow index is
 * resolved through getPageIndex when the Runnable runs, not when it is built.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class FollowPageSelectRunnable implements Runnable {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public FollowPageSelectRunnable(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, FollowPageSelectRunnable.class, "1")) {
            return;
        }
        CommonLogViewPager commonLogViewPager = this.fragment.mViewPage;
        if (commonLogViewPager == null) {
            // An unset pager throws here instead of passing null on to setCurrentItem.
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            commonLogViewPager = null;
        }
        // Passing false makes the switch immediate, with no scroll animation.
        commonLogViewPager.setCurrentItem(this.fragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW), false);
    }
}
