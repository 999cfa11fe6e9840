package app.valmedex.folder

import api.AssetsApi
import app.valmedex.assets.FolderPage
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetsFolderActionCoroutine(private val viewModel: AssetsFolderPageViewModel, private val action: ValmeDexRecycleViewModel.RecycleViewItem) {
    suspend fun run() {
        val allFolder = AssetsApi.get().allFolder(action.getRequestParams())
        // A null result stays null through the cast and is handled by update. A result of another
        // type throws ClassCastException.
        val result = viewModel.dataHelper.loadDataWithCallback(allFolder, action, FolderPage::class.java, FolderIdMatcher(viewModel)) as FolderPage?
        withContext(Dispatchers.Main) {
            FolderCountCoroutine.update(viewModel, action, result)
        }
    }

}
