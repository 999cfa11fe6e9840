/*
 * Builds the mask-selection video editing page from four components that share sub-components of
 * one view model, then seeds their state from a WorkDraft read from the bundle under "params". If
 * saved frame data is present, it resumes the session by restoring the frames, the timeline marks
 * and the undo/redo stacks. If there is no saved data but both an earlier inference result and an
 * inference state exist, it replays that result. Otherwise it sends a preprocess request and
 * routes the response or the error back to the view model on the main thread.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import app.valmedex.ValmeDexApiFactory
import app.context.AppContextHolder
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle
import segmentation.RequestArgument
import segmentation.RequestInput
import segmentation.SegmentationRequest
import segmentation.MaskFrame
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.io.ObjectInputStream
import json.JsonSerializer
import app.upload2.TitleBarPresenter
import aldatro.AddFramesAction
import aldatro.ErrorHandler
import aldatro.FrameListTypeToken
import aldatro.SetNameAction
import aldatro.SetTextAction
import aldatro.UiStateBinder
import aldatro.VideoPathResolver
import okhttp3.MediaType
import okhttp3.RequestBody
import network.ResponseMapper
import schedulers.AppSchedulers
import app.edit.state.MaskSnapshot
import app.edit.state.WorkDraft
import app.valmedex.videomask.ValmeDexMaskVideoComponent
import app.valmedex.videomask.MaskVideoComponent
import app.valmedex.videomask.VideoEditItemUiData

@Keep
class ValmeDexVideoAldaTroPage(lifecycleOwner: LifecycleOwner, val bundle: Bundle) :
    FenmeRexPage<ValmeDexVideoAldaTroPageViewModel>(
        lifecycleOwner,
        ValmeDexVideoAldaTroPageViewModel::class.java
    ) {

    override fun layoutId(): Int {
        return 2131559070
    }

    /**
     * Each component is placed at a stub id in the layout and wraps a view-model sub-component, so
     * later updateUi calls on the view model reach the matching view.
     */
    override fun buildPage(viewModel: ValmeDexVideoAldaTroPageViewModel) {
        // 页面标题
        addComponent(ValmeDexPageTitle(viewModel.uploadComponent), R.id.valmedex_stub_page_tilte)
        // 视频预览组件
        addComponent(
            ValmeDexMaskVideoComponent(viewModel.maskComponent),
            R.id.valmedex_stub_preview_video
        )
        // 底部操作栏
        addComponent(
            MaskVideoComponent(viewModel.pageComponent),
            R.id.valmedex_stub_editvideo_bottom
        )
        // 加载中组件
        addComponent(
            TitleBarPresenter(viewModel.toolbarComponent),
            R.id.valmedex_stub_page_loading
        )
    }

    override fun onPageCreated(viewModel: ValmeDexVideoAldaTroPageViewModel) {
        super.onPageCreated(viewModel)

        // The null-safe activity call makes the back button do nothing while the page has no
        // activity.
        viewModel.uploadComponent.setBackButtonModel(FenmeRexModel.Consumer<View> {
            activity()?.onBackPressed()
        })

        rootView().findViewById<FrameLayout>(R.id.valmedex_page_title_container).apply {
            background = ColorDrawable(Color.parseColor("#CC0F0F0F"))
            elevation = 44f
        }

        // A missing key or any value that is not a WorkDraft skips the block below, so no data is
        // loaded and no request is sent.
        val serializable = bundle.getSerializable("params")

        (serializable as? WorkDraft)?.let { initData ->
            viewModel.toolbarComponent.updateUi(EnableSelectionAction.INSTANCE)
            // The cover is pushed to both the bottom bar and the preview, and only when it is
            // non-empty.
            if (initData.coverUrl.isNotEmpty()) {
                val coverUrl = initData.coverUrl
                viewModel.pageComponent.updateUi(SetTextAction(coverUrl) as (VideoEditItemUiData) -> Unit)
                viewModel.maskComponent.updateUi(SetNameAction(coverUrl) as (ValmeDexMaskVideoComponent.VideoComponentUiData) -> Unit)
            }
            // A non-empty saveData means an earlier editing session is being resumed, and this
            // branch wins over the other two.
            if (initData.saveData.isNotEmpty()) {
                viewModel.setInferenceState(initData.inferenceState)
                initData.initRes?.let { viewModel.handleInferenceResult(it) }
                val gson = JsonSerializer.KWAI_GSON
                val frames: List<MaskFrame> = gson.fromJson(initData.saveData, FrameListTypeToken().type)
                val inferenceState = initData.inferenceState
                // 撤销/重做栈保存在以推理状态命名的本地文件中
                val snapshot = run {
                    val context = AppContextHolder.getAppContext()
                    var restored: MaskSnapshot? = null
                    try {
                        // Slashes in the inference state become dashes because openFileInput
                        // rejects names that contain path separators, so "a/b" is read from the
                        // file "a-b".
                        val fileStream = context.openFileInput(inferenceState.replace("/", "-"))
                        // The file holds one Java-serialized String, which is itself JSON for a
                        // MaskSnapshot, and use closes both streams.
                        val parsed = fileStream.use {
                            ObjectInputStream(fileStream).use { objectStream ->
                                val json = objectStream.readObject() as String
                                gson.fromJson(json, MaskSnapshot::class.java)
                            }
                        }
                        restored = parsed
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                    restored ?: MaskSnapshot()
                }
                // The stacks are set before the frames are added, so the restored history comes
                // with the frames.
                viewModel.undoStack = snapshot.undoStack
                viewModel.redoStack = snapshot.redoStack
                viewModel.maskComponent.updateUi(AddFramesAction(frames) as (ValmeDexMaskVideoComponent.VideoComponentUiData) -> Unit)
                val frameRate = viewModel.maskComponent.scrollRatio
                val durationMs = viewModel.maskComponent.durationMs
                // Each frame adds one mark to the bottom bar, computed as frameIndex divided by
                // scrollRatio, divided by durationMs and multiplied by 1000.
                for (frame in frames) {
                    (viewModel.pageComponent.uiData as VideoEditItemUiData).markList
                        .add(frame.frameIndex / frameRate / durationMs * 1000)
                }
                // The bottom bar is rebuilt only after all marks are added, and subscriptions are
                // bound before the button states are refreshed.
                viewModel.pageComponent.updateUi(UiStateBinder(viewModel) as (VideoEditItemUiData) -> Unit)
                viewModel.toolbarComponent.updateUi(ClearSelectionModeAction.INSTANCE)
                viewModel.bindSubscriptions()
                viewModel.refreshButtonStates()
            } else if (initData.initRes != null && initData.inferenceState.isNotEmpty()) {
                viewModel.setInferenceState(initData.inferenceState)
                viewModel.handleInferenceResult(initData.initRes!!)
                viewModel.toolbarComponent.updateUi(HideSelectionAction.INSTANCE)
            } else {
                // A workId that cannot be parsed as a Long is sent as 0, and the upload id is left
                // empty.
                val request = SegmentationRequest().apply {
                    type = "multi_modal_video_edit_preprocess"
                    inputs.add(RequestInput().apply {
                        url = initData.url
                        name = "video"
                        inputType = "URL"
                        fromWorkId = initData.workId.toLongOrNull() ?: 0L
                        fromUploadId = ""
                    })
                    arguments.add(RequestArgument().apply {
                        name = "sam2Mode"
                        value = "startSession"
                    })
                }
                val requestBody = RequestBody.create(
                    MediaType.parse("application/json"),
                    JsonSerializer.KWAI_GSON.toJson(request)
                )
                // The call and both mapping steps run on the background scheduler, while the
                // result consumer and the error handler run on the main thread. The disposable is
                // handed to the view model so that it can be disposed with it.
                ValmeDexApiFactory.getService().prepareTaskPreprocess(
                    requestBody
                )
                    .subscribeOn(AppSchedulers.background())
                    .map(ResponseMapper())
                    .observeOn(AppSchedulers.background())
                    .map(VideoPathResolver.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        InferenceResultConsumer<Any>(viewModel),
                        ErrorHandler<Any>(viewModel)
                    ).let {
                        viewModel.addDisposable(it)
                    }
            }
        }
    }
}
