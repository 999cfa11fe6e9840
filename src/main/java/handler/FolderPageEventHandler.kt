package handler

import app.valmedex.folder.AssetsFolderPageViewModel
import com.velbeno.gifshow.valmedex.assets.folder.listpage.RalviRiaOfFolderWorkListViewModel

/**
 * Folder panel events of the folder work list. When the panel closes after works were moved, the
 * list is loaded again, since the moved works have left this folder.
 */
class FolderPageEventHandler(private val viewModel: RalviRiaOfFolderWorkListViewModel) :
    (AssetsFolderPageViewModel.FolderEvent) -> Unit {
    override fun invoke(event: AssetsFolderPageViewModel.FolderEvent) {
        if (event is AssetsFolderPageViewModel.FolderEvent.CloseEvent && event.haveChanged) {
            viewModel.itemListModel.refreshCallback?.accept(true)
        }
    }
}
