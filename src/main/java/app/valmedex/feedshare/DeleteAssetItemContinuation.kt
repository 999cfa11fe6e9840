package app.valmedex.feedshare

import com.velbeno.gifshow.valmedex.assets.data.ValmeDexUploadAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FeedMoreViewModel.deleteAssetItem(
    itemId: String,
    assetItem: ValmeDexUploadAsset?
) {
    // The delete request runs on IO, and the result is handled back on Main.
    val response = withContext(Dispatchers.IO) { deleteUploadAssetRequest(itemId) }
    withContext(Dispatchers.Main) { deleteAssetResult(response, assetItem) }
}
