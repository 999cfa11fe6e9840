/*
 * Keeps a feed item's author follow state in step with user-profile updates. Each profile's user
 * id is compared with the author id of the owner's current feed model. On a match, the derived
 * follow relation is written into the author's user info, the right-side actions state gets the
 * work data and is enabled, and the model's notifyItemChange LiveData is set to TRUE. Profiles for
 * other users are ignored.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.UserInfo2;
import io.reactivex.functions.Consumer;
import user.session.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class FollowStateConsumer<T> implements Consumer {
    public final FeedItemComponent owner;

    public FollowStateConsumer(FeedItemComponent feedItemComponent) {
        this.owner = feedItemComponent;
    }

    @Override // ph2.Consumer
    public void accept(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        if (PatchProxy.applyVoidOneRefs(userProfile, this, FollowStateConsumer.class, "1")) {
            return;
        }
        Long userId = userProfile.getUserId();
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) this.owner.getFeedModel();
        UserInfo2 userInfo;
        Long ownerId;
        // A missing model or user info gives a null owner id; areEqual then matches only a profile
        // whose id is also null.
        if (valmeDexSkitWorkMixData != null && (userInfo = valmeDexSkitWorkMixData.getUserInfo()) != null) {
            ownerId = userInfo.getUserId();
        } else {
            ownerId = null;
        }
        if (Intrinsics.areEqual(ownerId, userId)) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData2 = (ValmeDexSkitWorkMixData) this.owner.getFeedModel();
            UserInfo2 userInfo2;
            String followRelation;
            // A missing relation is treated as the empty string, so any non-empty derived value
            // counts as a change.
            if (valmeDexSkitWorkMixData2 == null || (userInfo2 = valmeDexSkitWorkMixData2.getUserInfo()) == null
                    || (followRelation = userInfo2.getFollowRelation()) == null) {
                followRelation = "";
            }
            // The new relation comes from the profile's getRetryCount value, converted by
            // toRelationValue.
            String relationValue = ValmeDexFollowUtils.Companion.toRelationValue(userProfile.getRetryCount());
            // When the stored and derived relations already match, nothing is written, but the
            // actions-state and notify steps below still run.
            if (!Intrinsics.areEqual(followRelation, relationValue)) {
                if (ValmeDexFollowUtils.Companion.isRelationUpgrade(followRelation, relationValue)) {
                    ValmeDexSkitWorkMixData valmeDexSkitWorkMixData3 = (ValmeDexSkitWorkMixData) this.owner.getFeedModel();
                    if (valmeDexSkitWorkMixData3 != null) {
                        UserInfo2 userInfo3 = valmeDexSkitWorkMixData3.getUserInfo();
                        if (userInfo3 != null) {
                            userInfo3.setFollowRelation(relationValue);
                        }
                    }
                } else {
                    ValmeDexSkitWorkMixData valmeDexSkitWorkMixData4 = (ValmeDexSkitWorkMixData) this.owner.getFeedModel();
                    if (valmeDexSkitWorkMixData4 != null) {
                        UserInfo2 userInfo4 = valmeDexSkitWorkMixData4.getUserInfo();
                        if (userInfo4 != null) {
                            userInfo4.setFollowRelation(relationValue);
                        }
                    }
                }
            }
            FeedItemComponent feedItemComponent = this.owner;
            // The model is re-read here, so setWorkData sees any relation just written.
            feedItemComponent.rightActionsState.setWorkData((ValmeDexSkitWorkMixData) feedItemComponent.getFeedModel());
            // Enabled is set to TRUE on every matching profile, whether or not the relation
            // changed.
            this.owner.rightActionsState.getEnabledLiveData().setValue(Boolean.TRUE);
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData5 = (ValmeDexSkitWorkMixData) this.owner.getFeedModel();
            MutableLiveData<Boolean> notifyItemChange;
            // Without a model or notify LiveData the method ends here, after the actions state has
            // been updated.
            if (valmeDexSkitWorkMixData5 == null || (notifyItemChange = valmeDexSkitWorkMixData5.getNotifyItemChange()) == null) {
                return;
            }
            notifyItemChange.setValue(Boolean.TRUE);
        }
    }
}
