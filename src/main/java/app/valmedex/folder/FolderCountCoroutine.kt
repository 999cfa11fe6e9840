package app.valmedex.folder

import app.valmedex.assets.FolderPage
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel

object FolderCountCoroutine {
    fun update(viewModel: AssetsFolderPageViewModel, action: ValmeDexRecycleViewModel.RecycleViewItem, result: FolderPage?) {
        // The count changes only for first-page or refresh results with non-null data. In every other case the
        // previous count stays.
        if (!action.isLoadMore() && result != null) {
            result.data?.let {
                val folderCount = it.folderCount
                viewModel.countState.count.value = folderCount
            }
        }
    }
}
