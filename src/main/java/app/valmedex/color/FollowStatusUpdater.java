/*
 * RxJava consumer bound to a work item component. When a FollowStateChangedEvent's followingUserId
 * matches the owner of the component's current work, it converts the event's followState to a
 * relation string. It writes that string to the owner's UserInfo2 if it differs from the stored
 * one, then sets the work's notifyItemChange LiveData to true. Every step reads the component's
 * data again and skips when it is null.
 */
package app.valmedex.color;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.UserInfo2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import event.FollowStateChangedEvent;

/**
 * Syncs the card owner's follow relation from a follow change (FollowStateChangedEvent) and asks the list item to
 * refresh.
 */
public final class FollowStatusUpdater<T> implements Consumer {
    public final WorkItemComponent component;

    public FollowStatusUpdater(WorkItemComponent workItemComponent) {
        this.component = workItemComponent;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        FollowStateChangedEvent userProfile = (FollowStateChangedEvent) obj;
        if (PatchProxy.applyVoidOneRefs(userProfile, this, FollowStatusUpdater.class, "1")) {
            return;
        }
        Long userId = userProfile.followingUserId;
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) this.component.getData();
        UserInfo2 ownerInfo = data != null ? data.getUserInfo() : null;
        // Intrinsics.areEqual compares the boxed ids by value and treats two nulls as equal, so an
        // owner with no id matches an event with no followingUserId.
        if (Intrinsics.areEqual(ownerInfo != null ? ownerInfo.getUserId() : null, userId)) {
            ValmeDexSkitWorkMixData data2 = (ValmeDexSkitWorkMixData) this.component.getData();
            UserInfo2 userInfo = data2 != null ? data2.getUserInfo() : null;
            String followRelation = userInfo != null ? userInfo.getFollowRelation() : null;
            if (followRelation == null) {
                // A missing relation is compared as an empty string, so a null stored relation
                // against any non-empty new value counts as a change.
                followRelation = "";
            }
            // The new relation comes from the event's followState via toRelationValue.
            String relationValue = ValmeDexFollowUtils.Companion.toRelationValue(userProfile.followState);
            // An equal relation skips the write but still falls through to the refresh signal
            // below.
            if (!Intrinsics.areEqual(followRelation, relationValue)) {
                // Both the upgrade and the non-upgrade branch store relationValue, so the result
                // of isRelationUpgrade does not change the stored value.
                if (ValmeDexFollowUtils.Companion.isRelationUpgrade(followRelation, relationValue)) {
                    ValmeDexSkitWorkMixData data3 = (ValmeDexSkitWorkMixData) this.component.getData();
                    UserInfo2 userInfo2 = data3 != null ? data3.getUserInfo() : null;
                    if (userInfo2 != null) {
                        userInfo2.setFollowRelation(relationValue);
                    }
                } else {
                    ValmeDexSkitWorkMixData data4 = (ValmeDexSkitWorkMixData) this.component.getData();
                    UserInfo2 userInfo3 = data4 != null ? data4.getUserInfo() : null;
                    if (userInfo3 != null) {
                        userInfo3.setFollowRelation(relationValue);
                    }
                }
            }
            ValmeDexSkitWorkMixData data5 = (ValmeDexSkitWorkMixData) this.component.getData();
            MutableLiveData<Boolean> notifyItemChange = data5 != null ? data5.getNotifyItemChange() : null;
            if (notifyItemChange == null) {
                return;
            }
            // setValue must be called on the main thread.
            notifyItemChange.setValue(Boolean.TRUE);
        }
    }
}
