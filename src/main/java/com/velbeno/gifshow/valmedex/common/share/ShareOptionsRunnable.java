/*
 * Builds and opens a share panel for one shared item when run. It first writes the item's copy
 * text, which embeds the share URL. It then adds options to a list in a fixed order, and that
 * order is the order they appear in the dialog. Which options are added depends on the constructor
 * flags, remote switches and app availability. Finally it shows a ShareDialog and logs a
 * panel-show event. All inputs are final fields set once in the constructor.
 */
package com.velbeno.gifshow.valmedex.common.share;

import analytics.Analytics;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.MapsKt;

import quickshare.ShareChecker;

import valmedex.share.ShareDialog;

import app.share.action.ShareListener;

public final class ShareOptionsRunnable implements Runnable {
    public final ValmeDexShareHelper.SharedItem shareData;
    public final boolean showAll;
    public final GifshowActivity activity;
    public final ShareListener listener;
    public final boolean showCopy;
    public final boolean showSave;
    public final boolean isOwner;
    public final boolean showImage;

    @Override
    public final void run() {
        ValmeDexShareHelper helper = ValmeDexShareHelper.INSTANCE;
        // The copy text is set on the shared item before any option is built, so every option
        // created below sees the updated content.
        this.shareData.setCopyResourceContent("我在可灵AI发现了一个超赞AI作品，千万别错过～" + helper.buildShareUrl(this.shareData) + "，点击链接或复制本条信息，来可灵AI点燃你的想象力吧！");
        List<ValmeDexShareFragment.ShareItem> options = new ArrayList<>();
        // When showAll is false, only the download, save and link-copy options can appear.
        if (this.showAll) {
            ShareChecker checker = ValmeDexShareHelper.quickShareChecker;
            // quickShareChecker is a static that may be null; null skips the quick-share option.
            if (checker != null && checker.canShare(this.activity)) {
                ValmeDexSwitchManager switchManager = ValmeDexSwitchManager.INSTANCE;
                // The switch defaults to false, so an unset switch hides this option; the item
                // must also be a video owned by the viewer.
                if (switchManager.getBoolean("klingShare2KuaishouForAndroid", false) && this.shareData.isVideo() && this.isOwner) {
                    options.add(helper.createQuickShareOption(this.activity, this.shareData, this.listener));
                }
            }

            IWXAPI wxApi = helper.getWxApi();
            // The webpage option needs a non-null IWXAPI handle and an installed app.
            if (wxApi != null && wxApi.isWXAppInstalled()) {
                ValmeDexShareFragment.ShareItem webpageOption = helper.createWebpageOption("我在可灵AI发现了一个精彩作品", "立即探索充满想象的AI世界", this.shareData.getCoverUrl(), helper.buildShareUrl(this.shareData), this.listener);
                options.add(webpageOption);
            }

            // Objects.equals makes a null type simply fail the check.
            if (Objects.equals(this.shareData.getType(), "IMAGE") && helper.isEnabled() && this.showImage) {
                options.add(helper.createThirdPartyOption(this.activity, this.shareData, this.listener, this.isOwner));
            }

            // Unlike the webpage option, this one is added without any install check.
            options.add(helper.createWechatOption(this.activity, this.shareData, this.listener));
        }

        // Skit items never get the download option, even when showCopy is true.
        if (!this.shareData.isSkit() && this.showCopy) {
            options.add(helper.createDownloadOption(this.activity, this.shareData, this.listener));
        }

        if (this.isOwner && this.showSave) {
            options.add(helper.createSaveOption(this.activity, this.shareData, this.listener));
        }

        if (!this.isOwner) {
            ValmeDexShareFragment.ShareItem linkCopyOption = helper.createLinkCopyOption(this.activity, this.shareData, this.listener);
            options.add(linkCopyOption);
        }

        if (this.showAll) {
            // Mask 4 sets bit 2, so the third parameter takes its Kotlin default and the null
            // passed for it is ignored.
            options.add(ValmeDexShareHelper.createMoreOption$default(helper, this.activity, this.shareData, null, 4, null));
        }

        ShareDialog.Companion.newInstance(this.activity, options).show();
        Analytics.logShowEvent("SHARE_PANEL", MapsKt.emptyMap());
    }

    public ShareOptionsRunnable(ValmeDexShareHelper.SharedItem shareData, boolean showAll, GifshowActivity activity, ShareListener listener, boolean showCopy, boolean showSave, boolean isOwner, boolean showImage) {
        super();
        this.shareData = shareData;
        this.showAll = showAll;
        this.activity = activity;
        this.listener = listener;
        this.showCopy = showCopy;
        this.showSave = showSave;
        this.isOwner = isOwner;
        this.showImage = showImage;
    }
}
