package app.valmedex.assets2

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel

/**
 * Runs for each cell model the list creates. While the page is in select-all, a new asset cell
 * starts selected; otherwise it keeps its own state.
 */
class AssetModelCreatedListener(private val viewModel: RalviRiaOfMaterialPageViewModel) :
    (ValmeDexRecycleItemViewModel.OnItemModelCreated) -> Unit {
    override fun invoke(created: ValmeDexRecycleItemViewModel.OnItemModelCreated) {
        val model = created.model
        if (viewModel.selectAll && model is ValmeDexCommonAssetUiItem.CommonAssetViewModel) {
            model.selectState.value = ValmeDexCommonAssetUiItem.SelectedState.Selected
        }
    }
}
