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
import resutils.ResourceUtils
import sharechannel.WeChatShareListener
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
        // A null or empty description falls back to a fixed resource string; kTypeText is the
        // formatted share content, a space, then the URL.
        val item = ValmeDexShareUtil.SharedItem(
            isImageType = false,
            type = ValmeDexSkitWorkMixData.Type.UNKNOWN,
            title = AppContextHolder.getContext()
                .getString(R.string.valmedex_sharePageTitle, "${infoModel.nickname.value}"),
            description = if (infoModel.description.value.isNullOrEmpty()) AppContextHolder.getContext()
                .getString(R.string.sharePageDecFalse) else "${infoModel.description.value}",
            coverUrl = "${infoModel.userName.value}",
            personalPageUrl = "",
            isAddLogo = false,
            jumpUrl = shareUrl,
            false,
            "",
            kTypeText = AppContextHolder.getContext()
                .getString(R.string.valmedex_sharePageContent, "${infoModel.nickname.value}") + " " + shareUrl
        )
        // The host context must be a GifshowActivity, otherwise this cast throws
        // ClassCastException.
        val activity = userInfoComponent.getHostContext() as GifshowActivity
        val callback = userInfoComponent.shareCallback
        val channels = ArrayList<ValmeDexShareFragment.ShareChannel>()
        // WeChat is only offered when the app is installed
        if (ValmeDexShareUtil.wxApi?.isWXAppInstalled == true) {
            channels.add(
                ValmeDexShareFragment.ShareChannel(
                    ResourceUtils.string(2131829735),
                    2131232720,
                    WeChatShareListener(item, callback)
                )
            )
        }
        // Copy link and More are always added, so the panel never has fewer than two channels;
        // WeChat, when present, comes first.
        channels.add(ValmeDexShareUtil.createCopyLinkChannel(activity, item, callback))
        channels.add(ValmeDexShareUtil.createMoreChannel(activity, item, callback))
        SharePanelHelper.create(activity, channels).show()
        // Logged on every click, after the panel is shown.
        EvmeroLogger.reportPageEvent(userInfoComponent.scope, "SHARE_ENTRY", emptyMap())
    }
}
