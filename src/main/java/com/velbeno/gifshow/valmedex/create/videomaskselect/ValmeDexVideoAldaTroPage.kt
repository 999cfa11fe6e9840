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
import editmodel.InitArgument
import editmodel.InitInput
import editmodel.InitRequest
import segmentation.MaskFrame
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.io.ObjectInputStream
import json.Gsons
import app.upload2.TitleBarPresenter
import aldatro.AddFramesAction
import aldatro.ErrorHandler
import aldatro.FrameListTypeToken
import maskaction.PreprocessResultMapper
import maskaction.RestoreMasksAction
import maskaction.SetCoverAction
import maskaction.SetTimelineCoverAction
import okhttp3.MediaType
import okhttp3.RequestBody
import network.ResponseMapper
import rxutil.RxSchedulers
import videoedit.EditSnapshot
import app.edit.state.WorkDraft
import app.valmedex.videomask.ValmeDexMaskVideoComponent
import app.valmedex.videomask.MaskVideoComponent
import videomask.PreviewVideoState

/**
 * Page for choosing masks on a video. Its input is the WorkDraft stored under "params" in the
 * bundle.
 */
@Keep
class ValmeDexVideoAldaTroPage(lifecycleOwner: LifecycleOwner, val bundle: Bundle) :
    FenmeRexPage<ValmeDexVideoAldaTroPageViewModel>(
        lifecycleOwner,
        ValmeDexVideoAldaTroPageViewModel::class.java
    ) {

    override fun layoutId(): Int {
        return 2131559070
    }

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
            MaskVideoComponent(viewModel.bottomComponent),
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

        // An out action from the title component acts as a back press.
        viewModel.uploadComponent.observeOutAction(FenmeRexModel.Consumer<View> {
            activity()?.onBackPressed()
        })

        rootView().findViewById<FrameLayout>(R.id.valmedex_page_title_container).apply {
            // ARGB with alpha 0xCC, so the title bar stays partly see-through.
            background = ColorDrawable(Color.parseColor("#CC0F0F0F"))
            elevation = 44f
        }

        // Anything other than a WorkDraft, including a missing value, skips all setup below.
        val serializable = bundle.getSerializable("params")

        (serializable as? WorkDraft)?.let { initData ->
            viewModel.pageState.dispatch(InitializingState)
            if (initData.coverUrl.isNotEmpty()) {
                val coverUrl = initData.coverUrl
                viewModel.previewModel.dispatch(SetCoverAction(coverUrl))
                viewModel.timelineModel.dispatch(SetTimelineCoverAction(coverUrl))
            }
            // Saved frames mean a restore; an existing init result alone is reused; otherwise a
            // new preprocessing session is started.
            if (initData.saveData.isNotEmpty()) {
                viewModel.updateInferenceState(initData.inferenceState)
                initData.initRes?.let { viewModel.onInitResult(it) }
                val gson = Gsons.KWAI_GSON
                val frames: List<MaskFrame> = gson.fromJson(initData.saveData, FrameListTypeToken().type)
                val inferenceState = initData.inferenceState
                // 撤销/重做栈保存在以推理状态命名的本地文件中
                val snapshot = run {
                    val context = AppContextHolder.getAppContext()
                    var restored: EditSnapshot? = null
                    try {
                        // Path separators are swapped so the inference state is usable as a file
                        // name, e.g. "a/b" becomes "a-b".
                        val fileStream = context.openFileInput(inferenceState.replace("/", "-"))
                        val objectStream = ObjectInputStream(fileStream)
                        val json = objectStream.readObject() as String
                        val parsed = gson.fromJson(json, EditSnapshot::class.java)
                        objectStream.close()
                        fileStream.close()
                        restored = parsed
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                    // If the file is missing or unreadable, the undo and redo history starts
                    // empty, but the saved frames are still restored.
                    restored ?: EditSnapshot()
                }
                viewModel.undoStack = snapshot.undoStack
                viewModel.redoStack = snapshot.redoStack
                viewModel.timelineModel.dispatch(AddFramesAction(frames))
                val frameRate = viewModel.timelineModel.frameRate()
                val durationMs = viewModel.timelineModel.durationMs()
                // Each mark is frameIndex / frameRate / durationMs * 1000. For example, frame 60
                // at 30 fps in a 4000 ms clip gives 2 / 4000 * 1000 = 0.5, halfway along the clip.
                for (frame in frames) {
                    (viewModel.previewModel.state() as PreviewVideoState).maskTimes
                        .add(frame.frameIndex / frameRate / durationMs * 1000)
                }
                // Runs after maskTimes and both stacks are filled, since it is handed the whole
                // view model.
                viewModel.previewModel.dispatch(RestoreMasksAction(viewModel))
                viewModel.pageState.dispatch(RestoredState)
                viewModel.refreshMaskPreview()
                viewModel.refreshUndoRedoState()
            } else if (initData.initRes != null && initData.inferenceState.isNotEmpty()) {
                viewModel.updateInferenceState(initData.inferenceState)
                // The branch condition has just checked that initRes is not null.
                viewModel.onInitResult(initData.initRes!!)
                viewModel.pageState.dispatch(InitializedState)
            } else {
                val request = InitRequest().apply {
                    type = "multi_modal_video_edit_preprocess"
                    inputs.add(InitInput().apply {
                        url = initData.url
                        name = "video"
                        inputType = "URL"
                        // A workId that is not numeric is sent as 0.
                        fromWorkId = initData.workId.toLongOrNull() ?: 0L
                        fromUploadId = ""
                    })
                    arguments.add(InitArgument().apply {
                        name = "sam2Mode"
                        value = "startSession"
                    })
                }
                val requestBody = RequestBody.create(
                    MediaType.parse("application/json"),
                    Gsons.KWAI_GSON.toJson(request)
                )
                ValmeDexApiFactory.getService().prepareTaskPreprocess(
                    requestBody
                )
                    .subscribeOn(RxSchedulers.background())
                    .map(ResponseMapper())
                    .observeOn(RxSchedulers.background())
                    .map(PreprocessResultMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        InferenceResultConsumer(viewModel),
                        ErrorHandler(viewModel)
                    ).let {
                        // Registered with the view model so the request can be disposed along with
                        // it.
                        viewModel.addDisposable(it)
                    }
            }
        }
    }
}
