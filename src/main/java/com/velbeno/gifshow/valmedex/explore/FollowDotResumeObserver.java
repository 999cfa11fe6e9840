/*
 * On each lifecycle resume, announces the page again if the fragment is visible. When the current
 * tab is not the follow tab, it also asks the server whether the follow tab should show its dot.
 * That check is limited by a timestamp stored under SP_FOLLOW_DOT_TIME_KEY, which FollowDotUpdater
 * writes after a successful answer. The request runs on a background scheduler, and
 * FollowDotUpdater handles its result on the main thread.
 */
package com.velbeno.gifshow.valmedex.explore;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import valmedex.api.ApiClient;

import config.ConfigManager;

import scheduling.SchedulerProvider;

import network.ResponseMapper;

import handlers.OmniEditAction;

public final class FollowDotResumeObserver implements DefaultLifecycleObserver {
    public final /* synthetic */ ValmeDexExploreFragment fragment;
    public final /* synthetic */ PageCallback pageCallback;

    public FollowDotResumeObserver(ValmeDexExploreFragment valmeDexExploreFragment, PageCallback pageCallback) {
        this.fragment = valmeDexExploreFragment;
        this.pageCallback = pageCallback;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, FollowDotResumeObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        if (this.fragment.isVisible()) {
            this.pageCallback.doPageShow();
        }
        ValmeDexExploreFragment valmeDexExploreFragment = this.fragment;
        // No request is made while the follow tab is selected.
        if (valmeDexExploreFragment.getPageType(valmeDexExploreFragment.mCurrentIndex) != ValmeDexExploreFragment.PageType.FOLLOW) {
            Objects.requireNonNull(this.fragment);
            if (PatchProxy.applyVoid(this.fragment, ValmeDexExploreFragment.class, "10")) {
                return;
            }
            // A missing key reads as 0, so the first resume always passes the one-day check.
            long lastCheckTime = ConfigManager.instance.getLong("SP_FOLLOW_DOT_TIME_KEY", 0L);
            ValmeDexInviteManager inviteManager = ValmeDexInviteManager.instance;
            Objects.requireNonNull(inviteManager);
            // If PatchProxy returns anything other than the PatchProxyResult.class marker, that
            // Boolean decides. Otherwise the elapsed time is compared with 86400000 ms (24 h). For
            // example, a check made 25 h ago gives 90000000 > 86400000, so the request is sent.
            Object result = PatchProxy.applyLong(ValmeDexInviteManager.class, "4", inviteManager, lastCheckTime);
            // Query the follow dot state at most once a day
            if (result != PatchProxyResult.class ? ((Boolean) result).booleanValue()
                    : System.currentTimeMillis() - lastCheckTime > 86400000L) {
                // Errors go to OmniEditAction.errorAction and leave the stored time unchanged, so
                // the next resume tries again.
                ApiClient.getInstance().checkFollowUpdate().subscribeOn(SchedulerProvider.background()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowDotUpdater(this.fragment), OmniEditAction.errorAction);
            }
        }
    }
}
