/*
 * Deletes an uploaded asset in a coroutine launched in the caller's scope. The network request
 * runs on the IO dispatcher, and its response is then handed to deleteAssetResult on the main
 * dispatcher.
 */
package app.valmedex.feedshare

import app.valmedex.assets.AssetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun FeedMoreViewModel.deleteAssetItem(
    itemId: String,
    assetItem: AssetItem?
) {
    val response = withContext(Dispatchers.IO) { deleteUploadAssetRequest(itemId) }
    withContext(Dispatchers.Main) { deleteAssetResult(response, assetItem) }
}

/** Starts deleteAssetItem in the given scope (PublishDialogListener calls it from Java). */
fun FeedMoreViewModel.launchDeleteAssetItem(scope: CoroutineScope, itemId: String, assetItem: AssetItem?) {
    // Returns at once, and cancelling the scope cancels any delete that is still pending.
    scope.launch { deleteAssetItem(itemId, assetItem) }
}
