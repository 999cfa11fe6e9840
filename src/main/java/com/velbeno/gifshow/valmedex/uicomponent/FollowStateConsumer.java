package com.velbeno.gifshow.valmedex.uicomponent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import user.session.UserProfile;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Syncs the follow button from UserProfile events. Only an event whose user id equals the model's
 * parsed user id has any effect.
 */
public final class FollowStateConsumer<T> implements Consumer<UserProfile> {
    public final PersonTitleComponent component;
    public final PersonTitleComponent.PersonTitleModel model;

    public FollowStateConsumer(PersonTitleComponent.PersonTitleModel model, PersonTitleComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(UserProfile userProfile) {
        if (PatchProxy.applyVoidOneRefs(userProfile, this, FollowStateConsumer.class, "1")) {
            return;
        }
        Long userId = userProfile.getUserId();
        String value = this.model.getUserId().getValue();
        if (Intrinsics.areEqual(userId, value != null ? Long.valueOf(Long.parseLong(value)) : null)) {
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            // The button and the model are both derived from the same getRetryCount value, through
            // toRelationValue and toFollowType respectively.
            String relationValue = companion.toRelationValue(userProfile.getRetryCount());
            this.component.updateFollowState(relationValue);
            this.model.getFollowType().setValue(companion.toFollowType(userProfile.getRetryCount()).getValue());
        }
    }
}
