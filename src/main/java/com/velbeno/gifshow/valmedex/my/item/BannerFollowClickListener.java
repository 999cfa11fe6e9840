/*
 * Handles a tap on the profile banner's follow button by reading the viewed user's current follow
 * relation, logging a page event, then moving the relation one step. The steps are: none to
 * forward, backward to bidirectional, bidirectional to backward, and forward to none only after a
 * confirmation dialog. Each direct change starts the follow or unfollow request, disables the
 * button, updates the shown state and changes the fans count by one, all without waiting for the
 * request's result. The final relation goes through a shared reference so that
 * UnfollowConfirmListener can store it when the user confirms.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import app.valmedex.mine.CancelFollowDialogListener;
import app.valmedex.mine.FollowCallback;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.context.AppContextHolder;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.dialog.KSDialog;

import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;

import app.evmero.report.EvmeroLogger;

import kotlin.collections.MapsKt;

public final class BannerFollowClickListener implements View.OnClickListener {

    /**
     * Owner of the follow button and the activity, and the page model that every write in this
     * class goes through.
     */
    public final ValmeDexUserInfoDataComponent component;
    /**
     * In this class it is only read: the follow type and profile user id come from it, while
     * writes go through component.getPageModel().
     */
    public final ValmeDexUserInfoDataComponent.UserInfoViewModel pageModel;

    public BannerFollowClickListener(ValmeDexUserInfoDataComponent valmeDexUserInfoDataComponent, ValmeDexUserInfoDataComponent.UserInfoViewModel userInfoModel) {
        this.component = valmeDexUserInfoDataComponent;
        this.pageModel = userInfoModel;
    }

    @Override
    public final void onClick(View view) {
        ValmeDexFollowType type = this.pageModel.getFollowType();
        String followState;
        // Maps the relation to the logged type: NO_FOLLOW_RELATION logs FOLLOW, FOLLOW_FORWARD and
        // FOLLOW_BIDIRECTIONAL log FOLLOWED, and any other relation, such as FOLLOW_BACKWARD or
        // SELF, logs a blank type.
        switch (type) {
            case NO_FOLLOW_RELATION:
                followState = "FOLLOW";
                break;
            case FOLLOW_FORWARD:
            case FOLLOW_BIDIRECTIONAL:
                followState = "FOLLOWED";
                break;
            default:
                followState = "";
                break;
        }
        // The event is sent before the user id check, so it is logged even when no profile id is
        // loaded.
        EvmeroLogger.reportPageEvent(this.component.getActivity(), "FOLLOW",
                MapsKt.mapOf(TuplesKt.to("type", followState), TuplesKt.to("position", "BANNER")));

        Long userIdValue = this.pageModel.getProfileUserId().getValue();
        // With no profile user id the click does nothing beyond the log above.
        if (userIdValue != null) {
            ValmeDexUserInfoDataComponent userInfoComponent = this.component;
            // The branches below compare this string form of the relation against each type's
            // getValue(), not the enum itself.
            String followStatus = this.pageModel.getFollowType().getValue();
            long userId = userIdValue;
            String scene = ValmeDexFollowScenesType.APP_PROFILE.getValue();
            String userIdText = String.valueOf(userId);
            // Holds the relation to store at the end. It starts as NO_FOLLOW_RELATION, so that is
            // what gets stored for SELF or for a value matching no branch. It is boxed in a Ref so
            // that the dialog's listener can still set it after this method returns.
            Ref.ObjectRef<ValmeDexFollowType> followTypeRef = new Ref.ObjectRef<>();
            ValmeDexFollowType noRelation = ValmeDexFollowType.NO_FOLLOW_RELATION;
            followTypeRef.element = noRelation;
            FollowCallback callback = new FollowCallback(userInfoComponent);
            // On one's own profile every request and UI change is skipped.
            if (!Intrinsics.areEqual(followStatus, ValmeDexFollowType.SELF.getValue())) {
                if (Intrinsics.areEqual(followStatus, noRelation.getValue())) {
                    // Disabled before the request starts so that a second tap cannot start another
                    // one; nothing in this class enables it again.
                    userInfoComponent.mFollowBtn.setEnabled(false);
                    ValmeDexFollowUtils.Companion.followUser(userId, scene, userIdText, followStatus, callback);
                    ValmeDexFollowType forward = ValmeDexFollowType.FOLLOW_FORWARD;
                    followTypeRef.element = forward;
                    // The state and fan count change right after the request is started, not in
                    // the callback. For example, a count of 10 becomes 11, and an unknown (null)
                    // count stays null.
                    userInfoComponent.updateFollowState(forward.getValue());
                    MutableLiveData<Long> fansCount = userInfoComponent.getPageModel().getFansCount();
                    Long count = userInfoComponent.getPageModel().getFansCount().getValue();
                    fansCount.setValue(count != null ? Long.valueOf(count.longValue() + 1L) : null);
                } else {
                    if (Intrinsics.areEqual(followStatus, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                        // Unfollowing needs a confirmation; the dialog's positive button does the work.
                        FragmentActivity activity = userInfoComponent.getActivity();
                        // Without a live activity no dialog can be built, so the click ends with
                        // no request and no state change.
                        if (activity == null) {
                            return;
                        }
                        KSDialog.Builder builder = new KSDialog.Builder(activity);
                        builder.addConfig(new DialogStyleConfig());
                        builder.addConfig(new DialogAnimationConfig());
                        // The dialog layout and its title, positive and negative texts all come
                        // from resource ids.
                        builder.setViewCreator(new PopupInterface.LayoutViewCreator(2131558731));
                        builder.setCancelable(true);
                        builder.setCanceledOnTouchOutside(true);
                        builder.setTitleText(AppContextHolder.get().getString(2131830459));
                        builder.setPositiveText(AppContextHolder.get().getString(2131830366));
                        builder.setNegativeText(AppContextHolder.get().getString(2131830409));
                        // Carries every request argument plus the shared ref, so confirming
                        // performs the unfollow with the values read at tap time.
                        builder.onPositive(new UnfollowConfirmListener(userInfoComponent, userId, scene, userIdText,
                                followStatus, callback, followTypeRef, activity));
                        builder.onNegative(new CancelFollowDialogListener(activity));
                        builder.show();
                        // Logged when the dialog is shown, before the user confirms or cancels.
                        EvmeroLogger.reportStatEvent("CANCEL_FOLLOW", MapsKt.emptyMap());
                        // Returning here leaves the page model's follow type unchanged until the
                        // confirm listener sets it.
                        return;
                    }
                    ValmeDexFollowType backward = ValmeDexFollowType.FOLLOW_BACKWARD;
                    // When only the other user follows, following makes the relation
                    // bidirectional.
                    if (Intrinsics.areEqual(followStatus, backward.getValue())) {
                        userInfoComponent.mFollowBtn.setEnabled(false);
                        ValmeDexFollowUtils.Companion.followUser(userId, scene, userIdText, followStatus, callback);
                        ValmeDexFollowType bidirectional = ValmeDexFollowType.FOLLOW_BIDIRECTIONAL;
                        followTypeRef.element = bidirectional;
                        userInfoComponent.updateFollowState(bidirectional.getValue());
                        MutableLiveData<Long> fansCount = userInfoComponent.getPageModel().getFansCount();
                        Long count = userInfoComponent.getPageModel().getFansCount().getValue();
                        fansCount.setValue(count != null ? Long.valueOf(count.longValue() + 1L) : null);
                    } else if (Intrinsics.areEqual(followStatus, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                        userInfoComponent.mFollowBtn.setEnabled(false);
                        ValmeDexFollowUtils.Companion.unfollowUser(userId, scene, userIdText, followStatus, callback);
                        followTypeRef.element = backward;
                        userInfoComponent.updateFollowState(backward.getValue());
                        MutableLiveData<Long> fansCount = userInfoComponent.getPageModel().getFansCount();
                        Long count = userInfoComponent.getPageModel().getFansCount().getValue();
                        fansCount.setValue(count != null ? Long.valueOf(count.longValue() - 1L) : null);
                    }
                }
            }
            // Stores the result of whichever branch ran, or NO_FOLLOW_RELATION when none did.
            userInfoComponent.getPageModel().setFollowType(followTypeRef.element);
        }
    }
}
