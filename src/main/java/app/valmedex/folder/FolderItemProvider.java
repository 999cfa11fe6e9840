package app.valmedex.folder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.valmedex.component.FenmeRex;

public final class FolderItemProvider implements ValmeDexRecycleViewModel.ItemComponentFactory {
    public final AssetsFolderPageViewModel viewModel;

    public FolderItemProvider(AssetsFolderPageViewModel assetsFolderPageViewModel) {
        this.viewModel = assetsFolderPageViewModel;
    }

    @Override
    public FenmeRex<?> buildRecycleItem() {
        Object result = PatchProxy.apply(this, FolderItemProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (FenmeRex) result;
        }
        return new com.velbeno.gifshow.valmedex.assets.folder.item.FolderItemComponent(this.viewModel.itemBinder);
    }
}
