/*
 * Post-processes a loaded folder page by setting isInCurFolder on the first folder whose folderId
 * equals the name of viewModel.draftName.
 */
package app.valmedex.folder

import app.valmedex.assets.FolderInfo
import paging.PagedList
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper

class FolderIdMatcher(private val viewModel: AssetsFolderPageViewModel) : ValmeDexRecycleViewDataHelper.ResultProcessor<PagedList<FolderInfo>> {
    override fun process(data: PagedList<FolderInfo>, item: ValmeDexRecycleViewModel.RecycleViewItem) {
        // Flags the loaded folder whose id matches the current one
        val draftNameFolder = viewModel.draftName ?: return
        // A missing draft name or a null page list leaves every folder unmarked.
        @Suppress("UNCHECKED_CAST")
        val list: List<FolderInfo>? = data.list as List<FolderInfo>?
        if (list == null) {
            return
        }
        // Only the first match is flagged. The flag is set here and never cleared.
        val curFolder = list.firstOrNull {
            it.folderId == draftNameFolder.name
        }
        curFolder?.isInCurFolder = true
    }

}
