/*
 * Renders one identity card in a picker grid and keeps its favorite, voice, check and limit-mask
 * views in step with a PickedItemManager held by the item view model. Each bind sets the
 * background image, name and icon visibility. It then wires a hot area that toggles the pick and a
 * background tap that forwards to the manager. It also observes the manager's selection flag and
 * reached-limit value. Identity update events from elsewhere re-sync the favorite flag or pick the
 * matching item, and recycling clears the loaded image. Every pick path does nothing when the
 * model has no manager.
 */
package com.velbeno.gifshow.valmedex.picker.identity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexIdentityUpdateEvent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.media.ValmeDexAsset;
import app.valmedex.assets.IdentityItem;
import zenvemex.FavoriteIconProvider;
import zenvemex.IdentityNameProvider;
import zenvemex.KivImageProvider;
import zenvemex.SelectHotAreaProvider;
import zenvemex.SelectIndicatorProvider;
import zenvemex.SelectedAssetListener;
import zenvemex.TimbreIconProvider;
import zenvemex.UnableSelectMaskProvider;
import app.insets.ImageViewUtilsKt;
import observable.ObservableValue;
import valmedex.picker.PickedItemManager;
import valmedex.picker.PickerResultListener;
import app.bramevio.ViewExtensionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityItemComponent extends ValmeDexRecycleItemComponent<IdentityItemComponent.IdentityItemModel, IdentityItem> {
    /**
     * Created and registered on the first bind that reaches the listener step; nothing shown
     * resets it, so it stays set for the component's life.
     */
    @Nullable
    public PickerResultListener pickListener;

    /**
     * Each view comes from a Kotlin lazy provider, so it is looked up on first access and the same
     * instance is reused afterwards.
     */
    @NotNull
    public final Lazy backgroundView$delegate = LazyKt.lazy(new KivImageProvider(this));
    @NotNull
    public final Lazy nameView$delegate = LazyKt.lazy(new IdentityNameProvider(this));
    @NotNull
    public final Lazy checkView$delegate = LazyKt.lazy(new SelectIndicatorProvider(this));
    @NotNull
    public final Lazy favoriteView$delegate = LazyKt.lazy(new FavoriteIconProvider(this));
    @NotNull
    public final Lazy bottomBarView$delegate = LazyKt.lazy(new UnableSelectMaskProvider(this));
    /**
     * Overwritten on every bind; the event handler below reads getData() rather than this field.
     */
    @Nullable
    public IdentityItem currentItem;
    @NotNull
    public final Lazy clickView$delegate = LazyKt.lazy(new SelectHotAreaProvider(this));
    @NotNull
    public final Lazy voiceView$delegate = LazyKt.lazy(new TimbreIconProvider(this));

    /**
     * The pickManager is assigned from outside and may be null, in which case toggling, tap
     * forwarding, observers, event picks and listener registration in the component are all
     * skipped.
     */
    public static final class IdentityItemModel extends ValmeDexRecycleItemViewModel {
        @Nullable
        public PickedItemManager pickManager;

        @Nullable
        public final PickedItemManager getPickManager() {
            return this.pickManager;
        }
    }

    @Override
    public void setupViews() {
        // When PatchProxy reports it handled the call, the method returns without running its own
        // body; the same guard opens every method in these files.
        if (PatchProxy.applyVoid(this, IdentityItemComponent.class, "13")) {
            return;
        }
        // Events can concern any identity, so each branch first matches the event item's id
        // against the id of the item currently bound to this card.
        subscribeEvent(ValmeDexIdentityUpdateEvent.class, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object object) {
                ValmeDexIdentityUpdateEvent valmeDexIdentityUpdateEvent = (ValmeDexIdentityUpdateEvent) object;
                if (PatchProxy.applyVoidOneRefs(valmeDexIdentityUpdateEvent, this, getClass(), "1")) {
                    return;
                }
                // A modified event copies only the favored flag onto the bound item, treating a
                // null event item as not favored, then rebinds at the current position so the card
                // redraws.
                if (Intrinsics.areEqual(valmeDexIdentityUpdateEvent.getActionType(), "modified")) {
                    IdentityItem eventItem = valmeDexIdentityUpdateEvent.getIdentityItem();
                    String eventItemId = eventItem != null ? eventItem.getId() : null;
                    IdentityItem boundItem = (IdentityItem) IdentityItemComponent.this.getData();
                    // areEqual is null-safe: a null event item and a null bound item give two null
                    // ids that match, but the null check that follows then skips the update.
                    if (Intrinsics.areEqual(eventItemId, boundItem != null ? boundItem.getId() : null)) {
                        IdentityItem itemToUpdate = (IdentityItem) IdentityItemComponent.this.getData();
                        if (itemToUpdate != null) {
                            IdentityItemComponent identityItemComponent = IdentityItemComponent.this;
                            IdentityItem updatedItem = valmeDexIdentityUpdateEvent.getIdentityItem();
                            boolean favored = false;
                            if (updatedItem != null && updatedItem.getFavored()) {
                                favored = true;
                            }
                            itemToUpdate.setFavored(favored);
                            identityItemComponent.bindItem(itemToUpdate, identityItemComponent.getPosition());
                        }
                    }
                }
                // A selected event only ever calls addAsset for the matching bound item; unlike
                // toggleSelection it never removes a pick.
                if (Intrinsics.areEqual(valmeDexIdentityUpdateEvent.getActionType(), "selected")) {
                    IdentityItem selectedItem = valmeDexIdentityUpdateEvent.getIdentityItem();
                    String selectedItemId = selectedItem != null ? selectedItem.getId() : null;
                    IdentityItem boundItem = (IdentityItem) IdentityItemComponent.this.getData();
                    if (Intrinsics.areEqual(selectedItemId, boundItem != null ? boundItem.getId() : null)) {
                        IdentityItem itemToPick = (IdentityItem) IdentityItemComponent.this.getData();
                        if (itemToPick != null) {
                            PickedItemManager pickManager = ((IdentityItemModel) IdentityItemComponent.this.getViewModel()).getPickManager();
                            if (pickManager != null) {
                                pickManager.addAsset(itemToPick);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, IdentityItemComponent.class, "14")) {
            return;
        }
        super.onRecycle();
        // Clearing the image keeps a recycled card from showing the previous identity's background
        // until the next bind loads a new one.
        getBackgroundView().clearImage();
    }

    /**
     * Each getter returns the patched result when PatchProxy gives anything other than the
     * PatchProxyResult class marker, and otherwise the lazily created view.
     */
    public final ImageView getVoiceView() {
        Object apply = PatchProxy.apply(this, IdentityItemComponent.class, "7");
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        return (ImageView) this.voiceView$delegate.getValue();
    }

    public final KwaiImageView getBackgroundView() {
        Object apply = PatchProxy.apply(this, IdentityItemComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (KwaiImageView) apply;
        }
        return (KwaiImageView) this.backgroundView$delegate.getValue();
    }

    public final ImageView getFavoriteView() {
        Object apply = PatchProxy.apply(this, IdentityItemComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        return (ImageView) this.favoriteView$delegate.getValue();
    }

    public final View getBottomBarView() {
        Object apply = PatchProxy.apply(this, IdentityItemComponent.class, "5");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.bottomBarView$delegate.getValue();
    }

    public final View getCheckView() {
        Object apply = PatchProxy.apply(this, IdentityItemComponent.class, "3");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.checkView$delegate.getValue();
    }

    private TextView getNameView() {
        Object apply = PatchProxy.apply(this, IdentityItemComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        return (TextView) this.nameView$delegate.getValue();
    }

    private View getClickView() {
        Object apply = PatchProxy.apply(this, IdentityItemComponent.class, "6");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        return (View) this.clickView$delegate.getValue();
    }

    @Override
    public void onBindModel(@NotNull IdentityItemModel identityItemModel) {
        if (PatchProxy.applyVoidOneRefs(identityItemModel, this, IdentityItemComponent.class, "8")) {
            return;
        }
        // Only the null check runs here; all per-item view state is set in bindItem.
        Intrinsics.checkNotNullParameter(identityItemModel, "data");
    }

    @Override
    public void bindItem(@NotNull final IdentityItem identityItem, int i) {
        if (PatchProxy.applyVoidObjectInt(IdentityItemComponent.class, "9", this, identityItem, i)) {
            return;
        }
        Intrinsics.checkNotNullParameter(identityItem, "data");
        this.currentItem = identityItem;
        ImageViewUtilsKt.loadImageVariant$default(getBackgroundView(), identityItem.backgroundImageUrl(), 480, 0, 4, null);
        getNameView().setText(identityItem.getName());
        if (identityItem.baseProperty().getFavored()) {
            getFavoriteView().setVisibility(View.VISIBLE);
        } else {
            getFavoriteView().setVisibility(View.GONE);
        }
        // The voice icon shows whenever the item has any voice object at all, and is removed from
        // layout otherwise.
        if (identityItem.getVoice() != null) {
            getVoiceView().setVisibility(View.VISIBLE);
        } else {
            getVoiceView().setVisibility(View.GONE);
        }
        // Sets the check indicator from current pick membership before the listeners are attached,
        // so a rebound card starts in the right state.
        updateSelectState(identityItem);
        // The listener captures this bind's item, so each bind replaces it with one for the newly
        // bound item.
        getClickView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                IdentityItemComponent.this.toggleSelection(identityItem);
            }
        });
        // A tap on the background does not change the pick; it hands the item and the component's
        // context to the manager.
        getBackgroundView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                PickedItemManager pickManager = ((IdentityItemModel) IdentityItemComponent.this.getViewModel()).getPickManager();
                if (pickManager != null) {
                    pickManager.onItemClicked(identityItem, IdentityItemComponent.this.context());
                }
            }
        });
        PickedItemManager flagManager = ((IdentityItemModel) getViewModel()).getPickManager();
        if (flagManager != null) {
            ObservableValue isPickedFlag = flagManager.getSelectionFlag();
            if (isPickedFlag != null) {
                // The check indicator hides while the selection flag is true and shows while it is
                // false; for example a true value sets it to GONE.
                observe(isPickedFlag, new Observer<Boolean>() {
                    public void onChanged(Boolean bool) {
                        if (PatchProxy.applyVoidOneRefs(bool, this, getClass(), "1")) {
                            return;
                        }
                        IdentityItemComponent.this.getCheckView().setVisibility(bool ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
        getBackgroundView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                PickedItemManager pickManager = ((IdentityItemModel) IdentityItemComponent.this.getViewModel()).getPickManager();
                if (pickManager != null) {
                    pickManager.onItemClicked(identityItem, IdentityItemComponent.this.context());
                }
            }
        });
        PickedItemManager repeatFlagManager = ((IdentityItemModel) getViewModel()).getPickManager();
        if (repeatFlagManager != null) {
            ObservableValue repeatPickedFlag = repeatFlagManager.getSelectionFlag();
            if (repeatPickedFlag != null) {
                observe(repeatPickedFlag, new Observer<Boolean>() {
                    public void onChanged(Boolean bool) {
                        if (PatchProxy.applyVoidOneRefs(bool, this, getClass(), "1")) {
                            return;
                        }
                        IdentityItemComponent.this.getCheckView().setVisibility(bool ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
        PickedItemManager limitManager = ((IdentityItemModel) getViewModel()).getPickManager();
        if (limitManager != null) {
            ObservableValue reachedLimit = limitManager.getReachedLimit();
            if (reachedLimit != null) {
                // The mask over the card follows the manager's reached-limit value.
                observe(reachedLimit, new Observer<Boolean>() {
                    public void onChanged(Boolean bool) {
                        if (PatchProxy.applyVoidOneRefs(bool, this, getClass(), "1")) {
                            return;
                        }
                        // Once the limit is reached, items that are not picked get covered by the mask
                        PickedItemManager pickManager = ((IdentityItemModel) IdentityItemComponent.this.getViewModel()).getPickManager();
                        // With the limit reached and this item not picked, the mask fades in only
                        // if it is currently GONE and is left alone if already showing; a picked
                        // item or a false value fades it out. For example limit true and item
                        // picked gives fadeOut, so picked cards stay uncovered.
                        if (!(pickManager != null && pickManager.contains(identityItem)) && bool) {
                            if (IdentityItemComponent.this.getBottomBarView().getVisibility() == View.GONE) {
                                ViewExtensionsKt.fadeIn(IdentityItemComponent.this.getBottomBarView());
                                return;
                            }
                            return;
                        }
                        ViewExtensionsKt.fadeOut(IdentityItemComponent.this.getBottomBarView());
                    }
                });
            }
        }
        // This second PatchProxy check can end the bind after the observers are set but before the
        // listener step.
        if (PatchProxy.applyVoid(this, IdentityItemComponent.class, "12")) {
            return;
        }
        // Later binds see a non-null field and skip this block, so the manager gets at most one
        // listener per component; if the manager is null at that moment, the listener is kept but
        // never registered.
        if (this.pickListener == null) {
            this.pickListener = new SelectedAssetListener(this);
            PickedItemManager listenerManager = ((IdentityItemModel) getViewModel()).getPickManager();
            if (listenerManager != null) {
                PickerResultListener pickerResultListener = this.pickListener;
                Intrinsics.checkNotNull(pickerResultListener);
                listenerManager.addListener(pickerResultListener);
            }
        }
    }

    /**
     * Picks one of two background resources for the check indicator: the first when the manager
     * contains the asset, the second when it does not or when there is no manager.
     */
    public final void updateSelectState(ValmeDexAsset valmeDexAsset) {
        if (PatchProxy.applyVoidOneRefs(valmeDexAsset, this, IdentityItemComponent.class, "10")) {
            return;
        }
        PickedItemManager pickManager = ((IdentityItemModel) getViewModel()).getPickManager();
        boolean z = false;
        if (pickManager != null && pickManager.contains(valmeDexAsset)) {
            z = true;
        }
        getCheckView().setBackgroundResource(z ? 2131232164 : 2131232166);
    }

    // Unpicks the item when it is already picked, otherwise picks it
    public final void toggleSelection(IdentityItem identityItem) {
        // With no manager the tap does nothing.
        if (PatchProxy.applyVoidOneRefs(identityItem, this, IdentityItemComponent.class, "11")) {
            return;
        }
        PickedItemManager pickManager = ((IdentityItemModel) getViewModel()).getPickManager();
        if (pickManager != null) {
            if (pickManager.contains(identityItem)) {
                pickManager.remove(identityItem);
            } else {
                pickManager.addAsset(identityItem);
            }
        }
    }

    public IdentityItemComponent(@NotNull IdentityItemModel identityItemModel) {
        super(identityItemModel);
        Intrinsics.checkNotNullParameter(identityItemModel, "model");
    }

    @Override
    public int getLayoutRes() {
        return 2131558984;
    }
}
