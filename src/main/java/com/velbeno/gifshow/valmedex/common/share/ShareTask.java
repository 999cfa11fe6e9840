/*
 * Builds the list of share panel options for one shared item and shows the panel. run() first
 * writes the copy text into the item, then appends options in a fixed sequence: platform targets
 * and copy link when showPlatforms is set, then download, then delete or report depending on
 * ownership, and a trailing "more" entry. The assembled list goes to SharePanelHelper, and a stat
 * event is logged after the panel is shown. All flags are fixed at construction, so one task
 * always builds the same option set.
 */
package com.velbeno.gifshow.valmedex.common.share;

import kotlin.collections.MapsKt;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;

import valmedex.publish.KwaiShareHelper;
import app.evmero.report.EvmeroLogger;
import app.share3.ShareCallback;
import app.valmedex.sharepanel.SharePanelHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShareTask implements Runnable {

    public final ValmeDexShareUtil.SharedItem shareInfo;

    /**
     * When false, the platform entries, copy link and the trailing "more" entry are all left out;
     * download, delete and report are still considered.
     */
    public final boolean showPlatforms;

    public final GifshowActivity activity;

    public final ShareCallback callback;

    public final boolean extraOptionEnabled;

    public final boolean ownerOptionEnabled;

    /**
     * Owners can get delete (with ownerOptionEnabled) and the Kwai option; non-owners always get
     * report.
     */
    public final boolean isOwner;

    public final boolean friendShareEnabled;

    public ShareTask(ValmeDexShareUtil.SharedItem shareInfo, boolean showPlatforms, GifshowActivity activity, ShareCallback callback, boolean extraOptionEnabled, boolean ownerOptionEnabled, boolean isOwner, boolean friendShareEnabled) {
        this.shareInfo = shareInfo;
        this.showPlatforms = showPlatforms;
        this.activity = activity;
        this.callback = callback;
        this.extraOptionEnabled = extraOptionEnabled;
        this.ownerOptionEnabled = ownerOptionEnabled;
        this.isOwner = isOwner;
        this.friendShareEnabled = friendShareEnabled;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ShareTask.class, "1")) {
            return;
        }
        // The copy text wraps the share URL between a fixed prefix and suffix. It is set before
        // any option is created from shareInfo.
        this.shareInfo.setCopyResourceContent("我在可灵AI发现了一个超赞AI作品，千万别错过～" + ValmeDexShareUtil.INSTANCE.buildShareUrl(this.shareInfo) + "，点击链接或复制本条信息，来可灵AI点燃你的想象力吧！");
        // Options are appended in the order below, and the list is handed to SharePanelHelper as
        // built.
        List<ValmeDexShareFragment.ShareItem> arrayList = new ArrayList<>();
        if (this.showPlatforms) {
            KwaiShareHelper shareChecker = ValmeDexShareUtil.INSTANCE.getShareChecker();
            // A missing checker counts as not installed. The Kwai option also needs the remote
            // switch, which defaults to off, a video item and the owner.
            if (shareChecker != null ? shareChecker.isAppInstalled(this.activity) : false) {
                if (ValmeDexSwitchManager.INSTANCE.getBoolean("klingShare2KuaishouForAndroid", false) && this.shareInfo.isVideo() && this.isOwner) {
                    arrayList.add(ValmeDexShareUtil.INSTANCE.createKwaiShareOption(this.activity, this.shareInfo, this.callback));
                }
            }
            IWXAPI wxApi = ValmeDexShareUtil.INSTANCE.getWxApi();
            // A null API client is treated the same as the app not being installed.
            if (wxApi != null ? wxApi.isWXAppInstalled() : false) {
                arrayList.add(ValmeDexShareUtil.INSTANCE.createWechatShareOption("我在可灵AI发现了一个精彩作品", "立即探索充满想象的AI世界", this.shareInfo.getCoverUrl(), ValmeDexShareUtil.INSTANCE.buildShareUrl(this.shareInfo), this.callback));
            }
            // Friend sharing is offered only for items whose type is exactly "IMAGE", and only
            // when both the global check and the per-task flag allow it.
            if (Intrinsics.areEqual(this.shareInfo.getType(), "IMAGE") && ValmeDexShareUtil.INSTANCE.isShareEnabled() && this.friendShareEnabled) {
                arrayList.add(ValmeDexShareUtil.INSTANCE.createFriendShareOption(this.activity, this.shareInfo, this.callback, this.isOwner));
            }
            // Copy link is added whenever platforms are shown, with no install check.
            arrayList.add(ValmeDexShareUtil.INSTANCE.createCopyLinkOption(this.activity, this.shareInfo, this.callback));
        }
        // Skit items never get download, even when extraOptionEnabled is true.
        if (!this.shareInfo.isSkit() && this.extraOptionEnabled) {
            arrayList.add(ValmeDexShareUtil.INSTANCE.createDownloadOption(this.activity, this.shareInfo, this.callback));
        }
        if (this.isOwner && this.ownerOptionEnabled) {
            arrayList.add(ValmeDexShareUtil.INSTANCE.createDeleteOption(this.activity, this.shareInfo, this.callback));
        }
        // Example: isOwner=false with ownerOptionEnabled=true gives report and no delete;
        // isOwner=true with ownerOptionEnabled=false gives neither.
        if (!this.isOwner) {
            arrayList.add(ValmeDexShareUtil.INSTANCE.createReportOption(this.activity, this.shareInfo, this.callback));
        }
        if (this.showPlatforms) {
            // More gets no callback.
            arrayList.add(ValmeDexShareUtil.INSTANCE.createMoreShareOption(this.activity, this.shareInfo, null));
        }
        SharePanelHelper.Companion.create(this.activity, arrayList).showSharePanel();
        // Logged after showSharePanel returns, with an empty parameter map.
        EvmeroLogger.reportStatEvent("SHARE_PANEL", MapsKt.emptyMap());
    }
}
