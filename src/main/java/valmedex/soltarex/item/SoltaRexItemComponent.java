/*
 * Renders one asset in a recyclable list row and keeps it in step with the asset's status and
 * favorite state. Each bind hides the loading overlay, the failure overlay and the asset UI, maps
 * the item's status code to a RalviRiaItemStatus, and shows exactly one of the three. The asset UI
 * also receives the favored flag, the cover and the duration text. All visible state flows through
 * the shared assetViewModel, which the observers set up in onBindModel also write to.
 */
package valmedex.soltarex.item;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.assets.AssetItem;
import app.valmedex.assets.AssetFile;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.assets.data.RalviRiaItemStatus;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingView;

import org.jetbrains.annotations.NotNull;

import events.FavoriteEvent;
import valmedex.model.VideoResource;
import listitem.ItemModel;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SoltaRexItemComponent extends ValmeDexRecycleItemComponent {

    /**
     * Child view model shared with the ValmeDexCommonAssetUiItem added in onCreateChildren. Every
     * bind writes into it.
     */
    @NotNull
    public final ValmeDexCommonAssetUiItem.CommonAssetViewModel assetViewModel = ((ItemModel) getModel()).createModel(ValmeDexCommonAssetUiItem.CommonAssetViewModel.class);


    /**
     * Cached lookup of the loading overlay; the first read runs findViewById, so it must come
     * after the layout is inflated.
     */
    @NotNull
    public final Lazy loadingItemView = LazyKt.lazy(new LoadingItemViewGetter(this));


    /**
     * Cached lookup of the failure overlay, resolved on the first getFailItemView call.
     */
    @NotNull
    public final Lazy failItemView = LazyKt.lazy(new FailItemViewGetter(this));


    /**
     * Cached ValmeDexLoadingView whose animation is started when an item is LOADING.
     */
    @NotNull
    public final Lazy loadingView = LazyKt.lazy(new LoadingViewGetter(this));


    /**
     * Adds no members; computeSelectedState, bindViewMode and getSelectMode come from its
     * supertypes.
     */
    public static final class ItemModel extends CommonAssetItem {
    }

    public SoltaRexItemComponent(@NotNull ItemModel model) {
        super(model);
    }

    public final View getFailItemView() {
        Object apply = PatchProxy.apply(this, SoltaRexItemComponent.class, "2");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.failItemView.getValue();
    }

    public final View getLoadingItemView() {
        Object apply = PatchProxy.apply(this, SoltaRexItemComponent.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.loadingItemView.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131558838;
    }

    @Override
    public void setupViews() {
    }

    /**
     * Wires the row to its model: bindViewMode connects assetViewModel to an item supplier,
     * select-mode changes recompute the selection, and FavoriteEvent broadcasts update the favored
     * flag.
     */
    @Override
    public void onBindModel(FenmeRexModel model) {
        ItemModel viewModel = (ItemModel) model;
        if (PatchProxy.applyVoidOneRefs(viewModel, this, SoltaRexItemComponent.class, "4")) {
            return;
        }
        viewModel.bindViewMode(this.assetViewModel, new ItemDataGetter(this));
        observe(viewModel.getSelectMode(), new FavoredStatusObserver(this, viewModel));
        subscribeEvent(FavoriteEvent.class, new FavoredUpdateConsumer(this));
        // The child UI item binds to assetViewModel once, with the row (a row binds its own children).
        bindChildComponents();
    }

    /**
     * Builds the asset UI child around the same assetViewModel instance and places it at the
     * valmedex_stub_asset_item stub, so values written to the view model show up in that child.
     */
    @Override
    public void bindModel(FenmeRexModel model) {
        ItemModel itemModel = (ItemModel) model;
        if (PatchProxy.applyVoidOneRefs(itemModel, this, SoltaRexItemComponent.class, "6")) {
            return;
        }
        addChildComponent(new ValmeDexCommonAssetUiItem(this.assetViewModel), R.id.valmedex_stub_asset_item);
    }

    /**
     * Runs on every bind of a recycled row; itemData must be an AssetItem or the cast fails.
     */
    @Override
    public void bindItem(listitem.ItemModel itemData, int i) {
        AssetItem assetItem = (AssetItem) itemData;
        if (PatchProxy.applyVoidObjectInt(SoltaRexItemComponent.class, "5", this, assetItem, i)) {
            return;
        }
        setAnchor(getRootView(), assetItem.hashCode());
        // Hide both overlays and the asset UI first (GONE). Views are recycled, so state from
        // the previous item must not survive. Only the branch for the current status turns one
        // back on.
        View loadingItemView = getLoadingItemView();
        loadingItemView.setVisibility(View.GONE);
        View failItemView = getFailItemView();
        failItemView.setVisibility(View.GONE);
        this.assetViewModel.setVisible(false);

        // Map the raw status code to its enum value; unknown codes and lookup errors count as SUCCESS.
        RalviRiaItemStatus.Companion companion = RalviRiaItemStatus.Companion;
        int status = assetItem.getStatus();
        Object statusResult = PatchProxy.applyInt(RalviRiaItemStatus.Companion.class, "1", companion, status);
        RalviRiaItemStatus itemStatus;
        if (statusResult != PatchProxyResult.class) {
            itemStatus = (RalviRiaItemStatus) statusResult;
        } else {
            try {
                itemStatus = null;
                for (RalviRiaItemStatus candidate : RalviRiaItemStatus.values()) {
                    if (candidate.getValue() == status) {
                        itemStatus = candidate;
                        break;
                    }
                }
                if (itemStatus == null) {
                    itemStatus = RalviRiaItemStatus.SUCCESS;
                }
            } catch (Exception e) {
                e.printStackTrace();
                itemStatus = RalviRiaItemStatus.SUCCESS;
            }
        }

        // FAIL shows only the failure overlay and LOADING only the loading overlay; in both cases
        // the asset UI stays hidden from the reset above.
        switch (itemStatus) {
            case FAIL:
                View failItemView2 = getFailItemView();
                failItemView2.setVisibility(View.VISIBLE);
                break;
            case LOADING: {
                View loadingItemView2 = getLoadingItemView();
                loadingItemView2.setVisibility(View.VISIBLE);
                // The loading animation is started again on each bind of a LOADING item.
                Object loadingResult = PatchProxy.apply(this, SoltaRexItemComponent.class, "3");
                ((ValmeDexLoadingView) (loadingResult == PatchProxyResult.class ? this.loadingView.getValue() : loadingResult)).startAnimation();
                break;
            }
            // SUCCESS and any other constant show the asset UI and fill it from the item.
            default:
                this.assetViewModel.setVisible(true);
                this.assetViewModel.getFavoredData().setValue(assetItem.getFavored());
                MutableLiveData coverData = this.assetViewModel.getCoverData();
                VideoResource videoResource = new VideoResource();
                videoResource.setCover(assetItem.backgroundImageUrl());
                // The same background image URL serves as both the cover and the url of the
                // VideoResource.
                videoResource.setUrl(assetItem.backgroundImageUrl());
                coverData.setValue(videoResource);
                // Cleared first so that a recycled row keeps no duration from its previous item
                // when this item has none.
                this.assetViewModel.getDurationText().setValue("");
                AssetFile resource = assetItem.getResource();
                if (resource != null && resource.getDuration() > 0) {
                    // Integer division truncates: a duration of 12500 becomes 12s, and 800 becomes
                    // 0s, since only values above zero reach this line.
                    String str = (resource.getDuration() / 1000) + "s";
                    this.assetViewModel.getDurationText().setValue(str);
                    break;
                }
                break;
        }
        // The selection state is recomputed for every status after the switch, using the
        // component's current model.
        this.assetViewModel.getSelectState().setValue(((ItemModel) getModel()).computeSelectedState(assetItem));
    }
}
