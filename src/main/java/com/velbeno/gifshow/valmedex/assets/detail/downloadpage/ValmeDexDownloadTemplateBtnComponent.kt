/*
 * Handles a template download button: tapping it checks storage permission, shows a progress
 * dialog and looks up the template asset on the IO dispatcher, then shows a toast and reports the
 * outcome. The caller fills the nested view model's fields before the tap, and the click handler
 * reads them. Each result is logged as a DOWNLOAD event through trackDownloadResult, which builds
 * the format label from the work's task info.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import valmedex.assets.ui.AssetDownloadUtil
import com.kwai.kling.R
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import app.bramevio.launchWithMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import observable.ObservableValue
import app.exception.AppContext
import app.toast2.ToastUtil
import app.evmero.report.EvmeroLogger
import app.insets.ValmeDexUtils
import app.insets.NavigationBarHelper
import app.insets.ToastHelper
import app.valmedex.component.BaseViewModel

class ValmeDexDownloadTemplateBtnComponent(model: ValmeDexDownloadTemplateBtnComponent.ValmeDexDownloadModel) :
    ValmeDexUiComponent<ValmeDexDownloadTemplateBtnComponent.ValmeDexDownloadModel>(model) {

    /**
     * Assigned in setupViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTvDownload: TextView

    /**
     * templateName is passed as the asset location to check, and a mediaType of exactly "video"
     * selects the video path.
     */
    class ValmeDexDownloadModel : BaseViewModel() {
        @JvmField
        var work: ValmeDexWorkItem? = null
        @JvmField
        var templateId: String? = null
        /**
         * Starts false and is set back to false on every bind.
         */
        val downloadResult: ObservableValue<Boolean> = ObservableValue(false)
        @JvmField
        var mediaType: String? = null
        @JvmField
        var templateName: String? = null

        class ModelMarker

        /**
         * Registers ModelMarker as an intent type, which the click handler dispatches before it
         * reads any field.
         */
        init {
            registerIntentType(ModelMarker::class.java)
        }
    }

    override fun getLayoutRes(): Int = 2131558696

    override fun setupViews() {
        mTvDownload = findViewById(R.id.tv_download)
        mTvDownload.setOnClickListener {
            model.dispatchIntent(ValmeDexDownloadModel.ModelMarker())
            val templateUrl = model.templateName
            val isVideo = model.mediaType == "video"
            val activity = model.activity as? FragmentActivity
            // An empty or null templateName, or an activity that is not a FragmentActivity, ends
            // the tap with the error toast and logs no event.
            if (templateUrl.isNullOrEmpty() || activity == null) {
                ToastUtil.show(2131887153, AppContext.string(2131831987))
                return@setOnClickListener
            }
            // Everything below runs only inside the permission callback.
            ValmeDexUtils.checkStoragePermission(activity) {
                val progressFragment =
                    NavigationBarHelper.showProgressFragment(activity, "")
                model.scope?.launchWithMain {
                    try {
                        // The existence check runs on the IO dispatcher, and the result is handled
                        // back on the main dispatcher.
                        val assetsExists = withContext(Dispatchers.IO) {
                            AssetDownloadUtil.checkAssetExists(templateUrl, isVideo)
                        }
                        if (assetsExists) {
                            ToastHelper.INSTANCE.showToast(AppContext.string(2131831988))
                            trackDownloadResult(model, isVideo = isVideo, isSuccess = true)
                        } else {
                            ToastUtil.show(
                                2131887153,
                                AppContext.string(2131831987),
                            )
                            trackDownloadResult(
                                model,
                                isVideo = isVideo,
                                isSuccess = false,
                                reason = AppContext.string(2131831987),
                            )
                        }
                    } finally {
                        // This is in finally, so the progress dialog is dismissed even when the
                        // check throws or the coroutine is cancelled.
                        progressFragment.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onBindModel(model: ValmeDexDownloadModel) {
        @Suppress("UNCHECKED_CAST")
        observe(model.downloadResult, DownloadButtonStateObserver<Boolean>(this) as Observer<Boolean>)
        model.downloadResult.setValue(false)
    }

    /**
     * Reports nothing when the model has no work. The reason parameter defaults to an empty
     * string.
     */
    fun trackDownloadResult(
        model: ValmeDexDownloadModel,
        isVideo: Boolean,
        isSuccess: Boolean,
        reason: String = "",
    ) {
        val work = model.work ?: return
        // AI sound and AI effect works are always reported as voiced
        val format = if (isVideo) {
            if (work.taskInfo?.isAiSoundTask() == true || work.taskInfo?.isAIEffect() == true) {
                "MP4-HAV-VOICE"
            } else {
                if (work.taskInfo?.arguments?.any { it.name == "enable_audio" && it.value == "true" } == true) {
                    "MP4-HAV-VOICE"
                } else {
                    "MP4-NO-VOICE"
                }
            }
        } else {
            if (work.isImage()) {
                "PNG"
            } else {
                ""
            }
        }
        val trackParams = HashMap<String, Any>()
        trackParams["format"] = format
        // The workId is converted to a string, so the logged work_id is always text.
        trackParams["work_id"] = work.workId.toString()
        trackParams["is_success"] = isSuccess
        trackParams["reason"] = reason
        // A null templateId is sent as an empty string, and type and watermark are fixed values.
        trackParams["template_id"] = model.templateId ?: ""
        trackParams["type"] = "TEMPLATE"
        trackParams["watermark"] = true
        // A null taskInfo counts as false here, as it does in the format checks above.
        trackParams["is_off_peak_mode"] = work.taskInfo?.isOffPeakUnLimitedWork() == true
        trackParams["track_extra_info"] = work.trackExtraInfoToString() ?: ""
        // The event is tied to whichever activity is on top when it is reported.
        EvmeroLogger.reportActivityEvent("DOWNLOAD", trackParams, GifshowActivity.getTopActivity())
    }
}
