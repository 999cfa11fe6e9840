/*
 * Decides how the app reacts when it resumes with a link or with text on the clipboard.
 * handleHomeResume does its work only on its first call: it builds share-analysis parameters from
 * a kltk query token or from new clipboard text. With no parameters, it falls back to
 * handleDeepLinkUri, which picks an id from the link and opens the feed detail page. Otherwise it
 * posts the parameters as JSON on the IO dispatcher, and on success relaunches the original uri or
 * opens the returned forward link. lastClipboardText and canResume are the shared state.
 */
package valmedex.home.resume

import util.StringUtils2
import android.app.Activity
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.insets.ValmeDexUtils
import app.evmero.report.EvmeroLogger
import app.valmedex.ValmeDexApiFactory
import app.bramevio.ValmeDexPageJumper
import app.bramevio.ValmeDexRequestUtil
import app.bramevio.LoginHelper
import app.startup2.LogOptFlag
import com.kwai.kling.track.GeneralTracker
import com.kwai.privacykit.interceptor.ClipboardInterceptor
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData
import com.velbeno.utility.KLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import app.context.AppContextHolder

object ValmeDexHomeResumeManager {
    /**
     * Main-dispatcher scope with a SupervisorJob, so one failed launch does not cancel other
     * coroutines in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var resumeJob: Job? = null
    private var pendingJob: Job? = null
    /**
     * Last clipboard text sent for analysis; buildAttrParams skips text equal to it, and it
     * becomes an empty string after a successful jump.
     */
    var lastClipboardText: String? = null
    /**
     * Set false by the first handleHomeResume call and never set back, so every later call returns
     * false at once.
     */
    private var canResume = true

    /**
     * 返回 true 表示已处理 deep link，
     * 返回 false 表示未解析出可跳转的内容。
     */
    fun handleDeepLinkUri(uri: Uri?, context: Context): Boolean {
        // A failure reading work_id ends handling with false, while a failure reading creative_id
        // only gives null.
        val workIdStr = try { uri?.getQueryParameter("work_id") } catch (e: Exception) { if (LogOptFlag.logOptFlag != 0) e.message else null; return false }
        val skitId = uri?.getQueryParameter("skit_id")
        val creativeId = runCatching { uri?.getQueryParameter("creative_id") }.getOrNull()
        // Priority is work_id, then skit_id, then creative_id, each taken only if
        // ValmeDexUtils.isBlankOrNull rejects the earlier ones.
        val resolvedId: String? = when {
            !ValmeDexUtils.isBlankOrNull(workIdStr) -> workIdStr
            !ValmeDexUtils.isBlankOrNull(skitId) -> skitId
            else -> creativeId
        }
        // The delayed runnable is posted on the main looper, three seconds later, only when all
        // three ids are empty.
        if (StringUtils2.isEmpty(workIdStr) && StringUtils2.isEmpty(skitId) && StringUtils2.isEmpty(creativeId)) {
            // 链接中没有可用的 id，延迟处理
            Handler(Looper.getMainLooper()).postDelayed(EmptyDeepLinkRunnable(context), 3000L)
            return false
        }
        resolvedId?.let {
            ValmeDexShareUtil.shareHost = it
        }
        val creativeType = uri?.getQueryParameter("creative_type")
        // An explicit creative_type wins; otherwise the type follows whichever of work_id or
        // skit_id gave the id, so a link with only creative_id and no creative_type opens nothing.
        val finalType =
            if (ValmeDexUtils.isBlankOrNull(creativeType)) {
                when {
                    !ValmeDexUtils.isBlankOrNull(workIdStr) -> ValmeDexSkitWorkMixData.Type.WORK.value
                    !ValmeDexUtils.isBlankOrNull(skitId) -> ValmeDexSkitWorkMixData.Type.SKIT.value
                    else -> null
                }
            } else {
                creativeType
            }
        if (finalType == null) return false
        ValmeDexPageJumper.INSTANCE.openFeedDetail(context, resolvedId, finalType)
        GeneralTracker.reportSchemeOpen()
        return true
    }

