/*
 * Reloads the explore fragment's follow tab when an AccountHolder event arrives, passing
 * EmptyFinishListener as the finish listener.
 */
package com.velbeno.gifshow.valmedex.explore;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import app.valmedex.explore.EmptyFinishListener;

import io.reactivex.functions.Consumer;

import user.session.AccountHolder;

import java.util.Objects;

public final class FollowTabSelectConsumer<T> implements Consumer {
    public final ValmeDexExploreFragment fragment;
    
    public FollowTabSelectConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
    
    @Override // reactive.Consumer
    public final void accept(Object o) {
        // The event value reaches only the PatchProxy guard; the reload itself does not use it.
        if (PatchProxy.applyVoidOneRefs((AccountHolder) o, this, FollowTabSelectConsumer.class, "1")) {
            return;
        }
        ValmeDexExploreFragment exploreFragment = this.fragment;
        Objects.requireNonNull(exploreFragment);
        // A second guard, keyed to the explore fragment, can take over the reload.
        if (PatchProxy.applyVoid(exploreFragment, ValmeDexExploreFragment.class, "18")) {
            return;
        }
        ValmeDexBaseFragment followFragment = exploreFragment.getFragment(exploreFragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW));
        // getFragment may return null for the follow index, and in that case nothing is reloaded.
        if (followFragment != null) {
            followFragment.reload(EmptyFinishListener.INSTANCE);
        }
    }
}
