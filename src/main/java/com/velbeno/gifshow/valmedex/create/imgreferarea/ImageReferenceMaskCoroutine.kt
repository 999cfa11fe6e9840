package com.velbeno.gifshow.valmedex.create.imgreferarea

import airesponse.SegmentResponse
import app.edit.state.ReferImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageReferenceMaskCoroutine(
    private val viewModel: ValmeDexImageReferenceAreaViewModel,
    private val result: SegmentResponse.SegmentResult,
    private val imageDataList: ArrayList<ReferImageItem>,
    private val updatedFun: () -> Unit
) {
    suspend operator fun invoke() {
        // The UI callback runs on the main thread before the server result is applied
        withContext(Dispatchers.Main) {
            updatedFun.invoke()
        }
        // Runs on the caller's dispatcher, not Main, and only after the callback has returned.
        viewModel.updateServerResultData(result, imageDataList)
    }
}
