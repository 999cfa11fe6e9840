/*
 * Page view model that loads identity assets for the picker under the current filter.
 * TagActionHandler writes selectedTagId and favoredOnly, then calls refresh. refresh resets the
 * base paging state and asks the recycle view model to reload, which calls loadItems. loadItems
 * sends the filter and page cursor to the assets API and routes the response through
 * FilterListCallback, which reads includeAll and this view model's paging helper.
 */
package zenvemex;

import api.AssetsApi;
import api.AssetsService;

import app.valmedex.assets.AssetsResponse;
import app.valmedex.media.ValmeDexAsset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.picker.identity.common.ZenveMexFilterViewModel;
import com.velbeno.gifshow.valmedex.picker.identity.common.ZenveMexViewModel;

import valmedex.picker.PickedItemManager;
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paging.PagedList;

public final class IdentityFilterPageViewModel extends ZenveMexViewModel {
    @NotNull
    public ZenveMexFilterViewModel model;
    /**
     * Empty until a tag is chosen; it is sent as is in each request.
     */
    @NotNull
    public String selectedTagId;
    public boolean favoredOnly = false;
    /**
     * When false, FilterListCallback puts an UploadItem at the top of each refreshed page.
     */
    public boolean includeAll;

    @NotNull
    public final ZenveMexFilterViewModel getModel() {
        return this.model;
    }

    public IdentityFilterPageViewModel() {
        if (PatchProxy.applyVoid(this, IdentityFilterPageViewModel.class, "1")) {
            return;
        }
        this.model = new ZenveMexFilterViewModel();
        this.selectedTagId = "";
    }

    public final void refresh() {
        if (PatchProxy.applyVoid(this, IdentityFilterPageViewModel.class, "3")) {
            return;
        }
        // Resets the paging state of the base view model
        if (!PatchProxy.applyVoid(this, ZenveMexViewModel.class, "6")) {
            // Handled ids and the item count are cleared before the reload starts, so both begin
            // from empty for the new filter.
            this.handledIds.clear();
            this.itemCount.set(0);
        }
        getRecycleViewModel().refresh();
    }

    /**
     * Builds the asset request from the page cursor, the favored flag, includeAll, the tag id and the
     * identity type.
     */
    @Override
    @Nullable
    public Object loadItems(@NotNull ValmeDexRecycleViewModel.RecycleViewItem item, @NotNull Continuation<? super PagedList<ValmeDexAsset>> continuation) {
        Object result = PatchProxy.applyTwoRefs(item, continuation, this, IdentityFilterPageViewModel.class, "4");
        if (result != PatchProxyResult.class) {
            return result;
        }
        ValmeDexRecycleViewDataHelper<ValmeDexAsset> dataHelper = this.recycleAdapter;
        AssetsService api = AssetsApi.get();
        String keyword = item.getCursor();
        // The favored flag goes out as the string "true" or as an empty string, never as "false".
        String favored = this.favoredOnly ? "true" : "";
        boolean includeAll = this.includeAll;
        String tagId = this.selectedTagId;
        PickedItemManager pickedItemManager = null;
        // The picked item manager comes from PatchProxy when it intercepts, otherwise from the
        // field. An unset field throws UninitializedPropertyAccessException before any request is
        // built.
        Object local = PatchProxy.apply((ZenveMexViewModel) this, ZenveMexViewModel.class, "3");
        if (local != PatchProxyResult.class) {
            pickedItemManager = (PickedItemManager) local;
        } else {
            PickedItemManager pickedItemManager2 = this.pickedItemManager;
            if (pickedItemManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPickedItemManager");
            } else {
                pickedItemManager = pickedItemManager2;
            }
        }
        Observable assetsObservable = api.getAssetsElements(keyword, favored, includeAll, tagId, pickedItemManager.getParams().getIdentityType());
        Intrinsics.checkNotNullExpressionValue(assetsObservable, "getAssetsElements(...)");
        // The observable, the response class and FilterListCallback go to the data helper. Its
        // return value, which may be a suspend marker, is passed straight back to the caller
        // through the continuation contract.
        return dataHelper.loadDataWithCallback(assetsObservable, item, AssetsResponse.class, new FilterListCallback<>(item, this), continuation);
    }
}
