/*
 * Submits a partial-redraw image task. The doodle view is exported to two temporary PNG files and
 * both are uploaded in parallel. Once both uploads succeed, their urls go into a generation
 * request posted to the task service. The RxJava chain works on the io scheduler and delivers its
 * outcome on the main thread, where the success or error consumer clears the loading flag and
 * reports the new work id, or null, through the model's callback. submit returns right after
 * subscribing and does not wait for the result.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component

import app.valmedex.ValmeDexApiFactory
import app.valmedex.ValmeDexErrorKt
import com.valmedex.ValmeDexException
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType
import com.velbeno.gifshow.valmedex.model.ValmeDexImageEditSubmitRequestKt
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import json.JsonSerializer
import valmedex.model.CallbackPayloadResource
import valmedex.model.GenerationRequest
import valmedex.model.ImageResultUnwrapper
import valmedex.model.ValmeDexArgument
import valmedex.model.ValmeDexCallbackPayloadItem
import valmedex.model.ValmeDexTaskInput
import valmedex.model.UploadFileData
import valmedex.model.WorkTaskResponse
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import kotlin.random.Random

object PartialRedrawSubmitCoroutine {

    suspend fun submit(
        component: ValmeDexPartialRedrawEditComponent,
        data: ValmeDexPartialRedrawEditComponent.PartialRedrawModel,
        count: Int,
        prompt: String,
    ) {
        // Each path is the external files directory path with a timestamp or a random number and
        // ".png" appended directly after it. When that directory is unavailable, the prefix is
        // empty.
        val fileName = "${component.context().getExternalFilesDir(null)?.path ?: ""}${System.currentTimeMillis()}.png"
        val callBackFileName = "${component.context().getExternalFilesDir(null)?.path ?: ""}${Random.nextInt()}.png"
        val maskFile = File(fileName)
        val callbackFile = File(callBackFileName)

        // The first export becomes the mask_image input of the request, and the second,
        // white-and-transparent export becomes the callback image resource.
        component.doodleView.exportToFile(maskFile)
        component.doodleView.exportToFileWithWhiteAndTransparent(callbackFile)

        // Upload both mask files, then submit the partial redraw task with their urls
        val observable = Observable.zip(
            ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(fileName, "mask", ValmeDexUploadFileUtil.UploadMediaType.File),
            ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(callBackFileName, "mask", ValmeDexUploadFileUtil.UploadMediaType.File),
            MaskCallbackPairer
        )
            .flatMap(PartialRedrawTaskBuilder(data, component, count, prompt))
            .doOnTerminate(TempMaskFilesCleaner(maskFile, callbackFile))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The temporary files are deleted once the stream completes or fails.
        observable.subscribe(
            PartialRedrawSuccessConsumer(component, data),
            PartialRedrawErrorConsumer(component, data)
        )
    }

    /**
     * Zip emits only after both uploads succeed and pairs them in argument order. If either upload
     * fails, the task is never submitted and the failure goes straight to the error consumer.
     */
    private object MaskCallbackPairer : BiFunction<UploadFileData, UploadFileData, Pair<UploadFileData, UploadFileData>> {
        override fun apply(
            mask: UploadFileData,
            callback: UploadFileData
        ): Pair<UploadFileData, UploadFileData> {
            return (mask to callback)
        }
    }

    private class PartialRedrawTaskBuilder(
        private val data: ValmeDexPartialRedrawEditComponent.PartialRedrawModel,
        private val component: ValmeDexPartialRedrawEditComponent,
        private val count: Int,
        private val prompt: String
    ) : Function<Pair<UploadFileData, UploadFileData>, Observable<WorkTaskResponse>> {
        override fun apply(t: Pair<UploadFileData, UploadFileData>): Observable<WorkTaskResponse> {

            // A throw inside flatMap becomes onError, so a missing task ends in the error
            // consumer, which reports a null work id.
            if (data.task == null) {
                throw NullPointerException("WorkItem is null")
            }
            val imageId = component.workId
            val imageUrl = component.imageUrl
            val maskUrl = t.first.url
            val callbackMaskUrl = t.second.url
            // This value is read from the hosting activity's intent. It is added to extraArgs only
            // when it is present and not blank.
            val refererWorkId = component.activity?.intent?.getStringExtra("refererWorkId")

            val request = GenerationRequest()
            request.type = ValmeDexTaskType.IMAGE_EDIT_PARTIAL_REDRAW.value
            request.input.add(ValmeDexTaskInput("input", "URL", imageUrl, fromWorkId = imageId))
            request.input.add(ValmeDexTaskInput("mask_image", "URL", maskUrl))
            request.arguments.add(ValmeDexArgument("prompt", prompt))
            request.arguments.add(ValmeDexArgument("imageCount", count.toString()))
            request.arguments.add(ValmeDexArgument("biz", "klingai"))
            request.arguments.add(ValmeDexArgument("kolors_version", "1.5"))
            if (!refererWorkId.isNullOrBlank()) {
                request.extraArgs.put("refererWorkId", refererWorkId)
            }
            // The second upload's url is carried only in this callback payload, while the first
            // upload's url is the mask_image input.
            request.callbackPayloads.add(
                ValmeDexCallbackPayloadItem(
                    "callBackImage",
                    null,
                    arrayListOf(CallbackPayloadResource("callBackImage", "IMAGE", callbackMaskUrl))
                )
            )
            val body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.toJson(request))
            @Suppress("UNCHECKED_CAST")
            return ValmeDexApiFactory.getService().submitTask(body).map(ImageResultUnwrapper.INSTANCE) as Observable<WorkTaskResponse>
        }
    }

    private class PartialRedrawSuccessConsumer(
        private val component: ValmeDexPartialRedrawEditComponent,
        private val data: ValmeDexPartialRedrawEditComponent.PartialRedrawModel
    ) : Consumer<WorkTaskResponse> {
        override fun accept(t: WorkTaskResponse) {
            // handleSubmitResult is called with true, and its boolean result picks the branch.
            // Both branches clear the loading flag.
            val result = ValmeDexImageEditSubmitRequestKt.handleSubmitResult(t, true)
            if (result) {
                component.configBuilder.loadingLive.value = false
                // On success the new task id is reported only if the response carries a task.
                // Otherwise the callback is not invoked at all.
                t.workTaskItem?.task?.let { data.getOnWorkIdChanged().invoke(it.id) }
            } else {
                component.configBuilder.loadingLive.value = false
                data.getOnWorkIdChanged().invoke(null)
            }
        }
    }

    private class PartialRedrawErrorConsumer(
        private val component: ValmeDexPartialRedrawEditComponent,
        private val data: ValmeDexPartialRedrawEditComponent.PartialRedrawModel
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // For a ValmeDexException whose response body is a WorkTaskResponse, the boolean from
            // showErrorToast is passed negated to handleSubmitResult. Other errors skip that step.
            val handled = ValmeDexErrorKt.showErrorToast(t)
            if (t is ValmeDexException) {
                when (val body = t.mResponse?.body()) {
                    is WorkTaskResponse -> ValmeDexImageEditSubmitRequestKt.handleSubmitResult(body, !handled)
                    else -> {}
                }
            }
            // These steps run for every error, so the loading state is cleared and listeners get a
            // null work id even when the body was handled above.
            component.configBuilder.loadingLive.value = false
            data.getOnWorkIdChanged().invoke(null)
        }
    }

    private class TempMaskFilesCleaner(
        private val maskFile: File,
        private val callbackFile: File
    ) : Action {
        /**
         * This runs from doOnTerminate, which fires on completion or on error. Disposing the
         * subscription does not trigger it.
         */
        override fun run() {
            maskFile.delete()
            callbackFile.delete()
        }
    }
}
