/*
 * Builds the ordered list of share options for a shared work, adding each entry only when its app,
 * switch, item type or caller flag allows it. The order of the add calls sets the display order,
 * from quick share through system share to download, delete and report.
 */
package com.velbeno.gifshow.valmedex.common.share

import app.share.action.ShareListener
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.velbeno.gifshow.activity.GifshowActivity
import kotlin.jvm.internal.Intrinsics

suspend fun getShareItemList(
    activity: GifshowActivity,
    item: ValmeDexShareUtil.SharedItem,//视频作品或图片作品
    callback: ShareListener,
    xhsItem: Boolean,
    enableDownload: Boolean,
    enableDelete: Boolean,
    enableReport: Boolean,
): List<ValmeDexShareFragment.ShareItem> {
    val list = ArrayList<ValmeDexShareFragment.ShareItem>()
    // A null shareManager yields false here, so the quick-share entry is skipped instead of
    // failing.
    val had2002App = ValmeDexShareUtil.shareManager?.isAvailable(activity) == true
    // All three must hold: manager available, the remote switch on (false when unset) and a video
    // item.
    if (had2002App && ValmeDexSwitchManager.getBoolean("klingShare2KuaishouForAndroid", false) && item.isVideo()) {
        list.add(ValmeDexShareUtil.createQuickShareOption(activity, item, callback))
    }
    // Added only when the API object exists and reports the app installed.
    ValmeDexShareUtil.getWxApi()?.let { iwxapi ->
        if (iwxapi.isWXAppInstalled) {
            list.add(
                ValmeDexShareUtil.createWebpageOption(
                    "\u6211\u5728\u53ef\u7075AI\u53d1\u73b0\u4e86\u4e00\u4e2a\u7cbe\u5f69\u4f5c\u54c1",
                    "\u7acb\u5373\u63a2\u7d22\u5145\u6ee1\u60f3\u8c61\u7684AI\u4e16\u754c",
                    item.coverUrl,
                    ValmeDexShareUtil.buildShareUrl(item),
                    callback
                )
            )
        }
    }
    if (item.type == "IMAGE") {
        if (ValmeDexShareUtil.isEnabled() && xhsItem) {
            // The last argument is true only when the current user's id equals the owner's id as a
            // string; a missing owner gives false.
            list.add(
                ValmeDexShareUtil.createThirdPartyOption(
                    activity, item, callback, Intrinsics.areEqual(
                        QCurrentUser.ME.id, item.userInfo?.userId?.toString()
                    )
                )
            )
        }
    }

    // These two entries are added unconditionally, so the returned list is never empty.
    list.add(ValmeDexShareUtil.createWechatOption(activity, item, callback))
    list.add(ValmeDexShareUtil.createSystemShareOption(activity, item))
    // Skit items never get a download entry, even when enableDownload is true.
    if (!item.isSkit()) {
        if (enableDownload) {
            list.add(ValmeDexShareUtil.createDownloadOption(activity, item, callback))
        }
    }
    if (enableDelete) {
        list.add(ValmeDexShareUtil.createDeleteOption(activity, item, callback))
    }
    if (enableReport) {
        list.add(ValmeDexShareUtil.createReportOption(activity, item, callback))
    }
    return list
}
