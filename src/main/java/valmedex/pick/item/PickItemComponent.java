/*
 * Binds one asset to a recycled grid cell. Views are found lazily through the supplier classes,
 * each read through a getter that first asks a patch hook. bindItem sets the cover, badge,
 * favourite mark and indicator, and attaches click handlers and observers that capture the bound
 * asset. Selection state lives in the PickedItemManager reached through the shared PickItemModel,
 * and a listener registered on first bind redraws the indicator when that manager reports a pick
 * or cancel for currentItem.
 */
package valmedex.pick.item;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.blurview.BlurTarget;
import com.kwai.kling.blurview.BlurView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import app.insets.ImageViewUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import listitem.ItemModel;

import app.valmedex.media.ValmeDexAsset;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.picker.PickedItemManager;
import valmedex.picker.PickerResultListener;

/**
 * Grid cell for one ValmeDexAsset. The same instance is rebound to other assets as the list recycles,
 * so per-asset state sits in currentItem and click listeners are replaced on every bind.
 */
public final class PickItemComponent extends ValmeDexRecycleItemComponent {

    /**
     * Asset from the latest bindItem. PickedItemChangeListener compares picker events against it,
     * so only the cell showing that asset refreshes.
     */
    @Nullable
    public ValmeDexAsset currentItem;
    /**
     * Created on the first bind and registered with the picked manager. The null check in bindItem
     * stops later binds from adding a second one.
     */
    @Nullable
    public PickerResultListener pickedListener;
    /**
     * Each view field is a Kotlin Lazy whose supplier runs findViewById. The lookup waits until
     * first access, and its result is reused afterwards.
     */
    @NotNull
    public final Lazy coverView =
            LazyKt.lazy(new CoverImageSupplier(this));
    @NotNull
    public final Lazy hotAreaView =
            LazyKt.lazy(new HotAreaViewSupplier(this));
    @NotNull
    public final Lazy selectIndicatorView =
            LazyKt.lazy(new SelectIndicatorSupplier(this));
    @NotNull
    public final Lazy durationView =
            LazyKt.lazy(new MediaDurationSupplier(this));
    @NotNull
    public final Lazy favoriteView =
            LazyKt.lazy(new FavoriteIconSupplier(this));
    @NotNull
    public final Lazy blurTargetView =
            LazyKt.lazy(new BlurTargetSupplier(this));
    @NotNull
    public final Lazy blurView =
            LazyKt.lazy(new BlurViewSupplier(this));
    @NotNull
    public final Lazy unableSelectMaskView =
            LazyKt.lazy(new UnableSelectMaskSupplier(this));

