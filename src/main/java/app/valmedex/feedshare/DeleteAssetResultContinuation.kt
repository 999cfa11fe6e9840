package app.valmedex.feedshare

import com.velbeno.gifshow.valmedex.assets.data.ValmeDexUploadAsset
import valmedex.feed.title.AssetDeletedEvent
import valmedex.model.BaseResponse

internal suspend fun FeedMoreViewModel.deleteAssetResult(
    baseResponse: BaseResponse?,
    assetItem: ValmeDexUploadAsset?
) {
    // A null response counts as failure; only success posts the deleted event.
    if (baseResponse == null || !baseResponse.isSuccess) {
        if (baseResponse != null) {
            baseResponse.message
        }
    } else {
        postEvent(AssetDeletedEvent(assetItem))
    }
}
