/*
 * Sends a JSON body holding a single id to the assets API delete call and returns the BaseResponse
 * it yields.
 */
package app.valmedex.feedshare

import api.AssetsApi
import app.bramevio.ValmeDexRequestUtil
import valmedex.model.BaseResponse
import okhttp3.MediaType
import okhttp3.RequestBody

internal suspend fun deleteUploadAssetRequest(itemId: String): BaseResponse? {
    val requestBody = RequestBody.create(
        MediaType.parse("application/json"),
        """{"ids": ["$itemId"]}"""
    )
    return ValmeDexRequestUtil.request(AssetsApi.get().deleteUploadAsset(requestBody))
}
