/*
 * Copies the follow relation from RxJava follow-relation events into the author info of a
 * WorkItemComponent's data. It writes only when the event's user id matches the author's id and no
 * relation is stored yet. After writing it sets the data's notifyItemChange LiveData to true so
 * the item can refresh. If a relation is already present, nothing is written and nothing is
 * notified. The data is fetched again at each step, and each step checks for null.
 */
package app.valmedex.workitem;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.UserInfo2;

import follow.FollowRelationEvent;

// Fills in the follow relation of the item's author when it is still missing.
public final class FollowRelationInitializer<T> implements io.reactivex.functions.Consumer {
    public final WorkItemComponent component;

    public FollowRelationInitializer(WorkItemComponent workItemComponent) {
        this.component = workItemComponent;
    }

    /**
     * Runs only when the event's user id (a profile's relation, FollowRelationEvent) equals the author's user id. A missing data, user info or user
     * id skips all work.
     */
    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the stream emits any other type.
        FollowRelationEvent sessionState2 = (FollowRelationEvent) o;
        MutableLiveData<Boolean> notifyItemChange;
        if (PatchProxy.applyVoidOneRefs(sessionState2, this, FollowRelationInitializer.class, "1")) {
            return;
        }
        long sessionId = sessionState2.getUserId();
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) component.getData();
        UserInfo2 userInfo;
        UserInfo2 userInfo2;
        UserInfo2 userInfo3;
        Long userId;
        // The id is unboxed only after the null checks, so a missing user id cannot throw here.
        if (!(data == null || (userInfo = data.getUserInfo()) == null || (userId = userInfo.getUserId()) == null || userId.longValue() != sessionId)) {
            ValmeDexSkitWorkMixData data2 = (ValmeDexSkitWorkMixData) component.getData();
            // Any non-null relation counts as present and stops the update, even an empty string.
            if (((data2 == null || (userInfo2 = data2.getUserInfo()) == null) ? null : userInfo2.getFollowRelation()) == null) {
                ValmeDexSkitWorkMixData data3 = (ValmeDexSkitWorkMixData) component.getData();
                if (!(data3 == null || (userInfo3 = data3.getUserInfo()) == null)) {
                    userInfo3.setFollowRelation(sessionState2.getFollowRelation());
                }
                ValmeDexSkitWorkMixData data4 = (ValmeDexSkitWorkMixData) component.getData();
                // If the data or its notifyItemChange is null at this point, no notification is
                // sent.
                if (data4 == null || (notifyItemChange = data4.getNotifyItemChange()) == null) {
                    return;
                }
                notifyItemChange.setValue(Boolean.TRUE);
            }
        }
    }
}
