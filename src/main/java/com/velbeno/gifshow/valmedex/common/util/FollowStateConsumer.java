package com.velbeno.gifshow.valmedex.common.util;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import follow.FollowRelationEvent;

import io.reactivex.functions.Consumer;

import valmedex.model.UserInfo2;
import valmedex.model.UserInfoWrapper;

/**
 * Posts the relation returned by a relation query as a FollowRelationEvent. It keeps no
 * state, so every query shares the single INSTANCE.
 */
public final class FollowStateConsumer<T> implements Consumer {
    public static final FollowStateConsumer INSTANCE = new FollowStateConsumer<>();

    public FollowStateConsumer() {
        super();
    }

    @Override
    public void accept(Object value) {
        UserInfoWrapper wrapper = (UserInfoWrapper) value;
        if (PatchProxy.applyVoidOneRefs(wrapper, this, FollowStateConsumer.class, "1")) {
            return;
        }
        UserInfo2 data = wrapper.getData();
        FollowRelationEvent event = new FollowRelationEvent();
        event.setUserId(data.getUserId());
        event.setFollowRelation(data.getFollowRelation());
        RxBus.INSTANCE.post(event);
    }
}
