/*
 * Performs the follow-button action for the profile shown by ValmeDexUserInfoDataComponent;
 * FollowClickListener hands a new instance to LoginHelper.requireLogin on each click. It logs a
 * FOLLOW click typed by the current relation, then branches on the relation string from the view
 * model: no relation or a backward follow disables the button, sends followUser, shows the new
 * relation and adds one to the fans count; a forward or bidirectional follow asks the component to
 * confirm and hands the unfollow to a task. Paths that do not return early end by writing the
 * resulting relation back to the view model.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowScenesType;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import app.valmedex.mine.FollowCallback;

import app.evmero.report.EvmeroLogger;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class FollowActionRunnable implements Runnable {
    public final ValmeDexUserInfoDataComponent userInfoComponent;
    public final ValmeDexUserInfoDataComponent.UserInfoViewModel viewModel;

    public FollowActionRunnable(ValmeDexUserInfoDataComponent userInfoComponent, ValmeDexUserInfoDataComponent.UserInfoViewModel vm) {
        this.userInfoComponent = userInfoComponent;
        this.viewModel = vm;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, FollowActionRunnable.class, "1")) {
            ValmeDexFollowType currentType = this.viewModel.getFollowType();
            // This logging step is skipped when PatchProxy returns true for the component, but the
            // follow handling below still runs.
            if (!PatchProxy.applyVoidOneRefs(currentType, this.userInfoComponent, ValmeDexUserInfoDataComponent.class, "6")) {
                String clickType;
                // Maps the relation to the click type: no relation logs FOLLOW, forward or
                // bidirectional logs FOLLOWED, and any other relation, such as SELF or
                // FOLLOW_BACKWARD, logs an empty string.
                switch (currentType) {
                    case NO_FOLLOW_RELATION:
                        clickType = "FOLLOW";
                        break;
                    case FOLLOW_FORWARD:
                    case FOLLOW_BIDIRECTIONAL:
                        clickType = "FOLLOWED";
                        break;
                    default:
                        clickType = "";
                        break;
                }
                EvmeroLogger.logClickEvent(this.userInfoComponent.activity(), "FOLLOW", MapsKt.mapOf(TuplesKt.to("type", clickType), TuplesKt.to("position", "BANNER")));
            }
            Long userId = (Long) this.viewModel.getProfileUserId().getValue();
            // Without a profile user id only the click is logged; no request is made and the
            // follow type is not touched.
            if (userId != null) {
                long targetUserId = userId.longValue();
                ValmeDexUserInfoDataComponent.UserInfoViewModel vm = this.viewModel;
                String type = vm.getFollowType().getValue();
                if (!PatchProxy.applyVoidObjectLong(ValmeDexUserInfoDataComponent.class, "8", this.userInfoComponent, type, targetUserId)) {
                    String pageType = ValmeDexFollowScenesType.APP_PROFILE.getValue();
                    String userIdStr = String.valueOf(targetUserId);
                    // Holds the relation stored at the end; it stays NO_FOLLOW_RELATION for SELF
                    // or a string matching no branch, and is also handed to the unfollow tasks.
                    Ref.ObjectRef realFollowType = new Ref.ObjectRef();
                    realFollowType.element = ValmeDexFollowType.NO_FOLLOW_RELATION;
                    // One callback bound to the component is shared by whichever follow or
                    // unfollow call this run makes.
                    FollowCallback callback = new FollowCallback(this.userInfoComponent);
                    if (!Intrinsics.areEqual(type, ValmeDexFollowType.SELF.getValue())) {
                        if (Intrinsics.areEqual(type, ValmeDexFollowType.NO_FOLLOW_RELATION.getValue())) {
                            TextView followBtn = this.userInfoComponent.mFollowBtn;
                            Long newFansCount = null;
                            if (followBtn == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                                followBtn = null;
                            }
                            // The button is disabled before followUser is called.
                            followBtn.setEnabled(false);
                            ValmeDexFollowUtils.Companion.followUser(targetUserId, pageType, userIdStr, type, callback);
                            // The relation and fans count change right after followUser is called,
                            // without looking at any result from it.
                            realFollowType.element = ValmeDexFollowType.FOLLOW_FORWARD;
                            this.userInfoComponent.updateFollowState(ValmeDexFollowType.FOLLOW_FORWARD.getValue());
                            MutableLiveData fansCountData = this.userInfoComponent.model().getFansCount();
                            Long fansCount = (Long) this.userInfoComponent.model().getFansCount().getValue();
                            if (fansCount != null) {
                                // A known count grows by one, for example 41 becomes 42; a null
                                // count is written back as null.
                                newFansCount = Long.valueOf(fansCount.longValue() + 1);
                            }
                            fansCountData.setValue(newFansCount);
                        } else if (Intrinsics.areEqual(type, ValmeDexFollowType.FOLLOW_FORWARD.getValue())) {
                            FragmentActivity fragment = this.userInfoComponent.activity();
                            // Without an activity the method returns with nothing sent and no
                            // state changed.
                            if (fragment == null) {
                                return;
                            }
                            // Unfollowing waits for the user's confirmation
                            this.userInfoComponent.confirmUnfollow(new UnfollowNoRelationTask(this.userInfoComponent, targetUserId, pageType, userIdStr, type, callback, realFollowType, fragment));
                            // Logged right after confirmUnfollow returns, so it does not depend on
                            // the user's answer.
                            EvmeroLogger.logShowEvent("CANCEL_FOLLOW", MapsKt.emptyMap());
                            // Returning skips setFollowType below; the task receives
                            // realFollowType along with the ids and callback.
                            return;
                        } else if (Intrinsics.areEqual(type, ValmeDexFollowType.FOLLOW_BACKWARD.getValue())) {
                            TextView followBtn = this.userInfoComponent.mFollowBtn;
                            Long newFansCount = null;
                            if (followBtn == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
                                followBtn = null;
                            }
                            followBtn.setEnabled(false);
                            ValmeDexFollowUtils.Companion.followUser(targetUserId, pageType, userIdStr, type, callback);
                            // Following someone who already follows back makes the relation
                            // bidirectional.
                            realFollowType.element = ValmeDexFollowType.FOLLOW_BIDIRECTIONAL;
                            this.userInfoComponent.updateFollowState(ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue());
                            MutableLiveData fansCountData = this.userInfoComponent.model().getFansCount();
                            Long fansCount = (Long) this.userInfoComponent.model().getFansCount().getValue();
                            if (fansCount != null) {
                                newFansCount = Long.valueOf(fansCount.longValue() + 1);
                            }
                            fansCountData.setValue(newFansCount);
                        } else if (Intrinsics.areEqual(type, ValmeDexFollowType.FOLLOW_BIDIRECTIONAL.getValue())) {
                            FragmentActivity fragment = this.userInfoComponent.activity();
                            if (fragment == null) {
                                return;
                            }
                            // Unlike the forward case, no CANCEL_FOLLOW show event is logged here.
                            this.userInfoComponent.confirmUnfollow(new UnfollowBackwardTask(this.userInfoComponent, targetUserId, pageType, userIdStr, type, callback, realFollowType, fragment));
                            return;
                        }
                    }
                    // Reached after either follow branch, and for SELF or an unmatched string,
                    // where it writes NO_FOLLOW_RELATION.
                    this.userInfoComponent.model().setFollowType((ValmeDexFollowType) realFollowType.element);
                }
            }
        }
    }
}
