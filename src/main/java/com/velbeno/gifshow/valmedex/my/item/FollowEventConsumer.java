package com.velbeno.gifshow.valmedex.my.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import io.reactivex.functions.Consumer;

import event.FollowStateChangedEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies follow relation changes pushed from elsewhere to this profile. The relation is derived
 * from the event's followState value.
 */
public final class FollowEventConsumer<T> implements Consumer {
    public final ValmeDexUserInfoDataComponent.UserInfoViewModel viewModel;
    public final ValmeDexUserInfoDataComponent component;

    public FollowEventConsumer(ValmeDexUserInfoDataComponent.UserInfoViewModel vm, ValmeDexUserInfoDataComponent component) {
        this.viewModel = vm;
        this.component = component;
    }

    @Override
    public void accept(Object event) {
        FollowStateChangedEvent userProfile = (FollowStateChangedEvent) event;
        // Only events about the user shown here update the follow state
        if (!PatchProxy.applyVoidOneRefs(userProfile, this, FollowEventConsumer.class, "1") && Intrinsics.areEqual(userProfile.followingUserId, this.viewModel.getProfileUserId().getValue())) {
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            String relationValue = companion.toRelationValue(userProfile.followState);
            // The displayed follow state and the view model's follow type are both set from the
            // same followState value, so they stay consistent.
            this.component.updateFollowState(relationValue);
            this.viewModel.setFollowType(companion.toFollowType(userProfile.followState));
        }
    }
}
