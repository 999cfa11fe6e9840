/*
 * Turns swiping on the explore fragment's view pager off or on from a ViewSettings event. A count
 * of exactly 10002 makes the pager non-scrollable, and every other count makes it scrollable. Each
 * event therefore sets the state outright rather than toggling it.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.viewpager.CustomViewPager;

import io.reactivex.functions.Consumer;

import app.valmedex.state.ViewSettings;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerSwipeConsumer<T> implements Consumer {
    public final ValmeDexExploreFragment fragment;
    
    public ViewPagerSwipeConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
    
    @Override // reactive.Consumer
    public final void accept(Object o) {
        ViewSettings it = (ViewSettings) o;
        if (PatchProxy.applyVoidOneRefs(it, this, ViewPagerSwipeConsumer.class, "1")) {
            return;
        }
        // The early return stops the 10002 case from falling through to the call that turns
        // scrolling back on.
        if (it.count == 10002) {
            CustomViewPager customViewPager = this.fragment.mViewPage;
            // Both branches throw an uninitialized-property exception when mViewPage is still
            // null.
            if (customViewPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
                customViewPager = null;
            }
            customViewPager.setScrollable(false);
            return;
        }
        CustomViewPager customViewPager2 = this.fragment.mViewPage;
        if (customViewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            customViewPager2 = null;
        }
        customViewPager2.setScrollable(true);
    }
}
