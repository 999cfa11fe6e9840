/*
 * Turns a tap on the follow button into a tap report, a follow or unfollow request, and an update
 * of the shown and stored follow type. The model's current follow type picks which of these
 * happens. The button is disabled before each request, and PersonTitleFollowCallback enables it
 * again when the request ends. For a one-way follow, the request and the update are left to
 * PersonTitleUnfollowConfirmListener, which runs from the confirmation dialog.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.context.AppContextHolder;
import app.evmero.report.EvmeroLogger;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Follow button of the person title. It reports the tap, then moves the follow relation one step
 * and shows the new state at once, before the server replies. Cancelling a one-way follow asks
 * for confirmation first.
 */
public final class PersonTitleFollowClickListener implements View.OnClickListener {
    public final PersonTitleComponent component;
    public final PersonTitleComponent.PersonTitleModel model;

    public PersonTitleFollowClickListener(PersonTitleComponent component, PersonTitleComponent.PersonTitleModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        String followType = model.getFollowType().getValue();
        // The report type is FOLLOW for no relation, FOLLOWED for a one-way or two-way follow, and
        // empty for any other value, including FOLLOW_BACKWARD and a null type.
        String type = ValmeDexFollowType.NO_FOLLOW_RELATION.getValue().equals(followType) ? "FOLLOW"
                : (ValmeDexFollowType.FOLLOW_FORWARD.getValue().equals(followType)
                        || ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue().equals(followType)) ? "FOLLOWED" : "";
        // The tap is reported before the null checks below, so it is logged even when nothing is
        // sent.
        EvmeroLogger.reportElementEvent(component.getActivity(), "FOLLOW",
                MapsKt.mapOf(TuplesKt.to("type", type), TuplesKt.to("position", "TOP")));
        String userIdText = model.getUserId().getValue();
        // Without a user id or a follow type, the tap sends nothing and leaves the model
        // unchanged.
        if (userIdText == null || followType == null) {
            return;
        }
        // The id text must be a decimal long; any other text throws NumberFormatException here.
        long userId = Long.parseLong(userIdText);
        String scene = ValmeDexFollowScenesType.APP_PROFILE.getValue();
        // One callback serves whichever request is sent below; it only enables the button again.
        PersonTitleFollowCallback callback = new PersonTitleFollowCallback(component);
        ValmeDexFollowType newType = ValmeDexFollowType.NO_FOLLOW_RELATION;
        // Each sending branch disables the button until the callback runs, sends the request with
        // the old follow type, and shows the next state at once: NO_FOLLOW_RELATION becomes
        // FOLLOW_FORWARD, FOLLOW_BACKWARD becomes FOLLOW_BIDIRECTIONAL.
        if (ValmeDexFollowType.NO_FOLLOW_RELATION.getValue().equals(followType)) {
            component.followBtn.setEnabled(false);
            ValmeDexFollowUtils.Companion.followUser(userId, scene, String.valueOf(userId), followType, callback);
            newType = ValmeDexFollowType.FOLLOW_FORWARD;
            component.updateFollowState(newType.getValue());
        } else if (ValmeDexFollowType.FOLLOW_FORWARD.getValue().equals(followType)) {
            FragmentActivity activity = component.getActivity();
            // Without an activity the dialog cannot be built, so the tap stops here.
            if (activity == null) {
                return;
            }
            KSDialog.Builder builder = new KSDialog.Builder(activity);
            builder.addConfig(new DialogStyleConfig());
            builder.addConfig(new DialogAnimationConfig());
            builder.setViewCreator(new PopupInterface.LayoutViewCreator(2131558731));
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);
            builder.setTitleText(AppContextHolder.get().getString(2131830459));
            builder.setPositiveText(AppContextHolder.get().getString(2131830366));
            builder.setNegativeText(AppContextHolder.get().getString(2131830409));
            // The confirm listener gets the old follow type and does the unfollow and the switch
            // to NO_FOLLOW_RELATION itself. Cancelling or closing the dialog leaves the state as
            // it was.
            builder.onPositive(new PersonTitleUnfollowConfirmListener(component, model, userId, scene, followType));
            builder.show();
            EvmeroLogger.reportStatEvent("CANCEL_FOLLOW", MapsKt.emptyMap());
            // The relation is stored by the confirmation, if the user confirms.
            return;
        } else if (ValmeDexFollowType.FOLLOW_BACKWARD.getValue().equals(followType)) {
            component.followBtn.setEnabled(false);
            ValmeDexFollowUtils.Companion.followUser(userId, scene, String.valueOf(userId), followType, callback);
            newType = ValmeDexFollowType.FOLLOW_BIDIRECTIONAL;
            component.updateFollowState(newType.getValue());
        } else if (ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue().equals(followType)) {
            // Unfollowing from a two-way follow leaves FOLLOW_BACKWARD.
            component.followBtn.setEnabled(false);
            ValmeDexFollowUtils.Companion.unfollowUser(userId, scene, String.valueOf(userId), followType, callback);
            newType = ValmeDexFollowType.FOLLOW_BACKWARD;
            component.updateFollowState(newType.getValue());
        }
        // SELF and unknown values send nothing and store NO_FOLLOW_RELATION, as the title bar does.
        model.getFollowType().setValue(newType.getValue());
    }
}
