/*
 * Reacts to a SessionState2 event that carries a user id. When that id equals the author id in
 * this feed item's work data, it fills in the author's follow relation if it is still unset. It
 * then pushes the work data into the right-actions state, enables that state and signals through
 * the work data's notifyItemChange LiveData that the item changed. Events about other users leave
 * everything as it is.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import functions.EventConsumer;
import valmedex.model.UserInfo2;
import user.session.SessionState2;

public final class FollowEventConsumer<T> implements EventConsumer {
    public final ValmeDexFeedItemComponent presenter;

    public FollowEventConsumer(ValmeDexFeedItemComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        SessionState2 sessionState2 = (SessionState2) o;
        if (PatchProxy.applyVoidOneRefs(sessionState2, this, FollowEventConsumer.class, "1")) return;
        // getSessionId is compared as a long with the author's user id; missing work data or user
        // info counts as no match.
        long userId = sessionState2.getSessionId();
        ValmeDexSkitWorkMixData workMixData = (ValmeDexSkitWorkMixData) this.presenter.getWorkData();
        boolean b1 = false;
        if (workMixData != null) {
            UserInfo2 user = workMixData.getUserInfo();
            if (user != null) {
                b1 = user.getUserId() == userId;
            }
        }
        // Only react to events about the author of this item
        if (b1) {
            ValmeDexSkitWorkMixData workMixData2 = (ValmeDexSkitWorkMixData) this.presenter.getWorkData();
            UserInfo2 userInfo;
            String followRelation;
            if (workMixData2 != null && (userInfo = workMixData2.getUserInfo()) != null) {
                followRelation = userInfo.getFollowRelation();
            } else {
                followRelation = null;
            }
            // An existing follow relation is kept; only a null one is replaced with the event's
            // getDeviceToken value.
            if (followRelation == null) {
                ValmeDexSkitWorkMixData workMixData3 = (ValmeDexSkitWorkMixData) this.presenter.getWorkData();
                if (workMixData3 != null) {
                    UserInfo2 userInfo2 = workMixData3.getUserInfo();
                    if (userInfo2 != null) {
                        userInfo2.setFollowRelation(sessionState2.getDeviceToken());
                    }
                }
            }
            ValmeDexFeedItemComponent presenter = this.presenter;
            // The right actions receive the work data after the relation update above, so they see
            // the filled-in relation.
            presenter.rightActionsState.setWorkData((ValmeDexSkitWorkMixData) presenter.getWorkData());
            MutableLiveData<Boolean> enabledLiveData = this.presenter.rightActionsState.getEnabledLiveData();
            Boolean value = Boolean.TRUE;
            // The same Boolean.TRUE enables the right actions and flags the item change.
            // LiveData.setValue must be called on the main thread.
            enabledLiveData.setValue(value);
            ValmeDexSkitWorkMixData workMixData4 = (ValmeDexSkitWorkMixData) this.presenter.getWorkData();
            if (workMixData4 != null) {
                MutableLiveData<Boolean> mutableLiveData = workMixData4.getNotifyItemChange();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(value);
                }
            }
        }
    }
}
