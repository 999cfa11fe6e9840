/*
 * Passes the reward manager's completion callback to the home tab fragment, so that a finished
 * reward flow makes the fragment request login if needed.
 */
package com.velbeno.gifshow.valmedex.home;

import valmedex.reward.ValmeDexRewardManager;

public final class EffectCallbackListener implements ValmeDexRewardManager.SimpleCallback {
    public final ValmeDexHomeTabFragment fragment;

    public EffectCallbackListener(ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        this.fragment = valmeDexHomeTabFragment;
    }

    @Override
    public final void onDone() {
        this.fragment.requestLoginIfNeeded();
    }
}