    fun handleHomeResume(uri: Uri?, activity: Activity): Boolean {
        if (!canResume) {
            return false
        }
        canResume = false
        // 先构建参数检查分享码
        val attrParams = buildAttrParams(uri, activity)
        // No token and no new clipboard text means no request is sent, and the link is handled
        // directly.
        if (ValmeDexUtils.isBlankOrNull(attrParams?.toString())) {
            // 参数为空，直接处理 deep link，返回其结果
            return handleDeepLinkUri(uri, activity)
        }
        // 根据登录状态设置场景类型
        val sceneType = if (LoginHelper.INSTANCE.isLogined()) 2 else 0
        // sceneType is 2 when logged in and 0 otherwise, and it is sent in the request body.
        attrParams?.put("sceneType", sceneType)

        // Cancels an earlier analysis that is still running, so only the newest result can
        // navigate.
        resumeJob?.cancel()
        resumeJob = scope.launch {
            val requestBody = RequestBody.create(
                MediaType.parse("application/json"), attrParams.toString()
            )
            val analysisRes = withContext(Dispatchers.IO) {
                val observable = ValmeDexApiFactory.getService().submitShareAnalysis(requestBody)
                ValmeDexRequestUtil.requestFromObservable(observable)
            }
            // The fallback's Boolean is ignored because this method has already returned true.
            if (analysisRes == null || !analysisRes.isSuccess) {
                handleDeepLinkUri(uri, activity)
            } else {
                //disableJump决定是否跳转
                // 判断是否禁用跳转
                var disableJump = false
                try {
                    disableJump = uri?.getBooleanQueryParameter("disableJump", false) ?: false
                } catch (e: Exception) {
                    KLogger.d(
                        "ValmeDexAppResumeManager",
                        "Error getting disableJump: ${e.message}",
                        e
                    )
                    // If reading the flag throws, the original uri is relaunched instead of
                    // following the forward link.
                    disableJump = true
                }
                if (disableJump) {
                    // 按原链接启动
                    val intent = Intent()
                    intent.setData(uri)
                    activity.startActivity(intent)
                } else {
                    // 获取 openType - 从 attrParams 中获取，如果是 deeplink 则为 "dp"
                    val sourceType = attrParams?.optString("sourceType") ?: ""
                    // sourceType is "DEEPLINK" only when a kltk token was present, which gives
                    // open_type "dp"; clipboard requests report "clipboard".
                    val openType = if (sourceType == "DEEPLINK") "dp" else "clipboard"

                    // 上报打开事件
                    val workUrl = analysisRes?.data?.forwardLink ?: ""
                    val reportParams = mapOf(
                        "work_url" to workUrl,
                        "open_type" to openType
                    )
                    EvmeroLogger.reportActivityEvent("CHUNJIE_OPEN_APP", reportParams, activity)

                    // 清空剪贴板
                    lastClipboardText = ""
                    val clipboard = AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    clipboard?.clearPrimaryClip()
                    val forwardLink =
                        analysisRes?.data?.forwardLink.takeIf { !ValmeDexUtils.isBlankOrNull(it) }
                            ?: return@launch
                    val intent = Intent()
                    intent.setData(Uri.parse(forwardLink))
                    activity.startActivity(intent)
                }
            }
        }
        return true
    }

    private fun buildAttrParams(uri: Uri?, activity: Activity): JSONObject? {
        // A failure reading kltk returns null, which makes handleHomeResume take the deep link
        // path.
        val kltk = try { uri?.getQueryParameter("kltk") } catch (e: Exception) { if (LogOptFlag.logOptFlag != 0) e.message else null; return null }
        // 分享解析请求参数
        val appInfo = JSONObject()
        val sourceType: String

        if (ValmeDexUtils.isBlankOrNull(kltk)) {
            val clipboardText = readClipboardText(activity)
            // Blank text or text already sent returns null, so no request is made.
            if (ValmeDexUtils.isBlankOrNull(clipboardText) || clipboardText == lastClipboardText) {
                return null
            }
            lastClipboardText = clipboardText
            appInfo.put("copyText", clipboardText)
            sourceType = "CLIPBOARD"
        } else {
            appInfo.put("token", kltk)
            // The Uri object itself is stored, and it is written out in its string form.
            appInfo.put("shareUrl", uri)
            sourceType = "DEEPLINK"
        }
        appInfo.put("sourceType", sourceType)
        return appInfo
    }

    private fun readClipboardText(activity: Activity): String? {
        val clipboard =
            AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing clip or description gives null.
        val clip = ClipboardInterceptor.getPrimaryClip(clipboard) ?: return null
        val description = clip.description ?: return null
        // Only plain text, HTML or URI-list clips are read.
        if (!description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) &&
            !description.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) &&
            !description.hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)
        ) {
            return null
        }
        // Only the first item is used, coerced to text and trimmed; an empty result or one longer
        // than 500 characters gives null, so a 501-character paste is ignored.
        val text = clip.getItemAt(0)?.coerceToText(activity)?.toString()?.trim().orEmpty()
        if (text.isEmpty() || text.length > 500) return null
        return text
    }
}
