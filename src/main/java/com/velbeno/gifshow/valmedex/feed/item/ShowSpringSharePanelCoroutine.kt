/*
 * Fetches share info for a work on the IO dispatcher. When the request succeeds, it fills a shared
 * item from the response and opens the share panel behind a login check. On a failed or empty
 * response it falls back to the component's ordinary share dialog. run must be called from a
 * coroutine, and it reads the component's activity and view model only after the fetch returns.
 * SharePanelCallback passes panel events back to the listener and logs a share event for two
 * platforms.
 */
package com.velbeno.gifshow.valmedex.feed.item

import com.kwai.framework.model.user.QCurrentUser
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.gifshow.valmedex.common.share.Platform
import com.velbeno.gifshow.valmedex.common.share.SharePanelTask
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import app.valmedex.ValmeDexApiFactory
import app.bramevio.ValmeDexRequestUtil
import app.bramevio.LoginHelper
import app.share3.ShareCallback
import valmedex.model.ShareResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowSpringSharePanelCoroutine(
    private val component: ValmeDexFeedRightComponent,
    private val data: ValmeDexSkitWorkMixData,
    private val ownerWork: Boolean,
    private val callbacks: ValmeDexFeedRightComponent.ShareActionListener
) {
    suspend fun run() {
        val shareInfo =
            withContext(Dispatchers.IO) { fetchShareInfo() }
        val activity = component.activity

        // No dialog or panel is shown when the component has no activity at this point.
        if (activity == null) {
            return
        }
        if (shareInfo == null || !shareInfo.isSuccess) {
            component.openShareDialog(data, ownerWork, callbacks)
            return
        }
        val item = with(ValmeDexShareUtil) { data.toSharedItem() }
        // Joins pre-text, link and post-text, e.g. "A", "B", "C" gives "ABC". A null part appears
        // as empty text.
        item.copyResourceContent =
            "${shareInfo.data?.copyPreText ?: ""}${shareInfo.data?.link ?: ""}${shareInfo.data?.copyPostText ?: ""}"
        // Falls back to "LINK" when the response data or its shareSwitch is null.
        item.shareType = shareInfo.data?.shareSwitch ?: "LINK"
        item.qrCodeUrl = shareInfo.data?.wechatCopyText
        item.subtitle = shareInfo.data?.wechatAbstract
        item.qrCodeText = shareInfo.data?.link ?: ""
        item.wechatTitle = shareInfo.data?.wechatTitle
        // The cast throws ClassCastException if the activity is not a GifshowActivity.
        val genericActivity = activity as GifshowActivity
        val myPublish =
            (component.viewModel as ValmeDexFeedRightComponent.FeedRightModel)
                .trackType == ValmeDexFeedTrackType.MY_PUBILSH

        LoginHelper.INSTANCE.requireLogin(
            genericActivity, SharePanelTask(
                genericActivity, item,
                SharePanelCallback(callbacks, component, data),
                ownerWork, myPublish,
                shareInfo.data?.panelInfo?.title
            )
        )
    }

    /**
     * The request is keyed by the work's creativeType and creativeId, and run handles a null
     * result the same way as an unsuccessful response.
     */
    private suspend fun fetchShareInfo(): ShareResponse? =
        ValmeDexRequestUtil.requestFromObservable(
            ValmeDexApiFactory.getService()
                .getShareInfo(data.creativeType, data.creativeId)
        )


    // 分享面板回调
    class SharePanelCallback(
        private val callbacks: ValmeDexFeedRightComponent.ShareActionListener,
        private val component: ValmeDexFeedRightComponent,
        private val data: ValmeDexSkitWorkMixData,
    ) : ShareCallback {
        override fun onPrepare() {
            callbacks.onDownload()
        }

        override fun onCancel() {
            callbacks.onShareReported()
        }

        override fun onComplete() {
            super.onComplete()
            callbacks.onDelete()
        }

        override fun onPlatformChosen(platform: Platform) {
            // Only the copy and WeChat platforms are logged, matched by exact name; every
            // platform, logged or not, is still passed to the listener below.
            if (platform.name == "SHARE_COPY" || platform.name == "SHARE_WECHAT") {
                component.logEvent(
                    "SHARE_SUCCESS_COPY", mapOf(
                        "work_id" to (data.creativeId ?: ""),
                        "master_id" to QCurrentUser.ME.id,
                        "activity_name" to "26chunjie",
                        "scene" to "profile_work_detail"
                    )
                )
            }
            callbacks.onPlatformChosen(platform)
        }

    }

}
