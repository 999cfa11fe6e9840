package com.velbeno.gifshow.valmedex.uicomponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import callbacks.FocusedIndexObserver;
import callbacks.HoverIndexObserver;
import callbacks.PageItemCreator;
import callbacks.ScrollCallbackAdapter;
import callbacks.SelectedIndexObserver;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import component.ComponentBase;
import component.ComponentBizModel;
import component.ComponentItem;

import java.util.ArrayList;


import utils.DpUtils;

import viewmodel.ViewModelHost;

import viewpager.PageViewModel;
import viewpager.ViewPageComponent;

/**
 * Pager-mode list of image, video and audio items backed by a PageModel that holds the items,
 * indices, size and click handling.
 */
public final class ValmeDexImageVideoViewPage2 extends ComponentBase {

    public static final class ItemModel implements listitem.ItemModel {
        public final long id;
        public final MutableLiveData<Boolean> loading;
        public String originImageUrl;
        public Status status;
        public String cover;
        public final ItemType type;
        public String url;

        @Override
        public long itemId() {
            return -1;
        }

        @Override
        public int itemSpanSize() {
            return 1;
        }

        /**
         * Compares every field except loading. Two items with the same id but different status or
         * URL are not equal.
         */
        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemModel)) {
                return false;
            }
            ItemModel that = (ItemModel) other;
            if (this.id != that.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            }
            if (this.type != that.type) {
                return false;
            }
            if (this.status != that.status) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cover, that.cover)) {
                return false;
            }
            if (Intrinsics.areEqual(this.originImageUrl, that.originImageUrl)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Mixes the same fields as equals with factor 31. Only originImageUrl may be null and
            // then contributes 0; the others are checked non-null on construction or when set.
            int result = Long.valueOf(this.id).hashCode() * 31;

            return ((((((((result + this.url.hashCode()) * 31) + this.type.hashCode()) * 31) + this.status.hashCode()) * 31) + this.cover.hashCode()) * 31) + (this.originImageUrl == null ? 0 : this.originImageUrl.hashCode());
        }

        @Override // java.lang.Object
        public String toString() {
            long itemId = this.id;
            String url = this.url;
            ItemType itemType = this.type;
            Status status = this.status;
            String cover = this.cover;
            return "ItemModel(id=" + itemId + ", url=" + url + ", type=" + itemType + ", status=" + status + ", cover=" + cover + ", originImageUrl=" + this.originImageUrl + ")";
        }

        // Bit 0x10 of the mask marks the cover as omitted; the origin image URL always starts out null
        public ItemModel(long id, String url, ItemType type, Status status, String cover, String originImageUrl,
                         int defaultsMask, DefaultConstructorMarker marker) {
            // Applied before the checks below, so an omitted cover becomes "" instead of failing
            // the cover check.
            if ((defaultsMask & 0x10) != 0) {
                cover = "";
            }
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(cover, "cover");
            this.id = id;
            this.url = url;
            this.type = type;
            this.status = status;
            this.cover = cover;
            this.originImageUrl = null;
            // Every item starts out not loading.
            this.loading = new MutableLiveData<>(Boolean.FALSE);
        }

        public final String getCover() {
            return this.cover;
        }

        public final String getOriginImageUrl() {
            return this.originImageUrl;
        }

        public final MutableLiveData<Boolean> getLoading() {
            return this.loading;
        }

        public final Status getStatus() {
            return this.status;
        }

        public final void setStatus(Status status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            this.status = status;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public int recycleViewType() {
            return 0;
        }

        public final boolean isVideo() {
            return this.type == ItemType.VIDEO;
        }

        /**
         * Each constant carries an explicit code, so reordering constants does not change
         * getValue.
         */
        public enum ItemType {
            IMAGE(0),
            VIDEO(1),
            AUDIO(2);

            public final int value;

            private ItemType(int value) {
                this.value = value;
            }

            public final int getValue() {
                return this.value;
            }
        }

        /**
         * As with ItemType, getValue returns the explicit code, not the ordinal.
         */
        public enum Status {
            SUCCESS(0),
            RUNNING(1),
            FAIL(2);

            public final int value;

            private Status(int value) {
                this.value = value;
            }

            public final int getValue() {
                return this.value;
            }
        }
    }

    public ValmeDexImageVideoViewPage2(PageModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public ComponentItem createComponentItem(ComponentBizModel model) {
        PageModel bizModel = (PageModel) model;
        Intrinsics.checkNotNullParameter(bizModel, "bizModel");
        ((PageViewModel) bizModel.getViewModel()).setPagerMode(true);
        return new ViewPageComponent<>((PageViewModel) bizModel.getViewModel(), new PageItemCreator(bizModel));
    }

    @Override
    public void bindData(ComponentBizModel model, LifecycleOwner lifecycleOwner) {
        PageModel bizModel = (PageModel) model;
        Intrinsics.checkNotNullParameter(bizModel, "bizModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // A fixed size is applied only when both width and height are positive. Otherwise the
        // existing layout params are left untouched.
        if (bizModel.getWidth() > 0 && bizModel.getHeight() > 0) {
            int width = bizModel.getWidth();
            int height = bizModel.getHeight();
            ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            // Gravity is set only for FrameLayout and LinearLayout params; other param types keep
            // their own placement.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = 1;
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = 1;
            }
            // Reassigning the params is what makes the view lay out again with the new size.
            getView().setLayoutParams(layoutParams);
        }
        PageViewModel viewModel = (PageViewModel) bizModel.getViewModel();
        viewModel.setColumnCount(bizModel.columnCount);
        viewModel.setEnableFirstLoad(true);
        viewModel.setEnablePreload(false);
        viewModel.getEnabledLiveData().setValue(bizModel.enabled);
        // Cleared so no loading message is shown.
        viewModel.getLoadingModel().getText().setValue("");
        // The model's selected, focused and hover indices drive the view model through these
        // observers. The scroll callback reports scroll events back to the model.
        observe(bizModel.getSelectedIndex(), new SelectedIndexObserver<>(viewModel));
        viewModel.setScrollCallback(new ScrollCallbackAdapter<>(bizModel));
        observe(bizModel.getFocusedIndex(), new FocusedIndexObserver<>(viewModel));
        observe(bizModel.getHoverIndex(), new HoverIndexObserver<>(viewModel));
    }

    /**
     * State for the pager. The index LiveData start at -1, and width and height are in pixels,
     * with 0 leaving the layout alone.
     */
    public static final class PageModel extends ComponentBizModel implements FenmeRexModel.ComponentModelProvider {

        public final ArrayList<ItemModel> items = new ArrayList<>();

        public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);

        public final MutableLiveData<Integer> focusedIndex = new MutableLiveData<>(-1);

        public final MutableLiveData<Integer> hoverIndex = new MutableLiveData<>(-1);

        public FenmeRexModel.ItemClickListener itemClickListener;

        public FenmeRexModel.ItemClickCallback<View, Integer> itemClickCallback;

        public ValmeDexImageVideoItemComponent.ItemComponentModel itemComponentModel;
        public int width;
        public int height;
        public boolean enabled = true;
        /**
         * Copied to the view model on every bindData, so later changes apply only after the next
         * bind.
         */
        public int columnCount = 4;

        /**
         * When set, load requests are answered with no items and the retry error state.
         */
        public boolean showEmpty;

        /**
         * Chooses the gradient variant of the error image when showEmpty is set.
         */
        public boolean highlighted;

        public final ArrayList<ItemModel> getItems() {
            return this.items;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        @Override
        public FenmeRexModel createComponentModel() {
            return new PageViewModel<>(this);
        }

        public final MutableLiveData<Integer> getSelectedIndex() {
            return this.selectedIndex;
        }

        public final MutableLiveData<Integer> getFocusedIndex() {
            return this.focusedIndex;
        }

        public final MutableLiveData<Integer> getHoverIndex() {
            return this.hoverIndex;
        }

        public final ValmeDexImageVideoItemComponent.ItemComponentModel getItemComponentModel() {
            return this.itemComponentModel;
        }

        public PageModel(ViewModelHost vmOb) {
            super(vmOb);
            Intrinsics.checkNotNullParameter(vmOb, "vmOb");
            // One ItemComponentModel is shared by the item components and created together with
            // the page model.
            this.itemComponentModel = new ValmeDexImageVideoItemComponent.ItemComponentModel();
            // Forwards item clicks to whichever callback is set on this model at click time
            this.itemComponentModel.itemClickCallback = new FenmeRexModel.ItemClickCallback<View, Integer>() {
                @Override
                public void invoke(View obj, Integer extra) {
                    int index = extra.intValue();
                    Intrinsics.checkNotNullParameter(obj, "view");
                    // Read at click time, so a callback assigned after construction still gets
                    // clicks. While it is null, clicks are dropped.
                    FenmeRexModel.ItemClickCallback<View, Integer> itemClickCallback = PageModel.this.itemClickCallback;
                    if (itemClickCallback != null) {
                        itemClickCallback.invoke(obj, index);
                    }
                }
            };
        }

        @Override
        public void handleAction(Object action) {
            Intrinsics.checkNotNullParameter(action, "action");
            PageViewModel viewModel = (PageViewModel) getComponentModel();
            ValmeDexRecycleViewModel.LoadMoreRequest request = (ValmeDexRecycleViewModel.LoadMoreRequest) action;
            if (this.showEmpty) {
                viewModel.getScrollModel().getText().setValue(DpUtils.getString(R.string.err_retry));
                if (this.highlighted) {
                    viewModel.getScrollModel().getImageRes().setValue(R.drawable.generic_emptystate_error_orange_gradient);
                } else {
                    viewModel.getScrollModel().getImageRes().setValue(R.drawable.generic_emptystate_error_orange);
                }

                // A null result, together with the text and image above, shows the error state in
                // place of the list.
                viewModel.onRefreshResult(null, request);
            } else {
                // Passes the live items list, so what is shown is whatever the list holds when the
                // request is answered.
                viewModel.onRefreshResult(this.items, request);
            }
        }
    }
}
