package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import valmedex.recocard.RecommendUserAdapter;
import io.reactivex.functions.Consumer;
import user.session.UserProfile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes a user's follow relation into both the recommendation adapter and the card.
 */
public final class RecoUserBindConsumer<T> implements Consumer {
    public final ValmeDexFeedRecoCardComponent component;

    public RecoUserBindConsumer(ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent) {
        this.component = valmeDexFeedRecoCardComponent;
    }

    @Override // ph2.Consumer
    public void accept(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        if (PatchProxy.applyVoidOneRefs(userProfile, this, RecoUserBindConsumer.class, "1")) {
            return;
        }
        // A profile without a user id is applied to user 0.
        long followUserId = 0;
        Long userId = userProfile.getUserId();
        if (userId != null) {
            followUserId = userId.longValue();
        }
        // The adapter row and the card get the same mapped value, which keeps the two displays in
        // step.
        String relationValue = ValmeDexFollowUtils.Companion.toRelationValue(userProfile.getRetryCount());
        RecommendUserAdapter recommendUserAdapter = this.component.recoUserAdapter;
        if (recommendUserAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
            recommendUserAdapter = null;
        }
        recommendUserAdapter.updateFollowState(followUserId, relationValue);
        this.component.setFollowRelation(relationValue);
    }
}
