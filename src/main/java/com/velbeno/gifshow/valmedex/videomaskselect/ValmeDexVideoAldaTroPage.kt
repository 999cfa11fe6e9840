/*
 * Sets up a video mask selection page from a serialized MaskParams in its bundle and picks one of
 * three start paths. Saved steps restore the page locally: they are parsed from JSON, undo and
 * redo history is read from an app-private cache file, timeline points are derived, and loading
 * ends in DONE. An initial result with an inference state skips the network and ends in READY.
 * Otherwise a preprocessing request is posted, and its result or error goes to consumers on the
 * main thread.
 */
package com.velbeno.gifshow.valmedex.videomaskselect

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.kwai.kling.R
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
import ff1.MaskParams
import ff1.MaskSaveState
import gc0.GsonHolder
import hh1.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.ObjectInputStream
import lu1.ResponseWrapper
import nh1.ArgumentItem
import nh1.InferenceRequest
import nh1.InferenceStep
import nh1.InputItem
import okhttp3.MediaType
import okhttp3.RequestBody
import p30.AppEnv
import ph1.TitleComponent
import rh1.CoverUrlChanged
import rh1.InferenceLoaded
import rh1.ProcessErrorConsumer
import rh1.ResponseMapper
import rh1.StepListType
import rh1.TimelineSync
import rh1.VideoUrlChanged
import sh1.LoadingComponent
import sh1.PreviewComponent
import sh1.TimelineState
import sh1.BottomComponent

/**
 * Keeps the bundle as a property so that onPageCreated can read the params from it.
 */
@Keep
class ValmeDexVideoAldaTroPage(lifecycleOwner: LifecycleOwner, val bundle: Bundle) : FenmeRexPage<ValmeDexVideoAldaTroViewModel>(lifecycleOwner, ValmeDexVideoAldaTroViewModel::class.java) {
    override fun layoutId() = 2131558862

    /**
     * Each component takes its model from the view model and is mounted into the stub with the
     * given id, so the components and the page code share the same models.
     */
    override fun buildPage(viewModel: ValmeDexVideoAldaTroViewModel) {
        addComponent(TitleComponent(viewModel.titleModel()), R.id.valmedex_stub_page_tilte)
        addComponent(PreviewComponent(viewModel.previewModel()), R.id.valmedex_stub_preview_video)
        addComponent(BottomComponent(viewModel.bottomModel()), R.id.valmedex_stub_editvideo_bottom)
        addComponent(LoadingComponent(viewModel.loadingModel()), R.id.valmedex_stub_page_loading)
    }

    override fun onPageCreated(viewModel: ValmeDexVideoAldaTroViewModel) {
        super.onPageCreated(viewModel)
        // Tapping the title view triggers the activity's back handling; if activity() is null,
        // nothing happens.
        viewModel.titleModel().callback = object : FenmeRexModel.Callback<View> {
            override fun onCallback(view: View) {
                activity()?.onBackPressed()
            }
        }
        val titleBarBackground = rootView().findViewById<View>(R.id.valmedex_page_title_container) as FrameLayout
        titleBarBackground.background = ColorDrawable(Color.parseColor("#CC0F0F0F"))
        //标题栏置于预览视图之上
        titleBarBackground.elevation = 44F

        // If params is absent or of another type, no loading, preview or video state is set.
        if (bundle.getSerializable("params") is MaskParams) {
            val params = bundle.getSerializable("params") as MaskParams
            // LOADING is set first; the saved-data branch moves it to DONE, the initRes branch
            // moves it to READY, and the request branch leaves it to the result consumers.
            viewModel.loadingState.value = MaskLoadingState.LOADING
            if (params.coverUrl.isNotEmpty()) {
                viewModel.previewState.value = CoverUrlChanged(params.coverUrl)
                viewModel.videoState.value = VideoUrlChanged(params.coverUrl)
            }

            if (params.saveData.isNotEmpty()) {
                viewModel.updateInferenceState(params.inferenceState)
                if (params.initRes != null) {
                    viewModel.loadInitRes(params.initRes!!)
                }
                // saveData holds a JSON list of InferenceStep, and StepListType supplies the
                // generic type that Gson needs for the list.
                val t2 = StepListType().type
                val data: List<InferenceStep> = GsonHolder.KWAI_GSON.fromJson<List<InferenceStep>>(params.saveData, t2)
                //查看上次保存的数据有没有呗
                val context: Context = AppEnv.getAppContext()
                var maskItem: MaskSaveState? = null
                try {
                    // The inference state names the cache file; slashes become dashes because
                    // openFileInput rejects names that contain a path separator.
                    val inputStream = context.openFileInput(params.inferenceState.replace("/", "-"))
                    // use closes both streams even if reading fails; the cached object is a JSON
                    // string, not a MaskSaveState itself.
                    maskItem = inputStream.use {
                        val cache = ObjectInputStream(inputStream)
                        cache.use {
                            GsonHolder.KWAI_GSON.fromJson<MaskSaveState>(cache.readObject() as String, MaskSaveState::class.java)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
                // With no cache, an empty MaskSaveState supplies the undo and redo stacks.
                if (maskItem == null) {
                    maskItem = MaskSaveState()
                }
                viewModel.undoStack = maskItem.undoStack
                viewModel.redoStack = maskItem.redoStack
                viewModel.videoState.value = InferenceLoaded(data)
                val frameRate = viewModel.videoState.frameRate
                val duration = viewModel.videoState.duration
                // Each step's frame index becomes a timeline point of frameIndex / frameRate /
                // duration * 1000; with floating-point values, frame 60 at 30 fps over a duration
                // of 4 gives 500.
                for (time in data) {
                    (viewModel.previewState.value as TimelineState).points().add(time.frameIndex / frameRate / duration * 1000)
                }

                // The timeline sync is posted only after every point has been added.
                viewModel.previewState.value = TimelineSync(viewModel)
                viewModel.loadingState.value = MaskLoadingState.DONE

                // Edits are restored after the stacks, steps and timeline are in place.
                viewModel.restoreEdits();
                viewModel.notifyStateChanged();
            } else if (params.initRes != null && params.inferenceState.isNotEmpty()) {
                viewModel.updateInferenceState(params.inferenceState)
                viewModel.loadInitRes(params.initRes!!)
                viewModel.loadingState.value = MaskLoadingState.READY
            } else {
                val item = InferenceRequest()
                item.type = "multi_modal_video_edit_preprocess"
                val input = InputItem()
                input.url = params.url
                input.name = "video"
                input.inputType = "URL"
                // A workId that is not a number becomes 0.
                input.fromWorkId = params.workId.toLongOrNull() ?: 0L
                input.fromUploadId = ""
                item.inputs.add(input)

                val arg = ArgumentItem()
                arg.name = "sam2Mode"
                arg.value = "startSession"
                item.arguments.add(arg)
                val body = RequestBody.create(MediaType.parse("application/json"), GsonHolder.KWAI_GSON.toJson(item))
                // The request runs on the IO scheduler and is unwrapped and mapped there; both the
                // result and any error reach their consumers on the main thread.
                val pr = ApiService.get().prProcessVideo(body)
                        .subscribeOn(Schedulers.io())
                        .map(ResponseWrapper())
                        .observeOn(Schedulers.io())
                        .map(ResponseMapper.instance)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProcessResultConsumer(viewModel), ProcessErrorConsumer(viewModel))
                // The subscription is handed to the view model rather than kept by the page.
                viewModel.addDisposable(pr)
            }
        }
    }
}
