package com.velbeno.gifshow.valmedex.uicomponent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import event.FollowStateChangedEvent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Syncs the follow button from follow changes (FollowStateChangedEvent). Only an event whose user id equals the model's
 * parsed user id has any effect.
 */
public final class FollowStateConsumer<T> implements Consumer<FollowStateChangedEvent> {
    public final PersonTitleComponent component;
    public final PersonTitleComponent.PersonTitleModel model;

    public FollowStateConsumer(PersonTitleComponent.PersonTitleModel model, PersonTitleComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(FollowStateChangedEvent userProfile) {
        if (PatchProxy.applyVoidOneRefs(userProfile, this, FollowStateConsumer.class, "1")) {
            return;
        }
        Long userId = userProfile.followingUserId;
        String value = this.model.getUserId().getValue();
        if (Intrinsics.areEqual(userId, value != null ? Long.valueOf(Long.parseLong(value)) : null)) {
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            // The button and the model are both derived from the same followState value, through
            // toRelationValue and toFollowType respectively.
            String relationValue = companion.toRelationValue(userProfile.followState);
            this.component.updateFollowState(relationValue);
            this.model.getFollowType().setValue(companion.toFollowType(userProfile.followState).getValue());
        }
    }
}
