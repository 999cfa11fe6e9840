/*
 * Success handler for the upload started in AlbumSelectCallback. It turns the returned
 * UploadTokenData into an AssetItem and dispatches it as UploadItem. It then closes any progress
 * fragment and dispatches Uploading(false). The progress reference is the one shared with
 * UploadErrorConsumer.
 */
package app.upload2;

import app.valmedex.assets.AssetFile;
import app.valmedex.assets.AssetItem;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.fragment.ProgressFragment;

import valmedex.model.UploadResource;
import valmedex.model.UploadTokenData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

public final class UploadSuccessConsumer<T> implements Consumer {
    public final Ref.ObjectRef<ProgressFragment> progressRef;
    public final SourceSelectViewModel viewModel;

    @Override
    public void accept(Object o) {
        UploadTokenData it = (UploadTokenData) o;
        if (PatchProxy.applyVoidOneRefs(it, this, UploadSuccessConsumer.class, "1")) {
            return;
        }
        AssetItem assetItem = new AssetItem();
        String resourceUrl = it.getResourceUrl();
        UploadResource cover = it.getCover();
        // Width and height come from the cover and each fall back to 0 when there is no cover, so
        // a response without a cover yields a 0 by 0 asset.
        int height = 0;
        int width = cover != null ? cover.getWidth() : 0;
        UploadResource cover2 = it.getCover();
        if (cover2 != null) {
            height = cover2.getHeight();
        }
        assetItem.setResource(new AssetFile(resourceUrl, width, height, 0, "", null));
        // The item is dispatched before the loading state is cleared, so listeners see UploadItem
        // first and Uploading(false) after.
        this.viewModel.dispatchIntent(new SourceSelectViewModel.ViewAction.UploadItem(assetItem));
        ProgressFragment progressFragment = this.progressRef.element;
        // Null when showProgress was false.
        if (progressFragment != null) {
            progressFragment.dismiss();
        }
        this.viewModel.dispatchIntent(new SourceSelectViewModel.ViewAction.Uploading(false));
    }

    public UploadSuccessConsumer(SourceSelectViewModel sourceSelectViewModel, Ref.ObjectRef<ProgressFragment> objectRef) {
        this.viewModel = sourceSelectViewModel;
        this.progressRef = objectRef;
    }
}
