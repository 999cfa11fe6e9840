/*
 * Builds share links, share text and the row of share options for works, skits and templates, and
 * performs direct WeChat and clipboard shares. Feed entries and a user's own works are first
 * turned into SharedItem, whose copyResourceContent comes from buildShareUrl through
 * buildShareContent. buildShareOptions reads the externally assigned wxApi and shareChecker plus
 * remote switches to decide which ShareItem entries appear and in what order. shareItem hands the
 * finished flow to a login check through ShareTask, and network calls run on Dispatchers.IO.
 */
package com.velbeno.gifshow.valmedex.common.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.valmedex.ValmeDexApiFactory
import com.kwai.framework.model.user.QCurrentUser
import com.kwai.framework.preference.ValmeDexSwitchManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.R
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import com.velbeno.gifshow.valmedex.model.PublishStatus
import app.feed.ToastHelper
import app.insets.ImageUrlHelper
import java.io.ByteArrayOutputStream
import valmedex.model.UserInfo2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valmedex.publish.KwaiShareHelper
import app.bramevio.ValmeDexRequestUtil
import app.bramevio.LoginHelper
import app.exception.AppContext
import valmedex.home.resume.ValmeDexHomeResumeManager
import app.share3.ShareActivityTask
import app.share3.ShareCallback
import app.share3.ShareCopyAction
import app.share3.ShareDeleteAction
import app.share3.ShareDownloadTask
import app.share3.ShareValmedexTask
import app.share3.ShareKwaiTask
import app.share3.ShareMoreTask
import app.share3.ShareReportAction
import app.share3.ShareUrlTask
import app.share3.ShareXhsAction
import util.StringUtils2
import app.valmedex.ui.GradientTextStyle
import app.toast2.ToastFactory
import unnamed.XhsShareUtil
import config.WebUrlConfig
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

object ValmeDexShareUtil {

    /**
     * Title passed with CONTAINER_CONTENT to the WeChat item option built in buildShareOptions.
     */
    private const val CONTAINER_TITLE = "我在可灵AI发现了一个精彩作品"

    private const val CONTAINER_CONTENT = "立即探索充满想象的AI世界"

    /**
     * Switch key read by buildShareUrl; while it is false (the default), private or pending-review
     * items get only the base link.
     */
    private const val DISABLE_CREATIVE_INTERACTIVE_IN_REVIEW_STATUS = "disableCreativeInteractiveInReviewStatus"

    /**
     * Switch key that adds the Kwai option, together with an installed client and a video item; it
     * defaults to false.
     */
    private const val ENABLE_SHARE_TO_KUAISHOU = "klingShare2KuaishouForAndroid"
    
    /**
     * Assigned from outside this object; when null, the WeChat option is left out and
     * shareToWechat sends nothing.
     */
    var wxApi: IWXAPI? = null
    
    /**
     * Assigned from outside; when null, isAppInstalled is never asked and the Kwai option is
     * skipped.
     */
    var shareChecker: KwaiShareHelper? = null
    
    var shareHost = ""

    /**
     * Evaluated on the first read of isShareEnabled and then cached, so the value is never
     * recomputed afterwards.
     */
    private val enabledLazy = lazy { XhsShareCheck.instance() as Boolean }
    
    val isShareEnabled: Boolean get() = enabledLazy.value
    
