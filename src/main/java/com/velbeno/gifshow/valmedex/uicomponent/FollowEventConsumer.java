package com.velbeno.gifshow.valmedex.uicomponent;

import com.kwai.robust.PatchProxy;

import user.session.SessionState2;

import io.reactivex.functions.Consumer;

/**
 * Syncs the follow button from SessionState2 events whose getSessionId equals the model's parsed
 * user id. Other events are ignored.
 */
public final class FollowEventConsumer<T> implements Consumer<SessionState2> {
    public final PersonTitleComponent component;
    public final PersonTitleComponent.PersonTitleModel model;

    public FollowEventConsumer(PersonTitleComponent.PersonTitleModel model, PersonTitleComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(SessionState2 sessionState2) {
        if (PatchProxy.applyVoidOneRefs(sessionState2, this, FollowEventConsumer.class, "1")) {
            return;
        }
        String value = this.model.getUserId().getValue();
        Long valueOf = value != null ? Long.valueOf(Long.parseLong(value)) : null;
        long sessionId = sessionState2.getSessionId();
        if (valueOf != null && sessionId == valueOf.longValue()) {
            // getDeviceToken is used as the relation value for both the button and the model.
            this.component.updateFollowState(sessionState2.getDeviceToken());
            this.model.getFollowType().setValue(sessionState2.getDeviceToken());
        }
    }
}
