/*
 * Exports the doodle view's drawing to two local PNG files and uploads both in parallel. It then
 * submits an erase-paint generation task that uses the source image as input, the first upload as
 * its mask, and the second upload as a callback image. Upload and submission run on an IO thread,
 * and results arrive on the main thread. Either outcome clears the component's loading flag and
 * reports a work id, or null, through the model's callback. The temporary files are deleted when
 * the chain errors or completes.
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
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import json.JsonSerializer
import valmedex.model.CallbackPayloadResource
import valmedex.model.GenerationRequest
import valmedex.model.ValmeDexArgument
import valmedex.model.ValmeDexCallbackPayloadItem
import valmedex.model.ValmeDexTaskInput
import valmedex.model.UploadFileData
import valmedex.model.WorkTaskResponse
import valmedex.model.ImageResultUnwrapper
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import kotlin.random.Random

internal suspend fun buildEraseSubComponent(
    component: ValmeDexErasePaintEditComponent,
    data: ValmeDexErasePaintEditComponent.ErasePaintEditModel,
    imageCount: Int
) {
    // A timestamp and a random int give the two exports separate names, both in the app's external
    // files directory.
    val localFilePath = "${component.context().getExternalFilesDir(null)?.path ?: ""}${System.currentTimeMillis()}.png"
    val callBackFileName = "${component.context().getExternalFilesDir(null)?.path ?: ""}${Random.nextInt()}.png"
    val callbackFile = File(callBackFileName)
    val localFile = File(localFilePath)
    // The files are written here, synchronously, before the uploads below read them by path.
    component.getDoodleImageView().exportToFile(localFile)
    component.getDoodleImageView().exportToFileWithWhiteAndTransparent(callbackFile)
    
    // Upload both mask files, then submit the erase task with their urls
    Observable.zip(
        ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(localFilePath, "mask", ValmeDexUploadFileUtil.UploadMediaType.File),
        ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(callBackFileName, "mask", ValmeDexUploadFileUtil.UploadMediaType.File),
        BiFunction { mask: UploadFileData, callback: UploadFileData -> Pair(mask, callback) }
    ).flatMap { uploaded ->
        if (data.task == null) {
            // Throwing inside flatMap routes the chain to the error handler, which reports null
            // and deletes both files.
            throw NullPointerException("WorkItem is null")
        }
        val sourceWorkId = component.sourceWorkId
        val imageUrl = component.imageUrl
        val mapUrl = uploaded.first.url
        val callBackUrl = uploaded.second.url
        // This is an optional extra from the launching intent, and only a non-blank value is
        // copied into extraArgs.
        val observerRefererWorkId = component.activity?.intent?.getStringExtra("refererWorkId")
        
        val request = GenerationRequest().apply {
            type = ValmeDexTaskType.IMAGE_EDIT_ERASE_PAINT.value
            input.add(ValmeDexTaskInput("input", "URL", imageUrl, fromWorkId = sourceWorkId))
            input.add(ValmeDexTaskInput("mask_image", "URL", mapUrl))
            // imageCount is sent as its decimal string, so 4 becomes "4".
            arguments.add(ValmeDexArgument("imageCount", imageCount.toString()))
            arguments.add(ValmeDexArgument("biz", "klingai"))
            arguments.add(ValmeDexArgument("kolors_version", "1.5"))
            if (!observerRefererWorkId.isNullOrBlank()) {
                extraArgs["refererWorkId"] = observerRefererWorkId
            }
            // The white-and-transparent export is attached as a callback payload rather than as a
            // task input.
            callbackPayloads.add(
                ValmeDexCallbackPayloadItem(
                    "callBackImage",
                    null,
                    arrayListOf(CallbackPayloadResource("callBackImage", "IMAGE", callBackUrl))
                )
            )
        }
        
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            JsonSerializer.toJson(request)
        )
        
        // The cast is unchecked, and the subscriber treats each element as a WorkTaskResponse.
        @Suppress("UNCHECKED_CAST")
        ValmeDexApiFactory.getService().submitTask(requestBody).map(ImageResultUnwrapper.INSTANCE) as Observable<WorkTaskResponse>
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result ->
            if (ValmeDexImageEditSubmitRequestKt.handleSubmitResult(result, true)) {
                component.editState.loadingLive.setValue(false)
                // On success, the callback gets the task id only when the response holds a task;
                // otherwise it is not invoked.
                result.workTaskItem?.task?.let { data.getWorkIdCallback().invoke(it.id) }
            } else {
                component.editState.loadingLive.setValue(false)
                // A rejected result still ends loading and reports null.
                data.getWorkIdCallback().invoke(null)
            }
        }, { throwable ->
            val showingToast = ValmeDexErrorKt.showErrorToast(throwable)
            // Only a ValmeDexException carrying a WorkTaskResponse body goes through
            // handleSubmitResult, with its flag false when a toast was already shown.
            val itemData = (throwable as? ValmeDexException)?.mResponse?.body() as? WorkTaskResponse
            if (itemData != null) {
                ValmeDexImageEditSubmitRequestKt.handleSubmitResult(itemData, !showingToast)
            }
            component.editState.loadingLive.setValue(false)
            data.getWorkIdCallback().invoke(null)
            // The files are deleted here because onComplete does not run after an error.
            localFile.delete()
            callbackFile.delete()
        }, {
            // Clean up temporary files
            localFile.delete()
            callbackFile.delete()
        })
}
