/*
 * Requests one page of folders using the action's cursor and lets the selection helper load it,
 * with FolderIdMatcher marking the current folder. It then switches to the main dispatcher to
 * update the folder count.
 */
package app.valmedex.folder

import api.AssetsApi
import app.valmedex.assets.FolderPage
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import response.Response2
import kotlinx.coroutines.withContext

class AssetsFolderActionCoroutine(private val viewModel: AssetsFolderPageViewModel, private val action: ValmeDexRecycleViewModel.RecycleViewItem) {
    suspend fun run() {
        // Folders come in one page; the cursor is the only query parameter.
        @Suppress("UNCHECKED_CAST")
        val allFolder = AssetsApi.get().allFolder(mapOf("pcursor" to action.getCursor())) as Observable<Response2<FolderPage>>
        val result = viewModel.selectionHelper.loadDataWithCallback(allFolder, action, FolderPage::class.java, FolderIdMatcher(viewModel)) as FolderPage?
        withContext(Dispatchers.Main) {
            // The count is set on Dispatchers.Main. A null result keeps the old count.
            FolderCountCoroutine.update(viewModel, action, result)
        }
    }

}
