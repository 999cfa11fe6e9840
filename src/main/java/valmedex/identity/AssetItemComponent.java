/*
 * Shows one identity as a recycler row by writing its cover, title, favourite state and tag icon
 * into a shared asset view model. bindModel adds the child asset UI item into the row's stub.
 * onBindModel hands that model, plus a provider of the bound data, to the item model and then
 * binds the children. bindItem and the identity-update event both end in bindIdentity, which is
 * the only place the displayed values are set.
 */
package valmedex.identity;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.assets.IdentityItem;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetItem;
import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexIdentityUpdateEvent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import io.reactivex.functions.Consumer;

import valmedex.model.VideoResource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import listitem.ItemModel;

/**
 * Item showing one identity. All visible state is written through assetUiModel's live data, which
 * the child ValmeDexCommonAssetUiItem shares.
 */
public final class AssetItemComponent extends ValmeDexRecycleItemComponent {

    /**
     * Created once in the constructor from the item model and kept for the component's life. Each
     * later bindIdentity overwrites its values rather than making a new model.
     */
    @NotNull
    public final ValmeDexCommonAssetUiItem.CommonAssetViewModel assetUiModel;

    public AssetItemComponent(@NotNull AssetItemModel assetItemModel) {
        super(assetItemModel);
        Intrinsics.checkNotNullParameter(assetItemModel, "model");
        this.assetUiModel = ((AssetItemModel) getViewModel()).createModel(ValmeDexCommonAssetUiItem.CommonAssetViewModel.class);
        // The image view is looked up only on first access through ImageViewProvider, not at
        // construction.
        this.imageView = LazyKt.lazy(new ImageViewProvider(this));
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        AssetItemModel assetItemModel = (AssetItemModel) model;
        // When PatchProxy reports it handled the call, the child component is not added.
        if (!PatchProxy.applyVoidOneRefs(assetItemModel, this, AssetItemComponent.class, "4")) {
            Intrinsics.checkNotNullParameter(assetItemModel, "data");
            addChildComponent(new ValmeDexCommonAssetUiItem(this.assetUiModel), R.id.valmedex_stub_asset_item);
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558889;
    }

    @Override
    public void bindItem(ItemModel itemData, int i) {
        // The cast throws ClassCastException if the row is bound to anything other than an
        // IdentityItem.
        bindIdentity((IdentityItem) itemData, i);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        CommonAssetItem assetItemModel = (AssetItemModel) model;
        if (!PatchProxy.applyVoidOneRefs(assetItemModel, this, AssetItemComponent.class, "2")) {
            Intrinsics.checkNotNullParameter(assetItemModel, "viewModel");
            // The provider returns this row's current data each time it is invoked, so the item
            // model sees rebinding without being given the item again.
            assetItemModel.bindViewMode(this.assetUiModel, new ComponentModelProvider(this));
            // The child UI item binds to assetUiModel once, with the row (a row binds its own children).
            bindChildComponents();
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, AssetItemComponent.class, "5")) {
            return;
        }
        // Rebind when the identity shown by this item was modified elsewhere.
        observeEvent(ValmeDexIdentityUpdateEvent.class, new Consumer() {
            @Override
            public void accept(Object o) {
                ValmeDexIdentityUpdateEvent event = (ValmeDexIdentityUpdateEvent) o;
                if (!PatchProxy.applyVoidOneRefs(event, this, getClass(), "1")
                        && Intrinsics.areEqual(event.getActionType(), "modified")) {
                    IdentityItem identityItem = event.getIdentityItem();
                    String id = identityItem != null ? identityItem.getId() : null;
                    // getData may be null before the first bind. In that case the ids match only
                    // when the event item also has a null id.
                    IdentityItem boundItem = (IdentityItem) AssetItemComponent.this.getData();
                    if (Intrinsics.areEqual(id, boundItem != null ? boundItem.getId() : null)) {
                        IdentityItem updatedItem = event.getIdentityItem();
                        // A match on null ids with a null event item still skips the rebind,
                        // because there is nothing to show.
                        if (updatedItem != null) {
                            AssetItemComponent assetItemComponent = AssetItemComponent.this;
                            assetItemComponent.bindIdentity(updatedItem, assetItemComponent.getPosition());
                        }
                    }
                }
            }
        });
    }

    public static final class AssetItemModel extends CommonAssetItem {
        public AssetItemModel() {
            if (!PatchProxy.applyVoid(this, AssetItemModel.class, "1")) {
                // Registers the asset view action type so the child UI item's intents are accepted
                // by this model.
                registerIntentType(ValmeDexCommonAssetUiItem.CommonAssetViewModel.AssetViewAction.class);
            }
        }
    }

    public void bindIdentity(@NotNull IdentityItem identityItem, int i) {
        if (!PatchProxy.applyVoidObjectInt(AssetItemComponent.class, "3", this, identityItem, i)) {
            Intrinsics.checkNotNullParameter(identityItem, "data");
            // The anchor key is the identity's hashCode, so it changes whenever any field that
            // feeds that hash changes.
            setAnchor(getRootView(), identityItem.hashCode());
            this.assetUiModel.setVisible(true);
            this.assetUiModel.getFavoredData().setValue(identityItem.getFavored());
            MutableLiveData coverData = this.assetUiModel.getCoverData();
            // A fresh VideoResource is built on each bind, and only its cover URL is set.
            VideoResource videoResource = new VideoResource();
            videoResource.setCover(identityItem.backgroundImageUrl());
            coverData.setValue(videoResource);
            // The subtitle is cleared to an empty string so a recycled row never keeps an older
            // item's subtitle.
            this.assetUiModel.getSubtitleData().setValue("");
            this.assetUiModel.getTitleData().setValue(kotlin.text.StringsKt.trim(identityItem.getName()).toString());
            if (identityItem.getVoice() != null) {
                this.assetUiModel.getTagIconData().setValue(getDrawableRes(2131232828));
            } else {
                // Setting null is needed because a recycled row would otherwise keep the voice
                // icon from a previous item.
                this.assetUiModel.getTagIconData().setValue(null);
            }
        }
    }

    /**
     * Wraps ImageViewProvider, so the findViewById lookup runs at most once per component.
     */
    @NotNull
    public final Lazy imageView;
}
