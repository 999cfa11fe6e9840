/*
 * Re-applies the like state of the right panel whenever the observed Boolean changes. The
 * Boolean's value is ignored. Each change calls updateLikeState with the model's current work, and
 * nothing happens while the model has no work.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexFeedRightComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexFeedRightComponent.kt\ncom/velbeno/gifshow/valmedex/feed/item/ValmeDexFeedRightComponent$bindData$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,1044:1\n1#2:1045\n*E\n")
public final class RightStateObserver<T> implements Observer {
    public final ValmeDexFeedRightComponent.FeedRightModel viewModel;
    public final ValmeDexFeedRightComponent component;

    public RightStateObserver(ValmeDexFeedRightComponent.FeedRightModel feedRightModel, ValmeDexFeedRightComponent feedRightComponent) {
        this.viewModel = feedRightModel;
        this.component = feedRightComponent;
    }

    @Override
    public void onChanged(Object o) {
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData;
        if (PatchProxy.applyVoidOneRefs((Boolean) o, this, RightStateObserver.class, "1") || (valmeDexSkitWorkMixData = this.viewModel.getWorkData()) == null) {
            return;
        }
        // The work is read at notification time, not at registration, so the latest bound work is
        // the one refreshed.
        this.component.updateLikeState(valmeDexSkitWorkMixData);
    }
}
