/*
 * RxJava consumer bound to a work item component. For each FollowRelationEvent it checks that the
 * event's user owns the component's current work. If the owner has no relation yet, it copies the
 * event's relation onto the owner's UserInfo2 and sets the work's notifyItemChange LiveData to
 * true. The component's data is read again at each step, and a null work, user info or LiveData
 * ends that step quietly.
 */
package app.valmedex.color;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.UserInfo2;

import io.reactivex.functions.Consumer;

import follow.FollowRelationEvent;

/**
 * Fills in the card owner's follow relation from a profile's relation (FollowRelationEvent), but only when none is set yet.
 */
public final class FollowRelationInitializer<T> implements Consumer {
    public final WorkItemComponent component;

    public FollowRelationInitializer(WorkItemComponent workItemComponent) {
        this.component = workItemComponent;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast throws ClassCastException if the stream delivers anything other than a
        // FollowRelationEvent.
        FollowRelationEvent sessionState2 = (FollowRelationEvent) obj;
        if (PatchProxy.applyVoidOneRefs(sessionState2, this, FollowRelationInitializer.class, "1")) {
            return;
        }
        long sessionId = sessionState2.getUserId();
        Long lValueOf = null;
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) this.component.getData();
        UserInfo2 userInfo = data != null ? data.getUserInfo() : null;
        if (userInfo != null) {
            lValueOf = userInfo.getUserId();
        }
        // Applies only when the event's user id equals the owner's user id. A missing owner id returns
        // here.
        if (lValueOf == null || lValueOf.longValue() != sessionId) {
            return;
        }
        ValmeDexSkitWorkMixData data2 = (ValmeDexSkitWorkMixData) this.component.getData();
        UserInfo2 currentInfo = data2 != null ? data2.getUserInfo() : null;
        // An existing relation, even an empty string, is kept as it is, and no refresh is
        // signalled.
        if (currentInfo != null && currentInfo.getFollowRelation() != null) {
            return;
        }
        ValmeDexSkitWorkMixData data3 = (ValmeDexSkitWorkMixData) this.component.getData();
        UserInfo2 userInfo2 = data3 != null ? data3.getUserInfo() : null;
        if (userInfo2 != null) {
            // Stores the event's relation.
            userInfo2.setFollowRelation(sessionState2.getFollowRelation());
        }
        ValmeDexSkitWorkMixData data4 = (ValmeDexSkitWorkMixData) this.component.getData();
        MutableLiveData<Boolean> notifyItemChange = data4 != null ? data4.getNotifyItemChange() : null;
        if (notifyItemChange == null) {
            return;
        }
        // setValue is LiveData's main-thread setter, so the events must be delivered on the main
        // thread.
        notifyItemChange.setValue(Boolean.TRUE);
    }
}