    /**
     * Clears the cover image when the cell is recycled, so the next bind starts from an empty
     * cover.
     */
    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, PickItemComponent.class, "14")) {
            return;
        }
        super.onRecycle();
        getCoverView().clearImage();
    }

    /**
     * Only checks the model for null here. Per-asset binding happens in bindItem.
     */
    @Override
    public void onBindModel(FenmeRexModel data) {
        PickItemModel model = (PickItemModel) data;
        if (PatchProxy.applyVoidOneRefs(model, this, PickItemComponent.class, "9")) {
            return;
        }
        Intrinsics.checkNotNullParameter(model, "data");
    }

    /**
     * Chooses between two background resources for the indicator: the first when the manager holds
     * the asset, the second otherwise. With no manager, the second is used. This is called from
     * bindItem and from PickedItemChangeListener.
     */
    public final void updateSelectIndicator(ValmeDexAsset asset) {
        boolean contains;
        if (PatchProxy.applyVoidOneRefs(asset, this, PickItemComponent.class, "11")) {
            return;
        }
        PickedItemManager pickedItemManager = ((PickItemModel) getViewModel()).getPickedManager();
        if (pickedItemManager != null) {
            contains = pickedItemManager.contains(asset);
        } else {
            contains = false;
        }
        getSelectIndicatorView().setBackgroundResource(contains ? 2131232164 : 2131232166);
    }

    public PickItemComponent(@NotNull PickItemModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    /**
     * The ids that the supplier classes look up must exist in this layout.
     */
    @Override
    public int getLayoutRes() {
        return 2131558978;
    }

    /**
     * Left empty, because all view setup happens per asset in bindItem.
     */
    @Override
    public void setupViews() {
    }

    /**
     * Rebinds every per-asset part of the cell. Since the instance is reused, each visibility
     * branch sets the state both ways instead of only showing views.
     */
    @Override
    public void bindItem(ItemModel data, int pos) {
        ValmeDexAsset asset = (ValmeDexAsset) data;
        if (PatchProxy.applyVoidObjectInt(PickItemComponent.class, "10", this, asset, pos)) {
            return;
        }
        Intrinsics.checkNotNullParameter(asset, "data");
        this.currentItem = asset;
        ImageViewUtilsKt.loadImageVariant$default(getCoverView(), asset.backgroundImageUrl(), 480, 0, 4, null);
        // Videos show the blurred duration badge, other assets hide both.
        if (asset.isVideo()) {
            getBlurView().setVisibility(View.VISIBLE);
            getDurationView().setVisibility(View.VISIBLE);
            TextView durationView = getDurationView();
            StringBuilder sb = new StringBuilder();
            Long duration = asset.getDuration();
            // Duration is in milliseconds; shown in whole seconds.
            sb.append(duration != null ? Long.valueOf(duration.longValue() / 1000) : null);
            // For example, a duration of 65400 ms becomes 65 through integer division, and the
            // text reads "65s".
            sb.append('s');
            durationView.setText(sb.toString());
        } else {
            getDurationView().setVisibility(View.GONE);
            getBlurView().setVisibility(View.GONE);
        }
        // The favourite mark follows the asset's base property on every bind, so a recycled cell
        // does not keep another asset's mark.
        if (asset.baseProperty().getFavored()) {
            getFavoriteView().setVisibility(View.VISIBLE);
        } else {
            getFavoriteView().setVisibility(View.GONE);
        }
        updateSelectIndicator(asset);
        // An inline form of the hot area getter that uses hook key "2". A new ItemClickListener
        // replaces the previous one, so taps act on this bind's asset.
        Object hotArea = PatchProxy.apply(this, PickItemComponent.class, "2");
        ((View) (hotArea == PatchProxyResult.class ? this.hotAreaView.getValue() : hotArea))
                .setOnClickListener(new ItemClickListener(this, asset));
        BlurView view = getBlurView();
        Object blurTarget = PatchProxy.apply(this, PickItemComponent.class, "6");
        // The blur is attached to the blur target with radius 12 on every bind. The next two lines
        // clip it to the background's outline so it takes the background's shape.
        view.setupWith(blurTarget != PatchProxyResult.class
                ? (BlurTarget) blurTarget
                : (BlurTarget) this.blurTargetView.getValue()).setBlurRadius(12.0F);
        getBlurView().setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        getBlurView().setClipToOutline(true);
        // Listener registration runs once per component. If the manager is missing at the first
        // bind, the listener is created but not registered, and later binds skip this block
        // because the field is already set.
        if (!PatchProxy.applyVoid(this, PickItemComponent.class, "13")) {
            if (this.pickedListener == null) {
                this.pickedListener = new PickedItemChangeListener(this);
                PickedItemManager pickedItemManager = ((PickItemModel) getViewModel()).getPickedManager();
                if (pickedItemManager != null) {
                    PickerResultListener listener = this.pickedListener;
                    Intrinsics.checkNotNull(listener);
                    pickedItemManager.addListener(listener);
                }
            }
        }
        // Taps on the cover go to the manager's onItemClicked with this asset. Toggling selection
        // is handled by the hot area instead.
        getCoverView().setOnClickListener(new PreviewClickListener(this, asset));
        PickedItemManager pickedItemManager2 = ((PickItemModel) getViewModel()).getPickedManager();
        if (pickedItemManager2 != null) {
            // Each bind passes a new IndicatorVisibilityObserver to the base component's observe,
            // and the selection flag then drives the indicator's visibility.
            ObservableValue selectionFlag = pickedItemManager2.getSelectionFlag();
            if (selectionFlag != null) {
                observe(selectionFlag, new IndicatorVisibilityObserver<>(this));
            }
        }
        PickedItemManager pickedItemManager3 = ((PickItemModel) getViewModel()).getPickedManager();
        if (pickedItemManager3 != null) {
            // The limit flag is paired with an observer that also captures this bind's asset, so
            // the mask decision uses the asset shown now.
            ObservableValue reachedLimit = pickedItemManager3.getReachedLimit();
            if (reachedLimit != null) {
                observe(reachedLimit, new UnableMaskObserver<>(this, asset));
            }
        }
    }

    /**
     * Each getter asks its own hook key first and falls back to the lazy view only when the hook
     * returns the PatchProxyResult.class sentinel.
     */
    public final KwaiImageView getCoverView() {
        Object value = PatchProxy.apply(this, PickItemComponent.class, "1");
        if (value != PatchProxyResult.class) {
            return (KwaiImageView) value;
        }
        return (KwaiImageView) this.coverView.getValue();
    }

    public final TextView getDurationView() {
        Object value = PatchProxy.apply(this, PickItemComponent.class, "4");
        if (value != PatchProxyResult.class) {
            return (TextView) value;
        }
        return (TextView) this.durationView.getValue();
    }

    public final ImageView getFavoriteView() {
        Object value = PatchProxy.apply(this, PickItemComponent.class, "5");
        if (value != PatchProxyResult.class) {
            return (ImageView) value;
        }
        return (ImageView) this.favoriteView.getValue();
    }

    public final BlurView getBlurView() {
        Object value = PatchProxy.apply(this, PickItemComponent.class, "7");
        if (value != PatchProxyResult.class) {
            return (BlurView) value;
        }
        return (BlurView) this.blurView.getValue();
    }

    /**
     * UnableMaskObserver reads this to fade the mask in or out.
     */
    public final View getUnableSelectMaskView() {
        Object value = PatchProxy.apply(this, PickItemComponent.class, "8");
        if (value != PatchProxyResult.class) {
            return (View) value;
        }
        return (View) this.unableSelectMaskView.getValue();
    }

    /**
     * updateSelectIndicator reads this to set the background, and IndicatorVisibilityObserver
     * reads it to set visibility.
     */
    public final View getSelectIndicatorView() {
        Object value = PatchProxy.apply(this, PickItemComponent.class, "3");
        if (value != PatchProxyResult.class) {
            return (View) value;
        }
        return (View) this.selectIndicatorView.getValue();
    }

    /**
     * PickPageViewModel creates one instance of this lazily. Cells read pickedManager from it, and
     * each reader in this package treats null as having no manager.
     */
    public static final class PickItemModel extends ValmeDexRecycleItemViewModel {

        @Nullable
        public PickedItemManager pickedManager;

        @Nullable
        public final PickedItemManager getPickedManager() {
            return this.pickedManager;
        }

        public final void setPickedManager(@Nullable PickedItemManager pickedManager) {
            this.pickedManager = pickedManager;
        }
    }
}
