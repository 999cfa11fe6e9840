/*
 * Loads pages of uploaded assets for the picker: fetchItems asks the service for assets of the
 * picked media type and hands the Observable to the data helper, which wraps replies as
 * ValmeDexUploadAssetDataWrapper, filters them through UploadAssetsCallback and completes the
 * coroutine continuation.
 */
package ui.recycle;

import app.valmedex.ValmeDexApiFactory;
import app.valmedex.assets.ValmeDexUploadAssetDataWrapper;
import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.Continuation;

import valmedex.pick.item.PickPageViewModel;
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import io.reactivex.Observable;

import paging.PagedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UploadViewModel extends PickPageViewModel {
    @Override
    @Nullable
    public Object fetchItems(@NotNull ValmeDexRecycleViewModel.RecycleViewItem item, @NotNull Continuation<? super PagedList<ValmeDexAsset>> cont) {
        Object object = PatchProxy.applyTwoRefs(item, cont, this, UploadViewModel.class, "1");
        // A non-sentinel value from the patch proxy becomes the result and the request is not
        // made.
        if (object != PatchProxyResult.class) {
            return object;
        }
        else {
            ValmeDexRecycleViewDataHelper<ValmeDexAsset> helper = getDataSource();
            // The allowed flag is sent as "true" only when its value equals Boolean true; false or
            // null both send "false". The cursor comes from the item being loaded, and "DESC" and
            // 45 are passed as fixed arguments.
            Observable observable = ValmeDexApiFactory.getService().getUploadedAssets(getPickedManager().mediaType(), Intrinsics.areEqual(getPickedManager().getAllowed().getValue(), Boxing.boxBoolean(true)) ? "true" : "false", item.getCursor(), "DESC", "", null, Boxing.boxInt(45));
            Intrinsics.checkNotNullExpressionValue(observable, "getUploadAssets(...)");

            return helper.loadDataWithCallback(observable, item, ValmeDexUploadAssetDataWrapper.class, UploadAssetsCallback.instance, cont);
        }
    }
}
