/*
 * Keeps the reco card in step with follow-state change events. Each event's followed user id and
 * follow state are turned into a relation value. That value is written into the adapter entry for
 * that user and applied to the card's follow button.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import valmedex.recocard.RecommendUserAdapter;
import io.reactivex.functions.Consumer;
import event.FollowStateChangedEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RecoUserBindConsumer<T> implements Consumer {
    public final ValmeDexFeedRecoCardComponent component;

    public RecoUserBindConsumer(ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent) {
        this.component = valmeDexFeedRecoCardComponent;
    }

    @Override // ph2.Consumer
    public void accept(Object obj) {
        FollowStateChangedEvent userProfile = (FollowStateChangedEvent) obj;
        if (PatchProxy.applyVoidOneRefs(userProfile, this, RecoUserBindConsumer.class, "1")) {
            return;
        }
        long followUserId = userProfile.followingUserId;
        String relationValue = ValmeDexFollowUtils.Companion.toRelationValue(userProfile.followState);
        // mRecoUserAdapter is late-initialised; an event that arrives before it is set throws
        // UninitializedPropertyAccessException.
        RecommendUserAdapter recommendUserAdapter = this.component.mRecoUserAdapter;
        if (recommendUserAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
            recommendUserAdapter = null;
        }
        recommendUserAdapter.updateFollowRelation(followUserId, relationValue);
        // The button takes the event's relation whichever user the event concerns.
        this.component.updateFollowButton(relationValue);
    }
}
