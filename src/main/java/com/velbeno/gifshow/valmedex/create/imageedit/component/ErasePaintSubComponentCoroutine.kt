package com.velbeno.gifshow.valmedex.create.imageedit.component

import app.valmedex.ValmeDexApiFactory
import api.showErrorToast
import com.valmedex.ValmeDexException
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType
import com.velbeno.gifshow.valmedex.model.handleSubmitResult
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
import model.WorkTaskResponseMapper
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import kotlin.random.Random

internal suspend fun buildEraseSubComponent(
    component: ValmeDexErasePaintEditComponent,
    data: ValmeDexErasePaintEditComponent.SubmitData,
    imageCount: Int
) {
    // The mask file is named by the current time and the callback file by a random int, so the two
    // paths normally differ.
    val localFilePath = "${component.context().getExternalFilesDir(null)?.path ?: ""}${System.currentTimeMillis()}.png"
    val callBackFileName = "${component.context().getExternalFilesDir(null)?.path ?: ""}${Random.nextInt()}.png"
    val callbackFile = File(callBackFileName)
    val localFile = File(localFilePath)
    // Both masks are written to disk here, before zip subscribes and the uploads read the files.
    component.eraseDoodleView().saveMask(localFile)
    component.eraseDoodleView().saveCallbackMask(callbackFile)
    
    // Upload both mask files, then submit the erase task with their urls
    Observable.zip(
        ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(localFilePath, "mask", ValmeDexUploadFileUtil.UploadMediaType.File),
        ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(callBackFileName, "mask", ValmeDexUploadFileUtil.UploadMediaType.File),
        BiFunction { mask: UploadFileData, callback: UploadFileData -> Pair(mask, callback) }
    ).flatMap { uploaded ->
        if (data.workItem == null) {
            // Thrown inside flatMap, this reaches the error callback below, which clears
            // submitting state and reports null.
            throw NullPointerException("WorkItem is null")
        }
        val imageWidth = component.imageWidth
        val imageUrl = component.imageUrl
        // zip pairs results in argument order, so first is the mask upload and second the callback
        // upload.
        val mapUrl = uploaded.first.url
        val callBackUrl = uploaded.second.url
        val observerRefererWorkId = component.activity()?.intent?.getStringExtra("refererWorkId")
        
        val request = GenerationRequest().apply {
            type = ValmeDexTaskType.IMAGE_EDIT_ERASE_PAINT.value
            input.add(ValmeDexTaskInput("input", "URL", imageUrl, oriWidth = imageWidth))
            input.add(ValmeDexTaskInput("mask_image", "URL", mapUrl))
            arguments.add(ValmeDexArgument("imageCount", imageCount.toString()))
            arguments.add(ValmeDexArgument("biz", "klingai"))
            arguments.add(ValmeDexArgument("kolors_version", "1.5"))
            // refererWorkId is sent only when the launching intent carries a non-blank value.
            if (!observerRefererWorkId.isNullOrBlank()) {
                extraArgs["refererWorkId"] = observerRefererWorkId
            }
            callbackPayloads.add(
                ValmeDexCallbackPayloadItem(
                    "callBackImage",
                    null,
                    listOf(CallbackPayloadResource("callBackImage", "IMAGE", callBackUrl))
                )
            )
        }
        
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            JsonSerializer.toJson(request)
        )
        
        ValmeDexApiFactory.getService().submitTask(requestBody).map(WorkTaskResponseMapper)
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result ->
            if (handleSubmitResult(result, true)) {
                component.viewModel.submittingState().setValue(false)
                // If the response has no task, onSubmitted is not called on this path.
                result.workTaskItem?.task?.let { data.onSubmitted.invoke(it.id) }
            } else {
                component.viewModel.submittingState().setValue(false)
                data.onSubmitted.invoke(null)
            }
        }, { throwable ->
            val showingToast = showErrorToast(throwable)
            // Only a ValmeDexException carrying a WorkTaskResponse body goes through
            // handleSubmitResult, with its flag false when a toast was already shown.
            val itemData = (throwable as? ValmeDexException)?.mResponse?.body() as? WorkTaskResponse
            if (itemData != null) {
                handleSubmitResult(itemData, !showingToast)
            }
            component.viewModel.submittingState().setValue(false)
            data.onSubmitted.invoke(null)
        }, {
            // Clean up temporary files
            localFile.delete()
            callbackFile.delete()
        })
}
