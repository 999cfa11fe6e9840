/*
 * Listens for ReloadEvent values and moves the fragment's view pager back to its default page. The
 * pager and mDefaultPageIndex are read from the fragment each time an event arrives, so the
 * handler uses whatever those fields hold at that moment.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;

import kotlin.jvm.internal.Intrinsics;

import user.session.ReloadEvent;

public final class CurrentPageSelectConsumer<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public CurrentPageSelectConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        // When PatchProxy reports that it has handled the call, the rest of the body is skipped.
        if (PatchProxy.applyVoidOneRefs((ReloadEvent) o, this, CurrentPageSelectConsumer.class, "1")) {
            return;
        }
        CommonLogViewPager commonLogViewPager = this.fragment.mViewPage;
        if (commonLogViewPager == null) {
            // This call throws when the pager was never set, so a null pager never reaches
            // setCurrentItem.
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            commonLogViewPager = null;
        }
        // Passing false switches the page at once, with no smooth scroll.
        commonLogViewPager.setCurrentItem(this.fragment.mDefaultPageIndex, false);
    }
}
