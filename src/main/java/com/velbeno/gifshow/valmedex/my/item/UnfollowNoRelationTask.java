/*
 * Runs an unfollow and moves the user's UI to NO_FOLLOW_RELATION right away. It disables the
 * follow button, sends the unfollow request with the given callback, then updates the shared
 * follow-type holder, the button state, the fan count and the model. It then reports a
 * CANCEL_FOLLOW event. It matches UnfollowBackwardTask step for step except for the follow type it
 * sets.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.evmero.report.EvmeroLogger;
import app.valmedex.mine.FollowCallback;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UnfollowNoRelationTask implements Runnable {
    public final ValmeDexUserInfoDataComponent component;
    public final long userId;
    public final String userName;
    public final String source;
    public final String extra;
    public final FollowCallback followCallback;
    /**
     * Shared with the code that created the task; the element written below is the follow type
     * that code sees afterward.
     */
    public final Ref.ObjectRef<ValmeDexFollowType> followType;
    public final androidx.fragment.app.FragmentActivity host;

    public UnfollowNoRelationTask(ValmeDexUserInfoDataComponent component, long userId, String userName, String source, String extra, FollowCallback followCallback, Ref.ObjectRef<ValmeDexFollowType> followType, androidx.fragment.app.FragmentActivity host) {
        this.component = component;
        this.userId = userId;
        this.userName = userName;
        this.source = source;
        this.extra = extra;
        this.followCallback = followCallback;
        this.followType = followType;
        this.host = host;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, UnfollowNoRelationTask.class, "1")) {
            return;
        }
        TextView textView = component.mFollowBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            textView = null;
        }
        // Disabling first keeps a repeated tap from sending another unfollow; nothing in this task
        // turns the button back on.
        textView.setEnabled(false);
        ValmeDexFollowUtils.Companion.unfollowUser(userId, userName, source, extra, followCallback);
        ValmeDexFollowType valmeDexFollowType = ValmeDexFollowType.NO_FOLLOW_RELATION;
        // Stored in the holder before use, so the holder, the button state and the model all get
        // the same NO_FOLLOW_RELATION value.
        followType.element = valmeDexFollowType;
        component.updateFollowState(valmeDexFollowType.getValue());
        MutableLiveData<Long> fansCount = ((ValmeDexUserInfoDataComponent.UserInfoViewModel) component.getModel()).getFansCount();
        Long value = ((ValmeDexUserInfoDataComponent.UserInfoViewModel) component.getModel()).getFansCount().getValue();
        // Lowers the fan count by one locally, so 10 becomes 9. A null count is left null instead
        // of being turned into a negative number.
        fansCount.setValue(value != null ? Long.valueOf(value.longValue() - 1L) : null);
        ((ValmeDexUserInfoDataComponent.UserInfoViewModel) component.getModel()).setFollowType(followType.element);
        EvmeroLogger.reportPageEvent(host, "CANCEL_FOLLOW", MapsKt.mapOf(TuplesKt.to("type", "UNFOLLOW")));
    }
}
