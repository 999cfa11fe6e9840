/*
 * Builds the list of share-panel entries for one shared item and shows them in a spring share
 * dialog when run. Entries are appended in a fixed order, each gated by install checks, a remote
 * switch, the item's type and the two constructor flags. The list then goes into a ShareContext
 * whose fragment is shown as a dialog. One reference cell carries the shown dialog to both the
 * bind callback and the dismisser set on the fragment. At several steps PatchProxy may supply the
 * result, and the inline path runs only when it does not.
 */
package com.velbeno.gifshow.valmedex.common.share;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.insets.ValmeDexUtils;

import java.util.ArrayList;
import java.util.List;

import app.evmero.report.EvmeroLogger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import valmedex.publish.KwaiShareHelper;

import resource.ResourceUtils;

import app.share3.ShareCallback;
import share.WechatShareAction;

import app.valmedex.sharepanel.BindPanelTask;
import app.valmedex.sharepanel.DialogDismisser;
import app.valmedex.sharepanel.ShareContext;
import app.valmedex.sharepanel.ShareDialogUtils;

public final class SharePanelTask implements Runnable {
    public final GifshowActivity activity;
    public final ValmeDexShareUtil.SharedItem shareInfo;
    public final ShareCallback sharePayload;
    /**
     * Gates the Kwai option, is passed to the friend-share option, and together with
     * showSpringPanel turns on the placeholder and delete entries.
     */
    public final boolean allowExtraItems;
    public final boolean showSpringPanel;
    /**
     * Passed unchanged to the PatchProxy check on ShareContext and to BindPanelTask.
     */
    public final String source;

    public SharePanelTask(GifshowActivity activity, ValmeDexShareUtil.SharedItem shareInfo, ShareCallback sharePayload, boolean allowExtraItems, boolean showSpringPanel, String source) {
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.sharePayload = sharePayload;
        this.allowExtraItems = allowExtraItems;
        this.showSpringPanel = showSpringPanel;
        this.source = source;
    }
    
