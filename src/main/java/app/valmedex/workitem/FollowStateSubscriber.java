/*
 * Keeps the author follow relation in a WorkItemComponent's data in step with follow-state change
 * events from an RxJava stream. It handles only events whose followingUserId equals the author's
 * user id. For those, it converts followState with ValmeDexFollowUtils.toRelationValue and stores
 * the result if it differs from the current relation. It then sets notifyItemChange to true
 * whenever that LiveData is available. Events for other users leave the data untouched.
 */
package app.valmedex.workitem;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.UserInfo2;

import event.FollowStateChangedEvent;

// Syncs the item's follow relation when the follow state of its author changes.
public final class FollowStateSubscriber<T> implements io.reactivex.functions.Consumer {
    public final WorkItemComponent component;

    public FollowStateSubscriber(WorkItemComponent workItemComponent) {
        this.component = workItemComponent;
    }

    /**
     * The cast fails if the stream emits anything other than a FollowStateChangedEvent. When PatchProxy
     * handles the call it returns true and the body is skipped.
     */
    @Override
    public void accept(Object o) {
        FollowStateChangedEvent userProfile = (FollowStateChangedEvent) o;
        if (PatchProxy.applyVoidOneRefs(userProfile, this, FollowStateSubscriber.class, "1")) {
            return;
        }
        Long userId = userProfile.followingUserId;
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) component.getData();
        UserInfo2 userInfo;
        UserInfo2 userInfo2;
        String followRelation;
        MutableLiveData<Boolean> notifyItemChange;
        // Intrinsics.areEqual is null-safe, so a null followingUserId matches when the author id
        // is null or cannot be reached. That case stores nothing without user info, but it can
        // still notify.
        if (Intrinsics.areEqual((data == null || (userInfo = data.getUserInfo()) == null) ? null : userInfo.getUserId(), userId)) {
            ValmeDexSkitWorkMixData data2 = (ValmeDexSkitWorkMixData) component.getData();
            // A missing relation is read as the empty string, so an event that converts to an
            // empty value writes nothing.
            String currentRelation = (data2 == null || (userInfo2 = data2.getUserInfo()) == null || (followRelation = userInfo2.getFollowRelation()) == null) ? "" : followRelation;
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            String relationValue = companion.toRelationValue(userProfile.followState);
            if (!Intrinsics.areEqual(currentRelation, relationValue)) {
                // isRelationUpgrade chooses the branch. Each branch writes relationValue only when
                // user info is present.
                if (companion.isRelationUpgrade(currentRelation, relationValue)) {
                    ValmeDexSkitWorkMixData data3 = (ValmeDexSkitWorkMixData) component.getData();
                    if (!(data3 == null || (userInfo = data3.getUserInfo()) == null)) {
                        userInfo.setFollowRelation(relationValue);
                    }
                } else {
                    ValmeDexSkitWorkMixData data4 = (ValmeDexSkitWorkMixData) component.getData();
                    if (!(data4 == null || (userInfo2 = data4.getUserInfo()) == null)) {
                        userInfo2.setFollowRelation(relationValue);
                    }
                }
            }
            // The notification goes out for every matching event, including one whose relation did
            // not change.
            ValmeDexSkitWorkMixData data5 = (ValmeDexSkitWorkMixData) component.getData();
            if (data5 != null && (notifyItemChange = data5.getNotifyItemChange()) != null) {
                notifyItemChange.setValue(Boolean.TRUE);
            }
        }
    }
}
