/*
 * Switches the fragment's view pager to the tab named in each incoming ActionResult. The tab field
 * becomes a page index through getPageIndex, and the switch happens at once, with no animation.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;

import kotlin.jvm.internal.Intrinsics;

import events.ActionResult;

public final class TabSwitchConsumer<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public TabSwitchConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        ActionResult actionResult = (ActionResult) o;
        if (PatchProxy.applyVoidOneRefs(actionResult, this, TabSwitchConsumer.class, "1")) {
            // A true result from PatchProxy skips the tab switch.
            return;
        }
        CommonLogViewPager commonLogViewPager = this.fragment.mViewPage;
        if (commonLogViewPager == null) {
            // An unset pager throws here rather than reaching setCurrentItem.
            Intrinsics.throwUninitializedPropertyAccessException("mViewPage");
            commonLogViewPager = null;
        }
        commonLogViewPager.setCurrentItem(this.fragment.getPageIndex(actionResult.tab), false);
    }
}
