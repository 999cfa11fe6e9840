/*
 * Moves the explore fragment's view pager back to its default position whenever a ReloadEvent
 * arrives, with no smooth scroll.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;

import io.reactivex.functions.Consumer;

import user.session.ReloadEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerCurrentItemConsumer<T> implements Consumer {
    public final ValmeDexExploreFragment fragment;
    
    public ViewPagerCurrentItemConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
    
    @Override // reactive.Consumer
    public final void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, ViewPagerCurrentItemConsumer.class, "1")) {
            return;
        }
        CommonLogViewPager commonLogViewPager = this.fragment.mViewPage;
        // mViewPage must be set before events arrive; a null pager throws an
        // uninitialized-property exception.
        if (commonLogViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            commonLogViewPager = null;
        }
        // Passing false jumps straight to mDefaultPosition instead of animating through the tabs
        // in between.
        commonLogViewPager.setCurrentItem(this.fragment.mDefaultPosition, false);
    }
}
