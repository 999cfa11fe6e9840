/*
 * Runs a deferred work update behind login whenever the right-panel model's loading flag is true,
 * then clears the flag. The observed Boolean is only passed to the patch check; the decision comes
 * from getLoadingLiveData().
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.DeferredWorkUpdate;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.LoginHelper;

public final class PendingActionObserver<T> implements Observer {
    public final ValmeDexFeedRightComponent.FeedRightModel viewModel;
    public final ValmeDexFeedRightComponent component;

    public PendingActionObserver(ValmeDexFeedRightComponent.FeedRightModel feedRightModel, ValmeDexFeedRightComponent feedRightComponent) {
        this.viewModel = feedRightModel;
        this.component = feedRightComponent;
    }

    @Override
    public void onChanged(Object o) {
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData;
        if (PatchProxy.applyVoidOneRefs((Boolean) o, this, PendingActionObserver.class, "1")) {
            return;
        }
        // The flag is reset to false even when there is no work data, so a stale true cannot start
        // a later login request.
        if (Intrinsics.areEqual(this.viewModel.getLoadingLiveData().getValue(), Boolean.TRUE)) {
            if ((valmeDexSkitWorkMixData = this.viewModel.getWorkData()) != null) {
                LoginHelper.INSTANCE.requireLogin(this.component.context(), new DeferredWorkUpdate(this.component, valmeDexSkitWorkMixData));
            }
            this.viewModel.getLoadingLiveData().setValue(false);
        }
    }
}
