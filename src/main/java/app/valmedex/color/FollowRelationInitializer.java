package app.valmedex.color;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.UserInfo2;

import io.reactivex.functions.Consumer;

import user.session.SessionState2;

/**
 * Fills in the card owner's follow relation from session state, but only when none is set yet.
 */
public final class FollowRelationInitializer<T> implements Consumer {
    public final WorkItemComponent component;

    public FollowRelationInitializer(WorkItemComponent workItemComponent) {
        this.component = workItemComponent;
    }

    @Override // ph2.g_2
    public final void accept(Object obj) {
        SessionState2 sessionState2 = (SessionState2) obj;
        if (PatchProxy.applyVoidOneRefs(sessionState2, this, FollowRelationInitializer.class, "1")) {
            return;
        }
        long sessionId = sessionState2.getSessionId();
        Long lValueOf = null;
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) this.component.getData();
        UserInfo2 userInfo = data != null ? data.getUserInfo() : null;
        if (userInfo != null) {
            lValueOf = userInfo.getUserId();
        }
        // Applies only when the session id equals the owner's user id. A missing owner id returns
        // here.
        if (lValueOf == null || lValueOf.longValue() != sessionId) {
            return;
        }
        ValmeDexSkitWorkMixData data2 = (ValmeDexSkitWorkMixData) this.component.getData();
        UserInfo2 currentInfo = data2 != null ? data2.getUserInfo() : null;
        // An existing relation, even an empty string, is never overwritten.
        if (currentInfo != null && currentInfo.getFollowRelation() != null) {
            return;
        }
        ValmeDexSkitWorkMixData data3 = (ValmeDexSkitWorkMixData) this.component.getData();
        UserInfo2 userInfo2 = data3 != null ? data3.getUserInfo() : null;
        if (userInfo2 != null) {
            // Stores the session's getDeviceToken() value as the relation.
            userInfo2.setFollowRelation(sessionState2.getDeviceToken());
        }
        ValmeDexSkitWorkMixData data4 = (ValmeDexSkitWorkMixData) this.component.getData();
        // Reached only after the relation was filled. setValue must run on the main thread.
        MutableLiveData<Boolean> notifyItemChange = data4 != null ? data4.getNotifyItemChange() : null;
        if (notifyItemChange == null) {
            return;
        }
        notifyItemChange.setValue(Boolean.TRUE);
    }
}
