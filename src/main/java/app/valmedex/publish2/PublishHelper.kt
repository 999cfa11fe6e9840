/*
 * Reports publish failures with a toast and, after a publish, fetches share info off the main
 * thread, copies share text to the clipboard, then opens a share popup or shows a plain toast. The
 * public suspend showCopyDialog runs the request on Dispatchers.IO, switches to Dispatchers.Main,
 * waits 500 ms and hands the share data to the private overload. The overload builds the text and
 * picks the UI. Each method returns early when PatchProxy handles the call.
 */
package app.valmedex.publish2

import android.app.Activity
import app.context.AppContextHolder
import app.feed.ToastHelper
import app.insets.ValmeDexUtils
import app.valmedex.ValmeDexApiFactory
import app.bramevio.ValmeDexRequestUtil
import com.kwai.library.widget.popup.dialog.KSDialog
import app.toast2.ToastFactory
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.gifshow.valmedex.create.template.report.ValmeDexTemplateReportHelper
import com.velbeno.gifshow.widget.popup.KwaiDialogOption
import valmedex.model.ShareResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public object PublishHelper {

    /**
     * Reports FAIL status before toasting. A null or blank errorMessage falls back to a string
     * resource, so the toast never shows empty text.
     */
    public fun showFailure(creativeId: String?, errorMessage: String?) {
        if (PatchProxy.applyVoidTwoRefs(creativeId, errorMessage, this, PublishHelper::class.java, "2")) {
            return
        }
        ValmeDexTemplateReportHelper.reportSubmitStatus(ValmeDexTemplateReportHelper.SubmitStatus.FAIL)
        ToastHelper.INSTANCE.showErrorToast(
            if (errorMessage.isNullOrBlank()) AppContextHolder.getApp().getString(2131839049)
            else errorMessage
        )
    }

    public suspend fun showCopyDialog(creativeType: String, creativeId: String, activity: Activity, coverUrl: String) {
        if (PatchProxy.isSupport(PublishHelper::class.java)) {
            val result = PatchProxy.apply(arrayOf<Any?>(creativeType, creativeId, activity, coverUrl), this, PublishHelper::class.java, "5")
            if (result !== PatchProxyResult::class.java) {
                return
            }
        }
        val data: ShareResponse? = withContext(Dispatchers.IO) {
            ValmeDexRequestUtil.requestFromObservable(ValmeDexApiFactory.getService().getShareInfo(creativeType, creativeId))
        }
        val shareModelData = data?.data
        // A null response, a failed isSuccess or missing data ends quietly, with no dialog and no
        // toast.
        if (data == null || !data.isSuccess() || shareModelData == null) {
            return
        }
        withContext(Dispatchers.Main) {
            delay(500L)
            // This check runs after the 500 ms wait because the activity may finish or be
            // destroyed during it. In that case no dialog is shown.
            if (activity.isFinishing || activity.isDestroyed) {
                return@withContext
            }
            showCopyDialog(shareModelData, activity, coverUrl)
        }
    }

    private fun showCopyDialog(shareModelInfo: ShareResponse.ShareData, activity: Activity, coverUrl: String) {
        if (PatchProxy.applyVoidThreeRefs(shareModelInfo, activity, coverUrl, this, PublishHelper::class.java, "6")) {
            return
        }
        val str = if (ValmeDexUtils.isBlankOrNull(shareModelInfo.wechatTitle)) "我在可灵AI发现了一个精彩作品" else shareModelInfo.wechatTitle
        val description = if (ValmeDexUtils.isBlankOrNull(shareModelInfo.wechatAbstract)) "立即探索充满想象的AI世界" else shareModelInfo.wechatAbstract
        // The copied text is title, link and description joined with no separator. For example,
        // title "A", link "L" and description "B" give "ALB". A blank title or abstract uses the
        // fixed default above.
        ValmeDexShareUtil.copyShareLink(activity, str + shareModelInfo.link + description, false)
        val wxApi = ValmeDexShareUtil.wxApi
        // The popup opens only when wxApi exists and reports its app installed. Otherwise the
        // toast is the only sign that the link was copied.
        if (wxApi != null && wxApi.isWXAppInstalled) {
            val dialogBuilder = KSDialog.Builder(activity)
            dialogBuilder.setPopupType(55)
            dialogBuilder.setDialogOption(KwaiDialogOption.SHARE_DIALOG_OPTION)
            dialogBuilder.setCancelable(true)
            dialogBuilder.setViewCallback(SharePopup(shareModelInfo, str, description, coverUrl, activity, 2131558994))
            dialogBuilder.show()
        } else {
            ToastFactory.makePlain("链接已复制，邀请好友得奖励")
        }
    }
}
