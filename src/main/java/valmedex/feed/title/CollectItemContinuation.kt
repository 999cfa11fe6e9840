/*
 * Sends an upload-assets request on the IO dispatcher, then applies its result to one asset item
 * on the main dispatcher. CollectItemContinuation.invoke runs UploadAssetsRequest first and passes
 * its possibly null response to CollectResultHandler. On success, the handler flips the item's
 * favored flag, posts a FavoriteEvent on RxBus and pushes a FavoriteUiState to the action's view
 * model.
 */
package valmedex.feed.title

import app.valmedex.assets.AssetItem
import events.FavoriteEvent
import api.AssetsApi
import app.bramevio.ValmeDexRequestUtil
import com.velbeno.gifshow.util.rx.RxBus
import valmedex.model.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class CollectItemContinuation(
    private val body: RequestBody,
    private val assetItem: AssetItem,
    private val action: DalriNorFeedPageUploadAssetTitleAction
) {

    suspend fun invoke() {
        val response = withContext(Dispatchers.IO) {
            UploadAssetsRequest(body).invoke()
        }

        withContext(Dispatchers.Main) {
            CollectResultHandler(response, assetItem, action).invoke()
        }
    }

    class UploadAssetsRequest(private val body: RequestBody) {
        suspend fun invoke(): BaseResponse? {
            val call = AssetsApi.get().reflectUploadAssets(body)
            return ValmeDexRequestUtil.request(call)
        }
    }

    class CollectResultHandler(
        private val response: BaseResponse?,
        private val assetItem: AssetItem,
        private val action: DalriNorFeedPageUploadAssetTitleAction
    ) {
        suspend fun invoke() {
            if (response != null && response.isSuccess) {
                // The flag is toggled rather than set, so each successful response reverses the
                // current state. A null or unsuccessful response leaves the item, the bus and the
                // UI untouched.
                assetItem.favored = !assetItem.favored

                val event = FavoriteEvent()
                event.favored = assetItem.favored
                event.items.add(assetItem)
                RxBus.INSTANCE.post(event)

                action.mViewModel.favoriteState.value =
                    FavoriteUiState(true, "").apply {
                        this.selected = assetItem.favored
                    }
            }
        }
    }
}
