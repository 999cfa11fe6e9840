/*
 * Supplies the footer for the folder recycle list: a one-item list holding a FolderItemComponent
 * built from the view model's itemBinder.
 */
package app.valmedex.folder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.Collections;
import java.util.List;

public final class FolderItemProvider implements ValmeDexRecycleViewModel.FooterComponentProvider {
    public final AssetsFolderPageViewModel viewModel;

    public FolderItemProvider(AssetsFolderPageViewModel assetsFolderPageViewModel) {
        this.viewModel = assetsFolderPageViewModel;
    }

    @Override
    public List<ValmeDexUiComponent<?>> getComponents() {
        Object result = PatchProxy.apply(this, FolderItemProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (List<ValmeDexUiComponent<?>>) result;
        }
        // The returned singleton list cannot be changed by callers. A new footer component is
        // created on every call.
        return Collections.singletonList(new com.velbeno.gifshow.valmedex.assets.folder.item.FolderItemComponent(this.viewModel.itemBinder));
    }
}
