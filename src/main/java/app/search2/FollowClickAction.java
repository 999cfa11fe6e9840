/*
 * Handles a tap on the follow button of a searched user. It reads the user's id and follow
 * relation from the mix data, picks a request from that relation, and updates the button label
 * before the request returns. Following from no relation or a backward relation, and unfollowing a
 * bidirectional one, go straight to ValmeDexFollowUtils. Unfollowing a forward relation first asks
 * for confirmation in a dialog whose positive button runs CancelFollowDialogListener.
 * FollowCallback receives each request's outcome and re-enables the button either way, while the
 * holders created on each click are shared with the dialog listener.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.exception.AppContext;
import app.evmero.report.EvmeroLogger;

import app.bridge2.BridgeCallback;

import kotlin.collections.MapsKt;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;
import com.velbeno.gifshow.valmedex.search.result.SearchBigUserComponent;


import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import popup.dialog.DialogViewCallback;

import info.FollowStateResult;

import valmedex.model.UserInfo2;

public final class FollowClickAction implements Runnable {

    /**
     * Search result entry whose reco user profile supplies both the user id and the follow
     * relation; it is read again on every run.
     */
    public final ValmeDexSkitWorkMixData mixData;

    /**
     * Owns the follow button and updateFollowButton, which every branch of run and both nested
     * classes use.
     */
    public final SearchBigUserComponent resultFragment;

    public FollowClickAction(ValmeDexSkitWorkMixData mixData, SearchBigUserComponent resultFragment) {
        this.mixData = mixData;
        this.resultFragment = resultFragment;
    }

    @Override
    public void run() {
        // PatchProxy gets the first chance to handle the call; a true result ends the method
        // before any data is read.
        if (PatchProxy.applyVoid(this, FollowClickAction.class, "1")) {
            return;
        }
        ValmeDexWorkWrap.RecoUserInfo recoUser = mixData.getRecoUser();
        // The id stays 0 when the reco user or its profile is missing, and any request then goes
        // out with 0 and "0".
        long userId = 0;
        if (recoUser != null) {
            UserInfo2 userProfile2 = recoUser.getUserProfile();
            if (userProfile2 != null) {
                userId = userProfile2.getUserId();
            }
        }
        // A mutable holder, so the relation can be rewritten below and still be read later by the
        // dialog listener, which receives the same holder.
        Ref.ObjectRef<String> followRelationRef = new Ref.ObjectRef<>();
        String followRelation = null;
        // The reco user is read a second time with the same null checks; a missing user or profile
        // leaves the relation null.
        ValmeDexWorkWrap.RecoUserInfo recoUser2 = mixData.getRecoUser();
        if (recoUser2 != null) {
            UserInfo2 userProfile = recoUser2.getUserProfile();
            if (userProfile != null) {
                followRelation = userProfile.getFollowRelation();
            }
        }
        followRelationRef.element = followRelation;
        // For example, userId 12345 gives "12345"; the request gets both the number and this
        // string.
        String userIdString = String.valueOf(userId);
        String sceneValue = ValmeDexFollowScenesType.APP_SEARCH_USER.getValue();
        // Starts empty; each branch that sends a request assigns the type whose value becomes the
        // new button label, and the dialog listener later assigns NO_FOLLOW_RELATION.
        Ref.ObjectRef<ValmeDexFollowType> followTypeRef = new Ref.ObjectRef<>();
        // A null or empty relation is treated as no relation. For example, "" becomes the
        // NO_FOLLOW_RELATION value and falls into the follow branch below.
        if ((((CharSequence) followRelationRef.element) == null || ((CharSequence) followRelationRef.element).length() == 0 ? 1 : 0) != 0) {
            followRelationRef.element = ValmeDexFollowType.NO_FOLLOW_RELATION.getValue();
        }

        // One callback per click, shared by the direct requests and the request sent from the
        // dialog.
        FollowCallback followCallback = new FollowCallback(resultFragment);
        String currentRelation = (String) followRelationRef.element;
        // The SELF relation sends no request and only re-enables the button.
        if (Intrinsics.areEqual(currentRelation, ValmeDexFollowType.SELF.getValue())) {
            TextView followButton = resultFragment.followButton;
            // Throws if the button was never set, so setEnabled below never sees null; the same
            // guard recurs in every branch.
            if (followButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            }
            followButton.setEnabled(true);
        } else if (Intrinsics.areEqual(currentRelation, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
            // The request carries the relation as it was before the tap, here the no-relation
            // value.
            ValmeDexFollowUtils.Companion.followUser(userId, sceneValue, userIdString, (String) followRelationRef.element, followCallback);

            // The label changes at once rather than in FollowCallback, which only re-enables the
            // button, so the new label stays whatever the request's outcome.
            followTypeRef.element = ValmeDexFollowType.FOLLOW_FORWARD;
            resultFragment.updateFollowButton(followTypeRef.element.getValue());
        } else if (Intrinsics.areEqual(currentRelation, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
            // For a forward relation no request is sent here. The button is re-enabled, and
            // unfollowing waits for the dialog's positive button.
            TextView followButton = resultFragment.followButton;
            if (followButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            }
            followButton.setEnabled(true);
            FragmentActivity host = resultFragment.getActivity();
            // Without a host activity no dialog is built and no stat event is reported.
            if (host != null) {
                KSDialog.Builder builder = new KSDialog.Builder(host);

                builder.addConfig(new DialogStyleConfig());
                builder.addConfig(new DialogAnimationConfig());
                builder.setViewCreator(new PopupInterface.LayoutViewCreator(2131558786));
                builder.setCancelable(true);
                builder.setCanceledOnTouchOutside(true);
                builder.setContentText(AppContext.getString(2131832100));
                builder.setPositiveText(AppContext.getString(2131831969));
                builder.setNegativeText(AppContext.getString(2131832030));
                // The listener gets every value needed to unfollow later, including the two
                // holders shared with this method.
                builder.onPositive(new CancelFollowDialogListener(resultFragment, userId, sceneValue, userIdString, followRelationRef, followCallback, followTypeRef, host));
                builder.show();
                // Reported when the dialog is shown, not when it is confirmed; confirming reports
                // a separate page event.
                EvmeroLogger.reportStatEvent("CANCEL_FOLLOW", MapsKt.emptyMap());
            }
        } else if (Intrinsics.areEqual(currentRelation, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
            // A backward relation becomes bidirectional after the follow request.
            ValmeDexFollowUtils.Companion.followUser(userId, sceneValue, userIdString, (String) followRelationRef.element, followCallback);
            followTypeRef.element = ValmeDexFollowType.FOLLOW_BIDIRECTIONAL;
            resultFragment.updateFollowButton(followTypeRef.element.getValue());
        } else if (Intrinsics.areEqual(currentRelation, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
            // A bidirectional relation is unfollowed without a dialog, and the label falls back to
            // the backward relation.
            ValmeDexFollowUtils.Companion.unfollowUser(userId, sceneValue, userIdString, (String) followRelationRef.element, followCallback);
            followTypeRef.element = ValmeDexFollowType.FOLLOW_BACKWARD;
            resultFragment.updateFollowButton(followTypeRef.element.getValue());
        } else {
            // Any other relation string sends no request and only re-enables the button.
            TextView followButton = resultFragment.followButton;
            if (followButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            }
            followButton.setEnabled(true);
        }
    }

    /**
     * Positive-button action of the unfollow dialog, holding the values that run captured for that
     * click.
     */
    public static final class CancelFollowDialogListener implements DialogViewCallback {
        public final SearchBigUserComponent component;
        public final long userId;
        public final String sceneValue;
        public final String userIdString;
        /**
         * Nothing else writes this holder after run, so on the tap it holds the FOLLOW_FORWARD
         * value, the only relation that shows the dialog.
         */
        public final Ref.ObjectRef<String> followRelationRef;
        public final FollowCallback followCallback;
        public final Ref.ObjectRef<ValmeDexFollowType> followTypeRef;
        public final FragmentActivity host;

        @Override
        public void onAction(KSDialog dialog, View view) {
            if (PatchProxy.applyVoidTwoRefs(dialog, view, this, CancelFollowDialogListener.class, "1")) {
                return;
            }
            // Both arguments must be non-null or checkNotNullParameter throws, even though neither
            // is used afterwards.
            Intrinsics.checkNotNullParameter(dialog, "<unused var>");
            Intrinsics.checkNotNullParameter(view, "<unused var>");
            TextView followButton = component.followButton;
            if (followButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            }
            // The button stays disabled until FollowCallback re-enables it on success or error.
            followButton.setEnabled(false);
            ValmeDexFollowUtils.Companion.unfollowUser(userId, sceneValue, userIdString, (String) followRelationRef.element, followCallback);
            // Writes into the holder shared with run; the label shows no relation before the
            // request returns.
            followTypeRef.element = ValmeDexFollowType.NO_FOLLOW_RELATION;
            component.updateFollowButton(followTypeRef.element.getValue());
            EvmeroLogger.reportPageEvent(host, "CANCEL_FOLLOW", MapsKt.emptyMap());

        }

        public CancelFollowDialogListener(SearchBigUserComponent component, long userId, String sceneValue, String userIdString, Ref.ObjectRef<String> followRelationRef, FollowCallback followCallback, Ref.ObjectRef<ValmeDexFollowType> followTypeRef, FragmentActivity host) {
            this.component = component;
            this.userId = userId;
            this.sceneValue = sceneValue;
            this.userIdString = userIdString;
            this.followRelationRef = followRelationRef;
            this.followCallback = followCallback;
            this.followTypeRef = followTypeRef;
            this.host = host;
        }
    }

    /**
     * Only re-enables the follow button, whether the request succeeds or fails; the result itself
     * is not read.
     */
    public static final class FollowCallback implements BridgeCallback {
        public final SearchBigUserComponent component;

        public FollowCallback(SearchBigUserComponent searchBigUserComponent) {
            this.component = searchBigUserComponent;
        }

        @Override
        public void onSuccess(Object result) {
            // A result that is not a FollowStateResult throws ClassCastException here.
            if (PatchProxy.applyVoidOneRefs((FollowStateResult) result, this, FollowCallback.class, "1")) {
                return;
            }
            TextView followButton = component.followButton;
            if (followButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            }
            followButton.setEnabled(true);
        }

        @Override
        public void onError(int errorCode, String message, Bundle data) {
            // The error code, message and data go only to the PatchProxy check and are otherwise
            // ignored.
            if (PatchProxy.applyVoidIntObjectObject(FollowCallback.class, "2", this, errorCode, message, data)) {
                return;
            }
            TextView followButton = component.followButton;
            if (followButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            }
            followButton.setEnabled(true);
        }
    }
}
