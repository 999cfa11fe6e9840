package com.velbeno.gifshow.valmedex.search.result;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import follow.FollowRelationEvent;

import valmedex.model.UserInfo2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to a session event for the user shown on this big-user card. Nothing changes unless the
 * event's session id equals the card user's id.
 */
public final class FollowUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final SearchBigUserComponent fragment;

    public FollowUpdateConsumer(SearchBigUserComponent searchBigUserComponent) {
        this.fragment = searchBigUserComponent;
    }

    @Override
    public void accept(Object o) {
        FollowRelationEvent sessionState = (FollowRelationEvent) o;
        if (PatchProxy.applyVoidOneRefs(sessionState, this, FollowUpdateConsumer.class, "1")) {
            return;
        }
        // A null item, reco user or profile at any level counts as no match, so the event is
        // ignored.
        long sessionId = sessionState.getUserId();
        ValmeDexSkitWorkMixData currentItem = (ValmeDexSkitWorkMixData) this.fragment.getData();
        // Only react when the event concerns the user shown on this card
        boolean z = false;
        if (currentItem != null) {
            ValmeDexWorkWrap.RecoUserInfo recoUser = currentItem.getRecoUser();
            if (recoUser != null) {
                UserInfo2 userProfile = recoUser.getUserProfile();
                if (userProfile != null && userProfile.getUserId() == sessionId) {
                    z = true;
                }
            }
        }
        if (z) {
            TextView textView = this.fragment.followButton;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                textView = null;
            }
            // Re-enables the follow button for the matching user.
            textView.setEnabled(true);
            // The item data is read again at each step, so every step repeats its own null checks.
            ValmeDexSkitWorkMixData currentItem2 = (ValmeDexSkitWorkMixData) this.fragment.getData();
            ValmeDexWorkWrap.RecoUserInfo recoUser3;
            UserInfo2 userProfile3;
            String followRelation2 = (currentItem2 == null || (recoUser3 = currentItem2.getRecoUser()) == null || (userProfile3 = recoUser3.getUserProfile()) == null) ? null : userProfile3.getFollowRelation();
            // The device token is stored as the follow relation whenever it differs from the one
            // already set. updateFollowStatus below gets the token either way.
            if (followRelation2 == null || !followRelation2.equals(sessionState.getFollowRelation())) {
                ValmeDexSkitWorkMixData currentItem3 = (ValmeDexSkitWorkMixData) this.fragment.getData();
                ValmeDexWorkWrap.RecoUserInfo recoUser2;
                UserInfo2 userProfile2;
                if (currentItem3 != null && (recoUser2 = currentItem3.getRecoUser()) != null && (userProfile2 = recoUser2.getUserProfile()) != null) {
                    userProfile2.setFollowRelation(sessionState.getFollowRelation());
                }
            }
            ValmeDexSkitWorkMixData currentItem4 = (ValmeDexSkitWorkMixData) this.fragment.getData();
            // Observers of notifyItemChange are signalled only when the item exists. With no item
            // this step is skipped.
            MutableLiveData<Boolean> notifyItemChange = currentItem4 != null ? currentItem4.getNotifyItemChange() : null;
            if (notifyItemChange != null) {
                notifyItemChange.setValue(Boolean.TRUE);
            }
            this.fragment.updateFollowButton(sessionState.getFollowRelation());
        }
    }
}
