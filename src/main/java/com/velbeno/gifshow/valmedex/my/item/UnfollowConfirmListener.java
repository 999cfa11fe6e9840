/*
 * Runs when the user confirms the unfollow dialog that BannerFollowClickListener builds for a
 * one-way follow. It receives every request argument captured at tap time and starts the unfollow
 * request. It then updates the button, follow state and fans count at once, without waiting for
 * the result, and logs the cancellation.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import app.valmedex.mine.FollowCallback;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Ref;

import app.evmero.report.EvmeroLogger;

import kotlin.collections.MapsKt;

import androidx.fragment.app.FragmentActivity;

import popup.dialog.DialogViewCallback;

public final class UnfollowConfirmListener implements DialogViewCallback {
    public final ValmeDexUserInfoDataComponent component;
    public final FollowCallback callback;
    public final String followStatus;
    public final FragmentActivity host;
    /**
     * Shared with the click listener that created this callback; it is written here before being
     * stored in the page model.
     */
    public final Ref.ObjectRef<ValmeDexFollowType> followTypeRef;

    public final String scene;
    public final String userIdText;
    public final long userId;

    /**
     * The user id, scene, id text, status and callback are passed on unchanged to unfollowUser,
     * while the component, ref and activity serve only the UI updates and logging.
     */
    public UnfollowConfirmListener(
        ValmeDexUserInfoDataComponent valmeDexUserInfoDataComponent,
        long userId, String scene, String userIdText, String followStatus,
        FollowCallback followCallback, Ref.ObjectRef<ValmeDexFollowType> objectRef,
        FragmentActivity hostActivity) {
        this.component = valmeDexUserInfoDataComponent;
        this.userId = userId;
        this.scene = scene;
        this.userIdText = userIdText;
        this.followStatus = followStatus;
        this.callback = followCallback;
        this.followTypeRef = objectRef;
        this.host = hostActivity;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        // Disabled before the request, as in the click listener's direct branches.
        this.component.mFollowBtn.setEnabled(false);

        ValmeDexFollowUtils.Companion.unfollowUser(this.userId, this.scene, this.userIdText, this.followStatus, this.callback);

        this.followTypeRef.element = ValmeDexFollowType.NO_FOLLOW_RELATION;
        this.component.updateFollowState(this.followTypeRef.element.getValue());
        MutableLiveData<Long> fansCount = this.component.getPageModel().getFansCount();
        Long count = this.component.getPageModel().getFansCount().getValue();
        // The fan count drops by one at once, e.g. 5 becomes 4; a null count stays null.
        fansCount.setValue(count != null ? Long.valueOf(count.longValue() - 1L) : null);

        // The host activity captured when the dialog was built serves as the logging context.
        EvmeroLogger.reportPageEvent(this.host, "CANCEL_FOLLOW", MapsKt.mapOf(TuplesKt.to("type", "UNFOLLOW")));

        // Stored last, through the ref shared with BannerFollowClickListener, which skipped this step
        // when it showed the dialog.
        this.component.getPageModel().setFollowType(this.followTypeRef.element);
    }
}
