package com.velbeno.gifshow.valmedex.uicomponent;

import com.kwai.robust.PatchProxy;

import follow.FollowRelationEvent;

import io.reactivex.functions.Consumer;

/**
 * Syncs the follow button from the profile's relation (FollowRelationEvent) whose user id equals the model's parsed
 * user id. Other events are ignored.
 */
public final class FollowEventConsumer<T> implements Consumer<FollowRelationEvent> {
    public final PersonTitleComponent component;
    public final PersonTitleComponent.PersonTitleModel model;

    public FollowEventConsumer(PersonTitleComponent.PersonTitleModel model, PersonTitleComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(FollowRelationEvent sessionState2) {
        if (PatchProxy.applyVoidOneRefs(sessionState2, this, FollowEventConsumer.class, "1")) {
            return;
        }
        String value = this.model.getUserId().getValue();
        Long valueOf = value != null ? Long.valueOf(Long.parseLong(value)) : null;
        long sessionId = sessionState2.getUserId();
        if (valueOf != null && sessionId == valueOf.longValue()) {
            // The relation is used as the relation value for both the button and the model.
            this.component.updateFollowState(sessionState2.getFollowRelation());
            this.model.getFollowType().setValue(sessionState2.getFollowRelation());
        }
    }
}