    /**
     * Fires the WORK share request on a new MainScope, with the request itself on IO; the response
     * is discarded and the caller learns nothing of the outcome.
     */
    fun sharePersonalWorkById(workId: String) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                ValmeDexRequestUtil.requestFromObservable(ValmeDexApiFactory.getService().shareContent("WORK", workId))
            }
        }
    }
    
    /**
     * Registers the work as a creative of the template and returns the creative id to share, or
     * null when no response came back.
     */
    suspend fun fetchTemplateShareId(workItem: ValmeDexWorkItem, templateId: String): String? {
        val response = withContext(Dispatchers.IO) {
            val params = JSONObject()
            params.put("creativeId", workItem.creativeId)
            params.put("creativeType", ValmeDexSkitWorkMixData.Type.WORK)
            params.put("templateId", templateId)
            // The JSON body carries the work's creativeId, the WORK type and the template id, and
            // is sent through shareTemplateCreative.
            val body = RequestBody.create(MediaType.parse("application/json"), params.toString())
            ValmeDexRequestUtil.request(ValmeDexApiFactory.getService().shareTemplateCreative(body))
        }
        return response?.data?.creativeId
    }

    /**
     * 构建分享文字
     */
    fun buildShareContent(item: SharedItem): String {
        // Appends the fixed invitation sentence after the link from buildShareUrl, so the copied
        // text always starts with the URL.
        val shareLink = buildShareUrl(item)
        return shareLink + "，点击链接或复制本条信息，来可灵AI点燃你的想象力吧！"
    }
    
    /**
     * 从KLingSkitWorkMixData转换为SharedItem
     */
    fun ValmeDexSkitWorkMixData.toSharedItem(): SharedItem {
        // Feed entries are never marked personal, so their links never get target=home.
        return SharedItem(
            isSkit = isSkit,
            category = type(),
            title = title,
            introduction = introduction,
            coverUrl = coverUrl(),
            itemId = id(),
            personal = false,
            resourceUrl = resource?.url ?: "",
            isVideo = isVideo,
            type = trackType(),
            userInfo = userInfo,
            publishStatus = publishStatus
        ).apply {
            // Set after construction because buildShareContent reads the finished item's category,
            // id, status and personal flag.
            copyResourceContent = buildShareContent(this)
        }
    }
    
    /**
     * 从KLingWorkItem转换为SharedItem（用于个人作品分享）
     */
    fun ValmeDexWorkItem.workToSharedItem(): SharedItem {
        // Always category WORK and personal, with no userInfo, so the author check in
        // buildShareOptions has no item user id to compare.
        return SharedItem(
            isSkit = false,
            category = ValmeDexSkitWorkMixData.Type.WORK,
            title = title,
            introduction = introduction,
            coverUrl = coverUrl(),
            itemId = workId.toString(),
            personal = true,
            resourceUrl = resource?.url ?: "",
            isVideo = isVideo(),
            type = trackType(),
            publishStatus = publishStatus
        ).apply {
            copyResourceContent = buildShareContent(this)
        }
    }
    
    /**
     * 构建分享链接, 会添加参数 creative_id 和 creative_type, 个人作品额外添加参数 target：home
     * 私密或审核中的作品(开关未关闭时)只返回基础链接
     */
    fun buildShareUrl(item: SharedItem): String {
        var shareUrl = "https://"
        var host = WebUrlConfig.getHost()
        if (StringUtils2.isEmpty(host)) {
            host = ""
        }
        // These two hosts, like a blank one, are turned into an empty host segment.
        if (host == "primary-host.example") {
            host = ""
        }
        if (host == "secondary-host.example") {
            host = ""
        }
        shareUrl += "${host}/h5-app/share?"
        val stringBuilder = StringBuilder(shareUrl)
        // Only private or pending-review items are checked; with the switch off, the method
        // returns the link ending in "share?" with no parameters.
        if (item.publishStatus == PublishStatus.PUBLISH_PRIVATE.desc || item.publishStatus == PublishStatus.PENDING_REVIEW.desc) {
            val disableCreativeInteractiveInReviewStatus = ValmeDexSwitchManager.getBoolean(
                DISABLE_CREATIVE_INTERACTIVE_IN_REVIEW_STATUS, false)
            if (!disableCreativeInteractiveInReviewStatus) {
                return stringBuilder.toString()
            }
        }
        // SKIT adds skit_id and WORK adds work_id; TEMPLATE and any other category add no
        // id-specific parameter and get only creative_id and creative_type.
        if (item.category == ValmeDexSkitWorkMixData.Type.SKIT) {
            stringBuilder.append("skit_id=${item.itemId}&")
            
        } else if (item.category == ValmeDexSkitWorkMixData.Type.WORK) {
            stringBuilder.append("work_id=${item.itemId}&")
            
        } else if (item.category == ValmeDexSkitWorkMixData.Type.TEMPLATE) {
            
        }
        // creative_id always repeats itemId, so a skit link carries the same value in both skit_id
        // and creative_id.
        stringBuilder.append("creative_id=${item.itemId}&")
        stringBuilder.append("creative_type=${item.category.value}")
        // Only personal items get target=home, appended with its own leading ampersand because
        // creative_type ends the string without one.
        if (item.personal) {
            stringBuilder.append("&target=home")
        }
        return stringBuilder.toString()
    }

    /**
     * 构建快手分享选项
     */
    fun createKwaiShareOption(activity: GifshowActivity, item: SharedItem, callback: ShareCallback?): ValmeDexShareFragment.ShareItem {
        // The label is empty, so only the Kuaishou icon identifies this entry.
        return ValmeDexShareFragment.ShareItem("", R.drawable.valmedex_share_ic_kuaishou, ShareKwaiTask(activity, item, callback))
    }

    /**
     * 构建微信分享选项(使用分享项)
     */
    fun createWechatItemShareOption(item: SharedItem, title: String, introduction: String, callback: ShareCallback?): ValmeDexShareFragment.ShareItem {
        // Differs from createWechatShareOption by passing the whole SharedItem to
        // ShareValmedexTask instead of separate cover and resource URLs.
        return ValmeDexShareFragment.ShareItem(AppContext.getString2(R.string.wx), R.drawable.valmedex_share_ic_wechat, ShareValmedexTask(title, introduction, item, callback))
    }
    
    /**
     * 构建复制链接选项
     */
    fun createCopyLinkOption(activity: GifshowActivity, item: SharedItem, callback: ShareCallback?): ValmeDexShareFragment.ShareItem {
        return ValmeDexShareFragment.ShareItem(AppContext.getString2(R.string.valmedex_copy_string), R.drawable.valmedex_share_ic_link, ShareCopyAction(callback, activity, item))
    }
    
    /**
     * 复制分享链接到剪贴板
     * @param shareLink 要复制的分享链接
     * @param showToast 是否显示Toast提示，默认为true
     */
    fun copyShareLink(activity: Activity, shareLink: String, showToast: Boolean = true) {
        try {
            // When the service is not a ClipboardManager, both the copy and the lastClipboardText
            // update are skipped.
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.apply {
                setPrimaryClip(ClipData.newPlainText("", shareLink))
                ValmeDexHomeResumeManager.lastClipboardText = shareLink // 标记复制过的文字
            }
            // The toast depends only on showToast, so it also appears when no clipboard was
            // available.
            if (showToast) {
                ToastFactory.makeFromResPlain(R.string.valmedex_copy_successfully)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 构建更多分享选项
     */
    fun createMoreShareOption(activity: GifshowActivity, item: SharedItem, callback: ShareCallback? = null): ValmeDexShareFragment.ShareItem {
        return ValmeDexShareFragment.ShareItem(AppContext.getString2(R.string.valmedex_mode_default), R.drawable.valmedex_share_ic_more, ShareMoreTask(activity, callback, item))
    }

    /**
     * 构建下载选项
     */
    fun createDownloadOption(activity: GifshowActivity, item: SharedItem, callback: ShareCallback?): ValmeDexShareFragment.ShareItem {
        return ValmeDexShareFragment.ShareItem(AppContext.getString2(R.string.valmedex_download), R.drawable.valmedex_share_ic_download, ShareDownloadTask(callback))
    }

    /**
     * 构建删除选项
     */
    fun createDeleteOption(activity: GifshowActivity, item: SharedItem, callback: ShareCallback?): ValmeDexShareFragment.ShareItem {
        return ValmeDexShareFragment.ShareItem(AppContext.getString2(R.string.valmedex_delete), R.drawable.valmedex_share_ic_delete, ShareDeleteAction(callback))
    }

    /**
     * 构建举报选项
     */
    fun createReportOption(activity: GifshowActivity, item: SharedItem, callback: ShareCallback?): ValmeDexShareFragment.ShareItem {
        return ValmeDexShareFragment.ShareItem(AppContext.getString2(R.string.valmedex_report), R.drawable.valmedex_share_ic_report, ShareReportAction(callback, item, activity))
    }
    
    /**
     * 构建朋友圈分享选项
     */
    fun createFriendShareOption(activity: GifshowActivity, item: SharedItem, callback: ShareCallback?, isAuthor: Boolean): ValmeDexShareFragment.ShareItem {
        // isAuthor comes from buildShareOptions, which compares the current user id with the
        // item's author id.
        return ValmeDexShareFragment.ShareItem("", R.drawable.valmedex_share_ic_friend_zone_icon, ShareXhsAction(item, activity, isAuthor, callback))
    }

    /**
     * Used where no SharedItem exists; title, description, cover and link go straight to
     * ShareUrlTask.
     */
    fun createWechatShareOption(title: String, introduction: String, coverUrl: String,resourceUrl: String, callback: ShareCallback?): ValmeDexShareFragment.ShareItem {
        return ValmeDexShareFragment.ShareItem(AppContext.getString2(R.string.wx), R.drawable.valmedex_share_ic_wechat, ShareUrlTask(title, introduction, coverUrl,resourceUrl, callback))
    }

    /**
     * The message is built on Main, the thumbnail is fetched and compressed on IO, and the request
     * is sent back on Main. The callback fires after sendReq even when wxApi is null.
     */
    fun shareToWechat(title: String, description: String, coverUrl: String, resourceUrl: String, callback: ShareCallback?) {
        CoroutineScope(Dispatchers.Main).launch {
            // 构建 SendMessageToWX.Req
            val webpage = WXWebpageObject()
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = description
            webpage.webpageUrl = resourceUrl
            withContext(Dispatchers.IO) {
                // Requests a 100 by 100 crop of the cover; if the download yields null, the
                // message is sent with no thumbnail.
                val tb = XhsShareUtil.getBitmapFromUrl(ImageUrlHelper.INSTANCE.buildCropUrl(100, 100, coverUrl))
                if (tb != null) {
                    // 32 * 1024 = 32768 bytes, the cap applied to thumbData below.
                    val targetSize = 32 * 1024 // 32KB 目标大小
                    var quality = 100 // 初始压缩质量
                    var baos = ByteArrayOutputStream()
                    var imageData: ByteArray? = null
                    
                    // Quality drops by 5 on each pass, so at most 20 encodes run, at 100, 95 and
                    // so on down to 5. The loop ends early once a pass fits within 32768 bytes.
                    do {
                        baos.reset()
                        tb.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                        imageData = baos.toByteArray()
                        quality -= 5 // 每次尝试降低质量
                    } while (imageData.size > targetSize && quality > 0) // 直到满足大小或质量太低
                    
                    // 如果压缩后仍然太大，进行裁剪
                    if (imageData.size > targetSize) {
                        imageData = imageData.copyOfRange(0, targetSize)
                    }
                    
                    // The bitmap is recycled only after the last compress call, since compress
                    // still needs it.
                    tb.recycle()
                    try {
                        baos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    msg.thumbData = imageData
                }
            }
            // The current time in milliseconds serves as the transaction id, and WXSceneSession
            // targets a chat rather than the timeline.
            val req = SendMessageToWX.Req().apply {
                transaction = System.currentTimeMillis().toString()
                message = msg
                scene = SendMessageToWX.Req.WXSceneSession
            }
            // 发送给微信
            wxApi?.sendReq(req)
            
            callback?.onPlatformChosen(Platform.SHARE_WECHAT)
        }
    }

    
    /**
     * 构建分享选项列表
     */
    suspend fun buildShareOptions(
        activity: GifshowActivity,
        item: SharedItem,
        enableDownload: Boolean,
        enableDelete: Boolean,
        enableReport: Boolean,
        enableAigc: Boolean,
        xhsItem: Boolean,
        callback: ShareCallback?
    ): List<ValmeDexShareFragment.ShareItem> = withContext(Dispatchers.IO) {
        // Options are added in a fixed order: Kwai, WeChat, friend zone, AIGC, copy link, more,
        // download, delete, report. Copy link and more are always present.
        val options = mutableListOf<ValmeDexShareFragment.ShareItem>()
        //分享给快手好友
        if (shareChecker?.isAppInstalled(activity) == true) {
            val enableShare2Kuaishou = ValmeDexSwitchManager.getBoolean(ENABLE_SHARE_TO_KUAISHOU, false)
            if (enableShare2Kuaishou && item.isVideo) {
                options.add(createKwaiShareOption(activity, item, callback))
            }
        }
        //微信分享
        if (wxApi?.isWXAppInstalled == true) {
            options.add(createWechatItemShareOption(item, CONTAINER_TITLE, CONTAINER_CONTENT, callback))
        }
        // Friend-zone sharing is offered only for IMAGE items, and only when both the cached
        // isShareEnabled flag and xhsItem are true.
        if (item.type == "IMAGE" && isShareEnabled && xhsItem) {
            val currentUserId = QCurrentUser.ME.id
            // The author id is turned into a string for the comparison; a missing userInfo or
            // userId leaves null on that side.
            val isAuthorCurrent = StringUtils2.equals(currentUserId, item.userInfo?.userId?.toString())
            options.add(createFriendShareOption(activity, item, callback, isAuthorCurrent))
        }
        // The AIGC entry appears only for videos when the caller enables it; its deep link comes
        // from a remote string switch with a built-in default.
        if (item.isVideo && enableAigc) {
            val url = ValmeDexSwitchManager.getString("valmedex_share_AIGC_url", "kwai://krn?bundleId=CreatorCenterAiPostKrn&componentName=post&themeStyle=1&notUploadVideoNow=1&entry_source=VALMEDEX&bgColor=%23FFFFFF&topic=%23AI%E7%81%B5%E5%A2%83%E8%AE%A1%E5%88%92%23%E5%8F%AF%E7%81%B5AI")
            val text = buildSpannedString {
                inSpans(GradientTextStyle(intArrayOf(Color.WHITE, Color.parseColor(""), Color.WHITE))) {
                    append("")
                }
            }
            options.add(ValmeDexShareFragment.ShareItem(text, R.drawable.valmedex_share_ic_freepick_button, ShareActivityTask(activity, url, item, callback)))
        }
        options.add(createCopyLinkOption(activity, item, callback))
        options.add(createMoreShareOption(activity, item, callback))
        // Skits never get a download entry, whatever enableDownload says.
        if (!item.isSkit && enableDownload) {
            options.add(createDownloadOption(activity, item, callback))
        }
        if (enableDelete) {
            options.add(createDeleteOption(activity, item, callback))
        }
        if (enableReport) {
            options.add(createReportOption(activity, item, callback))
        }
        return@withContext options
    }

    /**
     * 使用简化流程分享作品
     *
     * @param activity 当前Activity
     * @param item 要分享的作品
     */
    fun shareItem(
        activity: GifshowActivity,
        item: SharedItem,
        enableDownload: Boolean,
        enableCopyLink: Boolean = true,
        callback: ShareCallback?,
        enableReport: Boolean = false,
        enableAigc: Boolean = false,
        xhsItem: Boolean = true
    ) {
        // All flags are gathered into a ShareTask and passed to LoginHelper.INSTANCE.requireLogin
        // rather than being acted on here.
        LoginHelper.INSTANCE.requireLogin(activity, ShareTask(item, xhsItem, activity, callback, enableCopyLink, enableAigc, enableDownload, enableReport))
    }
    
    /**
     * 分享个人作品
     */
    suspend fun sharePersonalWorkItem(activity: GifshowActivity, item: ValmeDexWorkItem) {
        val responseFlow = withContext(Dispatchers.IO) {
            ValmeDexRequestUtil.requestFromObservable(ValmeDexApiFactory.getService()
                .shareContent("WORK", item.workId.toString()))
        }
        // A null response ends the method with neither a toast nor a share.
        responseFlow?.let { result ->
            withContext(Dispatchers.Main) {
                // Status 200 opens the share flow with download enabled, copy link disabled and no
                // callback; any other status shows the work-not-public message.
                if (result.status == 200) {
                    // 转换为统一的SharedItem
                    shareItem(activity, item.workToSharedItem(), true, false, null)
                }else{
                    ToastHelper.INSTANCE.showSuccessToast(AppContext.getString2(R.string.valmedex_work_not_public))
                }
            }
        }
    }
    
    /**
     * 统一的分享项数据类
     */
    data class SharedItem(
        val isSkit:Boolean, 
        var category: ValmeDexSkitWorkMixData.Type,
        val title: String,
        val introduction: String,
        val coverUrl: String,
        var itemId: String,
        val personal:Boolean,
        var resourceUrl: String,
        var isVideo: Boolean,
        val type: String? = null,
        var copyResourceContent: String? = "",
        var userInfo: UserInfo2? = null,
        var publishStatus:String?=null
    ) {
        /**
         * These fields are declared in the body, so equals, hashCode, copy and toString leave them
         * out.
         */
        var shareType: String = "LINK"
        var qrCodeUrl:String?=null
        var subtitle:String?=null
        var qrCodeText:String?=null
        var wechatTitle:String?=null
    }
}
