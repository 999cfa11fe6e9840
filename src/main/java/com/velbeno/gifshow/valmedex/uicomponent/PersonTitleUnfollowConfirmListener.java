/*
 * Runs the unfollow that the user confirmed in the dialog PersonTitleFollowClickListener opens for
 * a one-way follow. It uses the user id, scene and follow type that listener captured at tap time.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import popup.dialog.DialogViewCallback;

/**
 * Positive button of the unfollow confirmation in the person title: sends the unfollow, then
 * shows and stores NO_FOLLOW_RELATION without waiting for the reply.
 */
public final class PersonTitleUnfollowConfirmListener implements DialogViewCallback {
    public final PersonTitleComponent component;
    public final PersonTitleComponent.PersonTitleModel model;
    public final long userId;
    public final String scene;
    /**
     * The follow type before the unfollow, passed on unchanged to the request.
     */
    public final String followType;

    public PersonTitleUnfollowConfirmListener(PersonTitleComponent component, PersonTitleComponent.PersonTitleModel model,
            long userId, String scene, String followType) {
        this.component = component;
        this.model = model;
        this.userId = userId;
        this.scene = scene;
        this.followType = followType;
    }

    @Override
    public void onAction(KSDialog dialog, View view) {
        // Disabled until PersonTitleFollowCallback hears back, so the button cannot start a second
        // request meanwhile.
        component.followBtn.setEnabled(false);
        ValmeDexFollowUtils.Companion.unfollowUser(userId, scene, String.valueOf(userId), followType,
                new PersonTitleFollowCallback(component));
        // Both the title and the model are set, so a later tap takes the no-relation follow path.
        String noRelation = ValmeDexFollowType.NO_FOLLOW_RELATION.getValue();
        component.updateFollowState(noRelation);
        model.getFollowType().setValue(noRelation);
    }
}
