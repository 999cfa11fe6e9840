/*
 * Turns swiping on or off for the fragment's view pager, based on the code of each incoming
 * DebugSwitch event. Code 10002 makes the pager non-scrollable, and any other code makes it
 * scrollable again.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.viewpager.CustomViewPager;

import kotlin.jvm.internal.Intrinsics;

import events.DebugSwitch;

public final class ViewPagerScrollConsumer<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public ViewPagerScrollConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        DebugSwitch debugSwitch = (DebugSwitch) o;
        if (PatchProxy.applyVoidOneRefs(debugSwitch, this, ViewPagerScrollConsumer.class, "1")) {
            return;
        }
        // For example, code 10002 locks the pager, and a later event with any other code, such as
        // 0, unlocks it.
        if (debugSwitch.code == 10002) {
            CustomViewPager customViewPager = this.fragment.mViewPage;
            if (customViewPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
                customViewPager = null;
            }
            customViewPager.setScrollable(false);
            // This return keeps the unlock step below from undoing the lock.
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
