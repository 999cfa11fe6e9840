/*
 * Reacts to an AccountHolder event by passing ActionResult.action to the page fragment at the
 * FOLLOW index. The fragment is looked up through getFragmentAt each time an event arrives, so no
 * page reference is kept here.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import user.session.AccountHolder;

import handlers.ActionResult;

import java.util.Objects;

public final class FollowPageOpenConsumer<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public FollowPageOpenConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        ValmeDexBaseFragment followFragment;
        if (PatchProxy.applyVoidOneRefs((AccountHolder) o, this, FollowPageOpenConsumer.class, "1")) {
            return;
        }
        ValmeDexExploreFragment valmeDexExploreFragment = this.fragment;
        Objects.requireNonNull(valmeDexExploreFragment);
        // Nothing happens when PatchProxy handles the call for the fragment, or when no fragment
        // sits at the follow index.
        if (!PatchProxy.applyVoid(valmeDexExploreFragment, ValmeDexExploreFragment.class, "18") && (followFragment = valmeDexExploreFragment.getFragmentAt(valmeDexExploreFragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW))) != null) {
            followFragment.handleAction(ActionResult.action);
        }
    }
}
