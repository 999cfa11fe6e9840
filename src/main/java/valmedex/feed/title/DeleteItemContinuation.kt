/*
 * Deletes one asset on the server and reports success to the view model.
 * DeleteItemContinuation.invoke builds and sends the request on the IO dispatcher, then handles
 * the possibly null response on the main dispatcher. Only a successful response dispatches an
 * AssetDeletedEvent carrying the item.
 */
package valmedex.feed.title

import app.valmedex.assets.AssetItem
import api.AssetsApi
import app.bramevio.ValmeDexRequestUtil
import valmedex.model.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class DeleteItemContinuation(
    private val itemId: String,
    private val action: DalriNorFeedPageUploadAssetTitleAction,
    private val assetItem: AssetItem
) {

    suspend fun invoke() {
        val response = withContext(Dispatchers.IO) {
            DeleteAssetRequest(itemId).invoke()
        }

        withContext(Dispatchers.Main) {
            DeleteResultHandler(response, action, assetItem).invoke()
        }
    }

    class DeleteAssetRequest(private val itemId: String) {
        /**
         * The body holds a one-element array, so each call deletes a single asset; an itemId of
         * abc gives {"ids": ["abc"]}.
         */
        suspend fun invoke(): BaseResponse? {
            // The id is quoted and escaped so it cannot break out of the JSON string
            val body = RequestBody.create(
                MediaType.parse("application/json"),
                "{\"ids\": [${JSONObject.quote(itemId)}]}"
            )

            val call = AssetsApi.get().deleteUploadAsset(body)
            return ValmeDexRequestUtil.request(call)
        }
    }

    class DeleteResultHandler(
        private val response: BaseResponse?,
        private val action: DalriNorFeedPageUploadAssetTitleAction,
        private val assetItem: AssetItem
    ) {
        suspend fun invoke() {
            // The safe call yields null for a missing response, and comparing with true treats
            // that null like a failed response, so neither case dispatches an event.
            if (response?.isSuccess == true) {
                action.mViewModel.dispatchIntent(AssetDeletedEvent(assetItem))
            } else {
                val msg = response?.message
            }
        }
    }
}
