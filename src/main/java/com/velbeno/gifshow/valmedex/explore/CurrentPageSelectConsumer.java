package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;

import gl2.l0_2;

import app.valmedex.session.SessionPlaceholder;

/**
 * Returns the pager to the default page, without animation, whenever the session event arrives;
 * the event value itself is not read.
 */
public final class CurrentPageSelectConsumer<T> implements wj2.g_2 {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public CurrentPageSelectConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((SessionPlaceholder) o, this, CurrentPageSelectConsumer.class, "1")) {
            return;
        }
        CommonLogViewPager commonLogViewPager = this.fragment.mViewPage;
        if (commonLogViewPager == null) {
            l0_2.S("mViewPage");
            commonLogViewPager = null;
        }
        // mDefaultPageIndex is read when the event arrives, not when this consumer is built.
        commonLogViewPager.setCurrentItem(this.fragment.mDefaultPageIndex, false);
    }
}
