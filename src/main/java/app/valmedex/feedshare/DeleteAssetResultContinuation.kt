/*
 * Dispatches an AssetDeletedEvent only when the delete response is non-null and successful; a null
 * or failed response dispatches nothing.
 */
package app.valmedex.feedshare

import app.valmedex.assets.AssetItem
import valmedex.feed.title.AssetDeletedEvent
import valmedex.model.BaseResponse

internal suspend fun FeedMoreViewModel.deleteAssetResult(
    baseResponse: BaseResponse?,
    assetItem: AssetItem?
) {
    if (baseResponse == null || !baseResponse.isSuccess) {
        if (baseResponse != null) {
            baseResponse.message
        }
    } else {
        dispatchIntent(AssetDeletedEvent(assetItem))
    }
}
