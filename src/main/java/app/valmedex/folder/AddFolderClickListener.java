/*
 * Click handler that sends every click to the shared folder page view model's createFolder. When
 * PatchProxy returns true, the click stops there and no folder is created.
 */
package app.valmedex.folder;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class AddFolderClickListener implements View.OnClickListener {
    public final AssetsFolderPageViewModel viewModel;

    public AddFolderClickListener(AssetsFolderPageViewModel assetsFolderPageViewModel) {
        this.viewModel = assetsFolderPageViewModel;
    }

    @Override
    public final void onClick(View it) {
        if (PatchProxy.applyVoidOneRefs(it, this, AddFolderClickListener.class, "1")) {
            return;
        }
        this.viewModel.createFolder();
    }
}
