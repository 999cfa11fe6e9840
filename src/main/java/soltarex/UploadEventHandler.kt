/*
 * Reacts to each upload state for the asset list held by the given view model. A start inserts a
 * loading placeholder near the top of the list and records it in prependedItems. A failure marks
 * list items with a matching asset id as failed and redraws one row. A success drops the recorded
 * placeholder and asks the list to reload. Each branch, like the method itself, first lets
 * PatchProxy take over, and runs its own code only when PatchProxy declines.
 */
package soltarex

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemStatus
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import app.valmedex.assets.AssetItem
import valmedex.soltarex.item.UploadEntryComponent.UploadEntryModel.UploadState

class UploadEventHandler(@JvmField val viewModel: AssetSoltaRexViewModel) :
    Function1<UploadState, Unit> {

    override fun invoke(state: UploadState) {
        val result = PatchProxy.applyTwoRefsWithListener(
            viewModel, state, null, AssetSoltaRexViewModel::class.java, "15"
        )
        // Any result other than the PatchProxyResult class sentinel ends the call here, without
        // reaching onMethodExit.
        if (result != PatchProxyResult::class.java) return result as Unit
        when (state) {
            is UploadState.UploadStartState -> {
                val uploadId = state.uploadId
                val isVideo = state.isVideo
                if (!PatchProxy.applyVoidObjectBoolean(
                        AssetSoltaRexViewModel::class.java, "11", viewModel, uploadId, isVideo
                    )
                ) {
                    val asset = AssetItem()
                    asset.id = uploadId
                    asset.contentType = if (isVideo) "video" else ""
                    asset.status = RalviRiaItemStatus.LOADING.value
                    // Index 1 keeps the item at position 0 ahead of the placeholder, so dataList
                    // must already hold at least one item.
                    viewModel.itemListModel.dataList.add(1, asset)
                    // Recording the placeholder here lets the success branch find it again by its
                    // id.
                    viewModel.prependedItems.add(asset)
                    viewModel.itemListModel.notifyChange(ValmeDexRecycleViewModel.NotifyDataChanged())
                }
            }
            is UploadState.UploadFailState -> {
                val uploadId = state.uploadId
                if (!PatchProxy.applyVoidOneRefs(
                        uploadId, viewModel, AssetSoltaRexViewModel::class.java, "12"
                    )
                ) {
                    // Marks every matching item as failed and refreshes the last one found
                    var failedIndex = 0
                    // Every match gets FAIL status, but only the last matching index is redrawn.
                    // For example, matches at 2 and 5 give failedIndex 5. With no match, index 0
                    // is redrawn. A matching item that is not an AssetItem makes the cast throw.
                    viewModel.itemListModel.dataList.forEachIndexed { index, item ->
                        if (uploadId == item.baseProperty().assetId) {
                            (item as AssetItem).status = RalviRiaItemStatus.FAIL.value
                            failedIndex = index
                        }
                    }
                    viewModel.itemListModel.notifyChange(ValmeDexRecycleViewModel.NotifyItemChange(failedIndex))
                }
            }
            is UploadState.UploadSuccessState -> {
                val uploadId = state.uploadId
                val url = state.url
                if (!PatchProxy.applyVoidTwoRefs(
                        uploadId, url, viewModel, AssetSoltaRexViewModel::class.java, "13"
                    )
                ) {
                    // Only the first placeholder with this id is removed. If none is found, the
                    // list still reloads.
                    val asset = viewModel.prependedItems.firstOrNull { it.id == uploadId }
                    if (asset != null) {
                        viewModel.prependedItems.remove(asset)
                    }
                    viewModel.itemListModel.refreshCallback.accept(false)
                }
            }
            else -> {
                // onMethodExit runs before the throw, so the exit call still follows the entry
                // check on this path too.
                val exception = NoWhenBranchMatchedException()
                PatchProxy.onMethodExit(AssetSoltaRexViewModel::class.java, "15")
                throw exception
            }
        }
        PatchProxy.onMethodExit(AssetSoltaRexViewModel::class.java, "15")
    }
}