    @Override
    public final void run() {
        // When PatchProxy handles run, no panel is shown and neither stat event is reported.
        if (PatchProxy.applyVoid(this, SharePanelTask.class, "1")) {
            return;
        }
        List<ValmeDexShareFragment.ShareItem> options = new ArrayList<>();
        // The copy-link entry is always first, whatever the item type or flags.
        options.add(ValmeDexShareUtil.INSTANCE.createCopyLinkOption(this.activity, this.shareInfo, this.sharePayload));
        // WeChat entry, only when the WeChat app is installed
        IWXAPI wxApi = ValmeDexShareUtil.INSTANCE.getWxApi();
        if (wxApi != null && wxApi.isWXAppInstalled()) {
            ValmeDexUtils valmeDexUtils = ValmeDexUtils.INSTANCE;
            String title;
            // The title comes from getQrCodeUrl and falls back to a fixed default text only when
            // that value is blank or null.
            if (valmeDexUtils.isBlankOrNull(this.shareInfo.getQrCodeUrl())) {
                title = "我在可灵AI发现了一个精彩作品";
            } else {
                title = this.shareInfo.getQrCodeUrl();
            }
            String subtitle;
            if (valmeDexUtils.isBlankOrNull(this.shareInfo.getSubtitle())) {
                subtitle = "立即探索充满想象的AI世界";
            } else {
                subtitle = this.shareInfo.getSubtitle();
            }
            // These guards ensure WechatShareAction never receives a null title or subtitle.
            if (title == null) {
                title = "";
            }
            if (subtitle == null) {
                subtitle = "";
            }
            String coverUrl = this.shareInfo.getCoverUrl();
            String qrCodeText = this.shareInfo.getQrCodeText();
            // Only a null QR text triggers buildShareUrl; an empty string is passed through as it
            // is.
            if (qrCodeText == null) {
                qrCodeText = ValmeDexShareUtil.INSTANCE.buildShareUrl(this.shareInfo);
            }
            String shareType = this.shareInfo.getShareType();
            String wechatTitle = this.shareInfo.getWechatTitle();
            Object patchResult;
            ValmeDexShareFragment.ShareItem wechatItem;
            // A result other than the PatchProxyResult.class sentinel is used as the WeChat entry;
            // otherwise the entry is built inline with the string resource label, icon and a
            // WechatShareAction.
            if (PatchProxy.isSupport2(ValmeDexShareUtil.class, "14") && (patchResult = PatchProxy.apply(new Object[]{this.activity, title, subtitle, coverUrl, qrCodeText, this.sharePayload, shareType, wechatTitle},
                    ValmeDexShareUtil.INSTANCE, ValmeDexShareUtil.class, "14")) != PatchProxyResult.class) {
                wechatItem = (ValmeDexShareFragment.ShareItem) patchResult;
            } else {
                String wechatLabel = ResourceUtils.string(2131829735);
                Intrinsics.checkNotNullExpressionValue(wechatLabel, "string(...)");
                WechatShareAction wechatAction = new WechatShareAction(shareType, title, subtitle, coverUrl, qrCodeText, this.sharePayload, this.activity, wechatTitle);
                wechatItem = new ValmeDexShareFragment.ShareItem(wechatLabel, 2131232720, wechatAction);
                PatchProxy.onMethodExit(ValmeDexShareUtil.class, "14");
            }
            options.add(wechatItem);
        }
        KwaiShareHelper kwaiShareHelper = ValmeDexShareUtil.INSTANCE.getShareChecker();
        // All four conditions must hold: the helper exists and reports installed, the remote
        // switch (default false) is on, the item is a video, and allowExtraItems is set.
        if ((kwaiShareHelper != null && kwaiShareHelper.isAppInstalled(this.activity))
                && (ValmeDexSwitchManager.INSTANCE.getBoolean("klingShare2KuaishouForAndroid", false) && this.shareInfo.isVideo() && this.allowExtraItems)) {
            options.add(ValmeDexShareUtil.INSTANCE.createKwaiShareOption(this.activity, this.shareInfo, this.sharePayload));
        }
        // The comparison is exact, so only a type of "IMAGE" can add the friend-share entry, and
        // only while sharing is enabled.
        if (Intrinsics.areEqual(this.shareInfo.getType(), "IMAGE")) {
            if (ValmeDexShareUtil.INSTANCE.isShareEnabled()) {
                options.add(ValmeDexShareUtil.INSTANCE.createFriendShareOption(this.activity, this.shareInfo, this.sharePayload, this.allowExtraItems));
            }
        }
        options.add(ValmeDexShareUtil.INSTANCE.createMoreShareOption(this.activity, this.shareInfo, null));
        // For example, allowExtraItems true and showSpringPanel true on a non-skit item gives copy
        // link, optional entries, more, placeholder, download, delete; with either flag false the
        // placeholder and delete are left out.
        boolean spring = this.allowExtraItems && this.showSpringPanel;
        if (spring && !this.shareInfo.isSkit()) {
            // An entry with an empty label, icon 0 and order 1 is inserted just before download.
            ValmeDexShareFragment.ShareItem placeholderItem = new ValmeDexShareFragment.ShareItem("", 0, UnitFunction.instance);
            placeholderItem.order = 1;
            options.add(placeholderItem);
        }
        if (!this.shareInfo.isSkit()) {
            options.add(ValmeDexShareUtil.INSTANCE.createDownloadOption(this.activity, this.shareInfo, this.sharePayload));
        }
        if (spring) {
            options.add(ValmeDexShareUtil.INSTANCE.createDeleteOption(this.activity, this.shareInfo, this.sharePayload));
        }
        ShareContext.Companion companion = ShareContext.DEFAULT;
        // PatchProxy may supply the ShareContext; otherwise a new one holds the activity and a
        // ValmeDexShareSpringFragment over the finished option list.
        Object contextResult = PatchProxy.applyTwoRefs(this.activity, options, companion, ShareContext.Companion.class, "1");
        final ShareContext instance;
        if (contextResult != PatchProxyResult.class) {
            instance = (ShareContext) contextResult;
        } else {
            Intrinsics.checkNotNullParameter(this.activity, "activity");
            Intrinsics.checkNotNullParameter(options, "shareItems");
            instance = new ShareContext();
            instance.activity = this.activity;
            instance.shareFragment = new ValmeDexShareSpringFragment(options);
        }
        final String panelSource = this.source;
        // The dialog is shown only when PatchProxy does not handle this step, but the final
        // SHARE_PANEL event is still reported in both cases.
        if (!PatchProxy.applyVoidOneRefs(panelSource, instance, ShareContext.class, "1")) {
            EvmeroLogger.reportStatEvent("SHARE_PANEL_ACTIVITY_BUTTON", MapsKt.mapOf(TuplesKt.to("activity_name", "26chunjie")));
            // This cell is handed to BindPanelTask before it holds a value, so that callback must
            // read it later to see the dialog.
            final Ref.ObjectRef<DialogFragment> objectRef = new Ref.ObjectRef<>();
            DialogFragment showAsDialog;
            if (instance.activity != null) {
                ValmeDexShareSpringFragment panelFragment = instance.shareFragment;
                if (panelFragment == null) {
                    // This call throws, so the null assignment below it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("shareFragment");
                    panelFragment = null;
                }
                final FragmentManager supportFragmentManager = instance.activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                showAsDialog = ShareDialogUtils.showAsDialog(panelFragment, supportFragmentManager, "", new BindPanelTask(instance, panelSource, objectRef));
            }
            else {
                // Without an activity no dialog is shown and the cell, and so the dismisser, ends
                // up holding null.
                showAsDialog = null;
            }
            // Filled only after showAsDialog returns, so anything reading the cell during that
            // call sees null.
            objectRef.element = showAsDialog;
            ValmeDexShareSpringFragment boundFragment = instance.shareFragment;
            if (boundFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareFragment");
                boundFragment = null;
            }
            DialogDismisser dismisser = new DialogDismisser(objectRef);
            // The dismisser is stored in the fragment's dialog field, sharing the same cell as
            // BindPanelTask.
            if (!PatchProxy.applyVoidOneRefs(dismisser, boundFragment, ValmeDexShareSpringFragment.class, "1")) {
                Intrinsics.checkNotNullParameter(dismisser, "controller");
                boundFragment.dialog = dismisser;
            }
        }
        // Reported on every run that gets past the first PatchProxy check.
        EvmeroLogger.reportStatEvent("SHARE_PANEL", MapsKt.emptyMap());
    }
}
