package com.velbeno.gifshow.valmedex.my.item

import android.view.View
import app.context.AppContextHolder
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.R
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareFragment
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import java.util.ArrayList
import app.evmero.report.EvmeroLogger
import com.velbeno.gifshow.valmedex.common.share.WechatShareListener
import app.valmedex.sharepanel.SharePanelHelper
import config.WebUrlConfig

/**
 * Listener for share button click
 */
class UserProfileShareClickListener(
    private val userInfoComponent: ValmeDexUserInfoDataComponent,
    private val infoModel: ValmeDexUserInfoDataComponent.UserInfoViewModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The staging flag picks the share host; both URLs carry the same userId query parameter.
        val shareUrl = if (WebUrlConfig.isStaging()) {
            "https://staging.share.example/h5-app/user-profile?userId=${infoModel.profileUserId.value}"
        } else {
            "https://share.example/h5-app/user-profile?userId=${infoModel.profileUserId.value}"
        }
        // A null or empty description falls back to a fixed resource string; the copied text is
        // the formatted share content, a space, then the URL.
        val item = ValmeDexShareUtil.SharedItem(
            isSkit = false,
            // Not a skit, so no skit id goes into a built share link.
            category = ValmeDexSkitWorkMixData.Type.WORK,
            title = AppContextHolder.getContext()
                .getString(R.string.valmedex_sharePageTitle, "${infoModel.userName.value}"),
            introduction = if (infoModel.userDescription.value.isNullOrEmpty()) AppContextHolder.getContext()
                .getString(R.string.sharePageDecFalse) else "${infoModel.userDescription.value}",
            coverUrl = "${infoModel.userAvatar.value}",
            itemId = "",
            personal = false,
            resourceUrl = shareUrl,
            isVideo = false,
            type = "",
            copyResourceContent = AppContextHolder.getContext()
                .getString(R.string.valmedex_sharePageContent, "${infoModel.userName.value}") + " " + shareUrl
        )
        // The host context must be a GifshowActivity, otherwise this cast throws
        // ClassCastException.
        val activity = userInfoComponent.context() as GifshowActivity
        // Reports the platform the user picks.
        val callback = WechatShareListener(activity)
        val channels = ArrayList<ValmeDexShareFragment.ShareItem>()
        // WeChat is only offered when the app is installed
        if (ValmeDexShareUtil.wxApi?.isWXAppInstalled == true) {
            channels.add(ValmeDexShareUtil.createWechatItemShareOption(item, item.title, item.introduction, callback))
        }
        // Copy link and More are always added, so the panel never has fewer than two channels;
        // WeChat, when present, comes first.
        channels.add(ValmeDexShareUtil.createCopyLinkOption(activity, item, callback))
        channels.add(ValmeDexShareUtil.createMoreShareOption(activity, item, callback))
        SharePanelHelper.create(activity, channels).showSharePanel()
        // Logged on every click, after the panel is shown.
        EvmeroLogger.reportPageEvent(activity, "SHARE_ENTRY", emptyMap())
    }
}
