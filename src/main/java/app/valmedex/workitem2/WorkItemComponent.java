/*
 * Drives one thumbnail cell for a work asset in a recycled list. setupViews looks up the cover,
 * border, loading, failed and group-line views; onBindModel then subscribes the component to item
 * inserted and removed events and attaches a click listener that forwards taps to the model.
 * bindItem sets the overlays from the asset's status, loads the cover and lights the border when
 * the bound index equals the position stored in the model, which onSelected updates. The nested
 * Model holds the page type, that stored position and the ItemClick event sent on taps.
 */
package app.valmedex.workitem2;

import android.view.View;
import android.widget.ImageView;

import app.valmedex.media.ValmeDexAsset;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import imagehelper.ImageResetHelper;

import app.insets.ImageViewUtilsKt;

import event.ItemInsertedEvent;
import event.ItemRemovedEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listitem.ItemModel;

public final class WorkItemComponent extends ValmeDexRecycleItemComponent {
    /**
     * Each view field stays null until setupViews runs; the methods that read one throw an
     * uninitialized-property exception if it is still null, so setupViews must precede
     * onBindModel, bindItem, onSelected and onUnselected.
     */
    public KwaiImageView coverView;
    public ImageView coverBorderView;
    /**
     * Receives the click listener in onBindModel.
     */
    public View itemView;
    public View loadingView;
    public View failedView;
    /**
     * Touched only when the bound asset is a ValmeDexWorkItem.
     */
    public View groupLineView;

    /**
     * position holds the index whose border shows as selected. It starts at 0, so item 0 binds as
     * selected until onSelected records another index.
     */
    public static final class Model extends ValmeDexRecycleItemViewModel {
        @NotNull
        public RalviRiaPageCreatorFactory.PageType pageType;

        public int position;

        /**
         * Base type registered as the model's intent type; ItemClick extends it.
         */
        public abstract static class Event {
            public Event() {
            }

            /**
             * Value type for one tap, equal when positions match and views are equal.
             */
            public static final class ItemClick extends Event {

                @NotNull
                public final View view;
                public final int position;

                public final int getPosition() {
                    return this.position;
                }

                public ItemClick(int position, @NotNull View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    this.position = position;
                    this.view = view;
                }

                @Override
                public boolean equals(@Nullable Object other) {
                    // A PatchProxy result other than the PatchProxyResult sentinel replaces the
                    // comparison; otherwise identity, type and position are checked before the
                    // views.
                    Object result = PatchProxy.applyOneRefs(other, this, ItemClick.class, "5");
                    if (result != PatchProxyResult.class) {
                        return (Boolean) result;
                    } else if (this == other) {
                        return true;
                    } else if (!(other instanceof ItemClick)) {
                        return false;
                    } else {
                        ItemClick that = (ItemClick) other;
                        if (this.position != that.position) {
                            return false;
                        } else {
                            return Intrinsics.areEqual(this.view, that.view);
                        }
                    }
                }

                @Override
                public int hashCode() {
                    Object result = PatchProxy.apply(this, ItemClick.class, "4");
                    // Example: position 2 with a view hash of 10 gives 2 * 31 + 10 = 72.
                    return result != PatchProxyResult.class ? ((Number) result).intValue() :
                            (Integer.hashCode(this.position) * 31 + this.view.hashCode());
                }

                @NotNull
                @Override
                public String toString() {
                    Object result = PatchProxy.apply(this, ItemClick.class, "3");
                    if (result != PatchProxyResult.class) {
                        return (String) result;
                    } else {
                        return "ItemClick(position=" + this.position + ", view=" + this.view + ")";
                    }
                }
            }
        }

        public Model() {
            // An early return here also skips intent registration and the pageType default.
            if (PatchProxy.applyVoid(this, Model.class, "1")) {
                return;
            }

            Model.this.registerIntentType(Event.class);
            pageType = RalviRiaPageCreatorFactory.PageType.EMPTY_ITEM;
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "5")) {
            return;
        }

