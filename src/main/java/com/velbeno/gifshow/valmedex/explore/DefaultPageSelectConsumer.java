/*
 * Listens for OmniEditAction values and moves the fragment's view pager to mDefaultPageIndex. It
 * reads both fields from the fragment when each event arrives.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;

import kotlin.jvm.internal.Intrinsics;

import events.OmniEditAction;

public final class DefaultPageSelectConsumer<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public DefaultPageSelectConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        // A true result from PatchProxy ends the call before the pager is touched.
        if (PatchProxy.applyVoidOneRefs((OmniEditAction) o, this, DefaultPageSelectConsumer.class, "1")) {
            return;
        }
        CommonLogViewPager commonLogViewPager = this.fragment.mViewPage;
        if (commonLogViewPager == null) {
            // This call throws when mViewPage is unset, so setCurrentItem never receives a null
            // pager.
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            commonLogViewPager = null;
        }
        // Passing false skips the scroll animation, so the default page appears at once.
        commonLogViewPager.setCurrentItem(this.fragment.mDefaultPageIndex, false);
    }
}
