/*
 * Handles a click on the title bar's follow button in two separately guarded steps. It first
 * reports a FOLLOW element whose type comes from the model's current followType. It then parses
 * the model's userId and, depending on followType, sends a follow or unfollow request through
 * OfflineOptions. It redraws the button through updateFollowState before any callback has run, and
 * writes the expected next relation back into the model's followType. Cancelling a one-way follow
 * takes a different path: it goes through a confirmation dialog and leaves the model unchanged
 * here.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;
import android.widget.Button;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.OfflineOptions;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Ref;

import kotlin.collections.MapsKt;

import valmedex.ConfirmPopupHelper;
import valmedex.FollowCancelAction;
import valmedex.FollowRequestCallback;

import evmero.report.ValmeDexReporter;

public final class FollowClickListener implements View.OnClickListener {
    public final ValmeDexTitleBarComponent component;
    public final ValmeDexTitleBarComponent.TitleBarModel model;

    public FollowClickListener(ValmeDexTitleBarComponent valmeDexTitleBarComponent, ValmeDexTitleBarComponent.TitleBarModel titleBarModel) {
        this.component = valmeDexTitleBarComponent;
        this.model = titleBarModel;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, FollowClickListener.class, "1")) {
            ValmeDexTitleBarComponent valmeDexTitleBarComponent = this.component;
            Object value = this.model.getFollowType().getValue();
            // The String cast assumes followType holds a String. When PatchProxy handles id 2,
            // only the report is skipped and the follow step still runs.
            if (!PatchProxy.applyVoidOneRefs((String) value, valmeDexTitleBarComponent, ValmeDexTitleBarComponent.class, "2")) {
                // Maps the relation to a reported type. NO_FOLLOW_RELATION gives FOLLOW,
                // FOLLOW_FORWARD or FOLLOW_BIDIRECTIONAL gives FOLLOWED, and anything else gives
                // an empty string, FOLLOW_BACKWARD included.
                String type = ValmeDexFollowType.NO_FOLLOW_RELATION.getValue().equals(value) ? "FOLLOW" : (ValmeDexFollowType.FOLLOW_FORWARD.getValue().equals(value) || ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue().equals(value)) ? "FOLLOWED" : "";
                ValmeDexReporter.reportElement(valmeDexTitleBarComponent.getActivity(), "FOLLOW", MapsKt.mapOf(TuplesKt.to("type", type), TuplesKt.to("position", "TOP")));
            }
            String userIdText = (String) this.model.getUserId().getValue();
            // A null userId skips the follow step. Any other value must be a decimal long, because
            // parseLong throws NumberFormatException otherwise, and that includes the model's
            // empty default.
            if (userIdText != null) {
                long parseLong = Long.parseLong(userIdText);
                String followType = (String) this.model.getFollowType().getValue();
                if (followType != null) {
                    ValmeDexTitleBarComponent titleBar = this.component;
                    // When PatchProxy handles id 4, no request is sent and the model is not
                    // written.
                    if (!PatchProxy.applyVoidObjectLong(ValmeDexTitleBarComponent.class, "4", titleBar, followType, parseLong)) {
                        String scene = ValmeDexFollowScenesType.APP_PROFILE.getValue();
                        String userIdString = String.valueOf(parseLong);
                        // The Kotlin ObjectRef is a mutable box, so FollowCancelAction can share
                        // the same slot. It starts as NO_FOLLOW_RELATION, and that is the value
                        // written back when no branch changes it.
                        Ref.ObjectRef newFollowType = new Ref.ObjectRef<>();
                        ValmeDexFollowType valmeDexFollowType = ValmeDexFollowType.NO_FOLLOW_RELATION;
                        newFollowType.element = valmeDexFollowType;
                        FollowRequestCallback callback = new FollowRequestCallback(titleBar);
                        // SELF skips every branch, so it reaches the final write with the box
                        // still holding NO_FOLLOW_RELATION.
                        if (!ValmeDexFollowType.SELF.getValue().equals(followType)) {
                            Button button = null;
                            if (valmeDexFollowType.getValue().equals(followType)) {
                                Button followBtn = titleBar.mFollowBtn;
                                if (followBtn == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                                } else {
                                    button = followBtn;
                                }
                                // The button is disabled before the request is sent. Nothing in
                                // this method enables it again.
                                button.setEnabled(false);
                                OfflineOptions.INSTANCE.follow(parseLong, scene, userIdString, followType, callback);
                                // No relation becomes FOLLOW_FORWARD at once, before the request
                                // callback has run.
                                newFollowType.element = ValmeDexFollowType.FOLLOW_FORWARD;
                                titleBar.updateFollowState(ValmeDexFollowType.FOLLOW_FORWARD.getValue());
                            } else if (ValmeDexFollowType.FOLLOW_FORWARD.getValue().equals(followType)) {
                                androidx.fragment.app.FragmentActivity activity = titleBar.getActivity();
                                // Without an activity no dialog can be shown, so the click is
                                // dropped with no report and no model write.
                                if (activity == null) {
                                    return;
                                }
                                // The dialog receives the request data, the callback and the
                                // ObjectRef through FollowCancelAction. UnitSupplier is passed as
                                // the third argument.
                                ConfirmPopupHelper.instance.showConfirmDialog(activity, new FollowCancelAction(titleBar, parseLong, scene, userIdString, followType, callback, newFollowType, activity), UnitSupplier.INSTANCE);
                                ValmeDexReporter.INSTANCE.reportUserAction("CANCEL_FOLLOW", MapsKt.emptyMap());
                                // Returns before the shared write, so at this point the model
                                // still holds FOLLOW_FORWARD.
                                return;
                            } else if (ValmeDexFollowType.FOLLOW_BACKWARD.getValue().equals(followType)) {
                                Button followBtn = titleBar.mFollowBtn;
                                if (followBtn == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                                } else {
                                    button = followBtn;
                                }
                                button.setEnabled(false);
                                OfflineOptions.INSTANCE.follow(parseLong, scene, userIdString, followType, callback);
                                // Following back turns FOLLOW_BACKWARD into FOLLOW_BIDIRECTIONAL.
                                newFollowType.element = ValmeDexFollowType.FOLLOW_BIDIRECTIONAL;
                                titleBar.updateFollowState(ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue());
                            } else if (ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue().equals(followType)) {
                                Button followBtn = titleBar.mFollowBtn;
                                if (followBtn == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                                } else {
                                    button = followBtn;
                                }
                                button.setEnabled(false);
                                // Here unfollow is sent instead of follow, and the state moves
                                // from FOLLOW_BIDIRECTIONAL to FOLLOW_BACKWARD.
                                OfflineOptions.INSTANCE.unfollow(parseLong, scene, userIdString, followType, callback);
                                newFollowType.element = ValmeDexFollowType.FOLLOW_BACKWARD;
                                titleBar.updateFollowState(ValmeDexFollowType.FOLLOW_BACKWARD.getValue());
                            }
                        }
                        ((ValmeDexTitleBarComponent.TitleBarModel) titleBar.getModel()).getFollowType().setValue(((ValmeDexFollowType) newFollowType.element).getValue());
                    }
                }
            }
        }
    }
}
