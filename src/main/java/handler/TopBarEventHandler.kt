package handler

import com.velbeno.gifshow.valmedex.assets.folder.listpage.RalviRiaOfFolderWorkListViewModel
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent

/**
 * Top bar events of the folder work list: its close button leaves select mode.
 */
class TopBarEventHandler(private val viewModel: RalviRiaOfFolderWorkListViewModel) :
    (AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent) -> Unit {
    override fun invoke(event: AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent) {
        if (event is AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent.ExitEvent) {
            viewModel.clearSelection()
        }
    }
}
