/*
 * Adds the work actions only when the selected asset is a ValmeDexWorkItem.
 */
package app.valmedex.feedshare

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem

private suspend fun DetailFeedShareDialog.bindData() {
    if (viewModel.selectedAsset is ValmeDexWorkItem) {
        addActionsForWork()
    }
}