        // The cover is null-checked through a local so the reset below acts on the same reference.
        this.coverView = (KwaiImageView) this.findViewById(R.id.valmedex_item_cover_image);
        KwaiImageView cover = this.coverView;
        if (cover == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
        }

        // The cover is reset once per setup, before bindItem loads any image into it.
        ImageResetHelper.reset(cover);
        this.coverBorderView = (ImageView) this.findViewById(R.id.valmedex_item_cover_image_border);
        this.itemView = this.findViewById(R.id.valmedex_my_work_item);
        this.loadingView = this.findViewById(R.id.valmedex_work_item_loading);
        this.failedView = this.findViewById(R.id.valmedex_work_item_failer);
        this.groupLineView = this.findViewById(R.id.valmedex_thumb_group_line);
    }

    @Override
    public void onBindModel(FenmeRexModel newData) {
        Model data = (Model) newData;
        // Inverted guard: the body runs only when PatchProxy did not handle the call.
        if (!PatchProxy.applyVoidOneRefs(data, this, WorkItemComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Both consumers hold this component and compare its current data with each event, so
            // a matching insert or remove triggers a rebind.
            this.subscribeEvent(ItemInsertedEvent.class, new ItemUpdateConsumer<>(this));
            this.subscribeEvent(ItemRemovedEvent.class, new ItemStatusConsumer<>(this));
            View view = this.itemView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemView");
            }

            // The listener keeps this model, so taps dispatch to the model bound here.
            view.setOnClickListener(new ItemClickListener(this, data));
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558693;
    }

    @Override
    public void onSelected() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "3")) {
            return;
        }

        ((Model) this.getModel()).position = this.getPosition();
        // The index was stored in the model just above, so later bindItem calls select only this
        // index; the border is lit here without waiting for a rebind.
        ImageView border = this.coverBorderView;
        if (border == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverBorder");
        }
        border.setSelected(true);

    }

    @Override
    public void onUnselected() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "4")) {
            return;
        }

        // Only the border is cleared; the model keeps the last selected index, so a later bindItem
        // at that index still shows it selected.
        ImageView border = this.coverBorderView;
        if (border == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverBorder");
        }
        border.setSelected(false);

    }

    public WorkItemComponent(@NotNull Model model) {
        // The super call must come first, so the null check runs after the model has reached the
        // superclass.
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    // Forwards the generic item type to the typed overload.
    @Override
    public void bindItem(ItemModel data, int position) {
        // Throws ClassCastException when data is not a ValmeDexAsset.
        bindItem((ValmeDexAsset) data, position);
    }

    public void bindItem(@NotNull ValmeDexAsset data, int position) {
        if (PatchProxy.applyVoidObjectInt(WorkItemComponent.class, "2", this, data, position)) {
            return;
        }

        Intrinsics.checkNotNullParameter(data, "data");
        // Loading and failed overlays are set independently, so an asset reporting both statuses
        // shows both.
        View view = this.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemLoadingView");
        }
        // Shown only while the asset is running.
        view.setVisibility(data.isRunningStatus() ? View.VISIBLE : View.GONE);
        view = this.failedView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemFailedView");
        }
        view.setVisibility(data.isFailedStatus() ? View.VISIBLE : View.GONE);

        KwaiImageView cover = this.coverView;
        if (cover == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
        }
        // The cover is reloaded from the asset's background image URL on every bind.
        ImageViewUtilsKt.loadImageVariant$default(cover, data.backgroundImageUrl(), 480, 0, 4, null);

        // For other assets the group line keeps whatever visibility it had before.
        if (data instanceof ValmeDexWorkItem) {
            view = this.groupLineView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGroupLine");
            }

            View groupLine = view;
            groupLine.setVisibility(((ValmeDexWorkItem) data).isGroupEnd() ? View.VISIBLE : View.GONE);
        }

        // Example: after onSelected at index 3, binding index 3 lights the border and binding
        // index 0 clears it.
        ImageView borderView = this.coverBorderView;
        if (borderView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverBorder");
        }

        ImageView border = borderView;
        // Selected only when this index equals the one recorded by onSelected.
        border.setSelected(position == ((Model) this.getModel()).position);
    }
}
