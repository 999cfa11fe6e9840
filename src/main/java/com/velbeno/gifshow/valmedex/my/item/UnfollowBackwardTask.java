/*
 * Runs an unfollow and moves the user's UI straight to the FOLLOW_BACKWARD state. It disables the
 * follow button, sends the unfollow request with the given callback, updates the shared
 * follow-type holder, the button state, the fan count and the model's follow type, then reports a
 * CANCEL_FOLLOW event. Local state changes right after the request is sent, without waiting for
 * its result.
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

public final class UnfollowBackwardTask implements Runnable {
    public final ValmeDexUserInfoDataComponent component;
    public final long userId;
    public final String userName;
    public final String source;
    public final String extra;
    public final FollowCallback followCallback;
    /**
     * A mutable holder shared with whoever built the task; writing element here changes the follow
     * type that code reads afterward.
     */
    public final Ref.ObjectRef<ValmeDexFollowType> followType;
    public final androidx.fragment.app.FragmentActivity host;

    public UnfollowBackwardTask(ValmeDexUserInfoDataComponent component, long userId, String userName, String source, String extra, FollowCallback followCallback, Ref.ObjectRef<ValmeDexFollowType> followType, androidx.fragment.app.FragmentActivity host) {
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
        if (PatchProxy.applyVoid(this, UnfollowBackwardTask.class, "1")) {
            return;
        }
        TextView textView = component.mFollowBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowBtn");
            textView = null;
        }
        // Disabled before the request so the button cannot start a second unfollow while this one
        // is in flight. This task never re-enables it.
        textView.setEnabled(false);
        ValmeDexFollowUtils.Companion.unfollowUser(userId, userName, source, extra, followCallback);
        // The holder is updated first, so the same value goes to updateFollowState and to the
        // model below.
        followType.element = ValmeDexFollowType.FOLLOW_BACKWARD;
        component.updateFollowState(ValmeDexFollowType.FOLLOW_BACKWARD.getValue());
        MutableLiveData<Long> fansCount = ((ValmeDexUserInfoDataComponent.UserInfoViewModel) component.getModel()).getFansCount();
        Long value = ((ValmeDexUserInfoDataComponent.UserInfoViewModel) component.getModel()).getFansCount().getValue();
        // Lowers the fan count by one without waiting for the request, so 10 becomes 9. A null
        // count stays null instead of becoming -1.
        fansCount.setValue(value != null ? Long.valueOf(value.longValue() - 1L) : null);
        ((ValmeDexUserInfoDataComponent.UserInfoViewModel) component.getModel()).setFollowType(followType.element);
        EvmeroLogger.reportPageEvent(host, "CANCEL_FOLLOW", MapsKt.mapOf(TuplesKt.to("type", "UNFOLLOW")));
    }
}
