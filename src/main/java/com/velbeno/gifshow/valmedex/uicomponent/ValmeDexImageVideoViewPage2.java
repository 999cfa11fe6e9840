/*
 * Shows a swipeable pager of image, video and audio items whose state lives in PageModel. Binding
 * sizes the root view from the model, enables refresh without load-more, and registers three
 * observers. The hover index removes that item and selects a neighbour. The selected index asks
 * for a reload when the adapter count and the item list disagree or the empty state is wanted. The
 * item-updated index rebinds one page. Load requests reach PageModel.handleAction through
 * LoadRequestHandler, which answers with the item list or, in the empty state, with null and an
 * error tip.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.Gravity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.interfaces.DraweeController;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.callback6.CallbackRegistrar;
import app.exception.AppContext;
import valmedex.base.viewpage2.ReferListModel;
import valmedex.base.viewpage2.ValmeDexViewPage2Component;

/**
 * Pages are created by an ItemComponentFactory over the same PageModel kept in pageModel, so the
 * item components and the observers registered in onBindModel work on one shared state.
 */
public final class ValmeDexImageVideoViewPage2 extends ValmeDexViewPage2Component<ValmeDexImageVideoViewPage2.ItemModel> {

    /**
     * Holds one page's media. Equality and hashing use only id, url, type, status, cover and
     * originImageUrl. Loading, sizes, compare state, log values and controller are left out, so
     * changing them never makes two items unequal.
     */
    public static final class ItemModel implements listitem.ItemModel {
        public final long id;
        public final MutableLiveData<Boolean> loading;
        /**
         * This may be null, and equals and hashCode handle null here. url and cover are checked
         * non-null by the constructor, and hashCode calls their hashCode directly.
         */
        public String originImageUrl;
        public Status status;
        public String cover;
        public final ItemType type;
        public String url;
        public DraweeController controller;
        public int width;
        public int height;
        /** Size the pager gives the media, set by PageModel.refreshLayout. */
        public int mediaWidth;
        public int mediaHeight;
        /** While true the page shows the origin image in place of the result. */
        public final MutableLiveData<Boolean> showingCompare = new MutableLiveData<>(Boolean.FALSE);
        /** Values for the playback log. */
        public String modelName = "";
        public String modelVersion = "";
        public String templateId = "";
        public String extra = "";
        /** True while the item's page is held pressed. */
        public final MutableLiveData<Boolean> pressedLive = new MutableLiveData<>(Boolean.FALSE);

        public MutableLiveData<Boolean> getPressedLive() {
            return pressedLive;
        }

        /**
         * Returns -1 for every item, whatever id holds; the id itself is read through getId.
         */
        @Override
        public long itemId() {
            return -1;
        }

        @Override
        public int itemSpanSize() {
            return 1;
        }

        /**
         * Compares fields in the order id, url, type, status, cover, originImageUrl and returns
         * false at the first difference. Two items that differ only in status, say RUNNING against
         * SUCCESS, are unequal.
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
            // Folds the same six fields as equals with the factor 31, so equal items hash alike.
            // For id 5 the Long hash is 5, which gives 155 before url is added.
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
        public ItemModel(long id, String url, ItemType type, Status status, String cover, DraweeController controller,
                         String originImageUrl, int defaultsMask, DefaultConstructorMarker marker) {
            // The default is applied before the null checks, so an omitted cover passes them as an
            // empty string; no other mask bit is read.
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
            this.controller = controller;
            this.originImageUrl = null;
            this.loading = new MutableLiveData<>(Boolean.FALSE);
        }

        public final String getCover() {
            return this.cover;
        }

        public final long getId() {
            return this.id;
        }

        public final DraweeController getController() {
            return this.controller;
        }

        public final MutableLiveData<Boolean> getShowingCompare() {
            return this.showingCompare;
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

        /**
         * Status takes part in equals and hashCode, so an item compares and hashes differently
         * after this call.
         */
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

        public final boolean isAudio() {
            return this.type == ItemType.AUDIO;
        }

        /**
         * getValue gives IMAGE 0, VIDEO 1 and AUDIO 2; isVideo and isAudio compare the enum
         * itself, not these ints.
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
         * getValue gives SUCCESS 0, RUNNING 1 and FAIL 2.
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

    /**
     * Kept for the observers in onBindModel, which read the same model that the base and the
     * factory received.
     */
    public final PageModel pageModel;

    /**
     * super must run first, so the null check on model runs only after the base and the factory
     * have received it.
     */
    public ValmeDexImageVideoViewPage2(PageModel model) {
        super(model, new ItemComponentFactory(model));
        Intrinsics.checkNotNullParameter(model, "model");
        this.pageModel = model;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        PageModel bizModel = (PageModel) model;
        Intrinsics.checkNotNullParameter(bizModel, "bizModel");
        // The root is sized only when both sides are positive; for example, width 1080 with height
        // 0 leaves the layout untouched.
        if (bizModel.getWidth() > 0 && bizModel.getHeight() > 0) {
            int width = bizModel.getWidth();
            int height = bizModel.getHeight();
            ViewGroup.LayoutParams layoutParams = getRootView().getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            // Centring applies only to FrameLayout and LinearLayout params; under other parents
            // the root gets the size without gravity.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
            }
            // Setting the params back makes the view request a new layout with the new size.
            getRootView().setLayoutParams(layoutParams);
        }
        // The pager asks its model for the items as its first load, and loads no further pages.
        PageModel viewModel = bizModel;
        viewModel.setRefreshEnabled(true);
        viewModel.setAutoLoadMore(false);
        // enabled starts true in PageModel, so user input stays on unless the host clears it
        // before binding. Later changes to enabled are not copied here.
        viewModel.userInputEnabled().setValue(bizModel.enabled);
        super.onBindModel(model);
        // The model's selected index drives the pager (through the base's page observer). The
        // page callback reports page changes back to the model.
        viewModel.setOnPageSelectedListener(new PageChangeCallback<>(bizModel));
        // itemUpdated has no initial value, so this observer first runs when some index is set on
        // it.
        observe(pageModel.getItemUpdated(), new ItemUpdatedObserver(pageModel));
        // The host fills the items (or asks for the empty state) after binding and then selects a
        // page: the pages are loaded again then.
        observe(pageModel.getSelectedIndex(), new ItemsShownObserver(this));
        // hoverIndex starts at -1, which the observer's range check ignores.
        observe(pageModel.getHoverIndex(), new HoverIndexObserver(pageModel));
    }

    /**
     * Drops the page at the removed index (WorkDeleteListener sets it) and selects the page that
     * took its place, or the one before it when the last page was removed.
     */
    public static final class HoverIndexObserver implements androidx.lifecycle.Observer<Integer> {
        public final PageModel model;

        public HoverIndexObserver(PageModel model) {
            this.model = model;
        }

        @Override
        public void onChanged(Integer index) {
            // Null and indices outside the item list, including the starting -1, are ignored.
            if (index != null && index >= 0 && index < model.getItems().size()) {
                // intValue selects List.remove(int), which removes by position instead of
                // searching for an equal Integer element.
                model.getItems().remove(index.intValue());
                // The index is clamped to the shortened list. With 3 items and index 2, 2 items
                // remain and page 1 is selected. Removing the only item gives size 0, min(0, -1)
                // is -1, and max lifts it to 0.
                model.getSelectedIndex().setValue(Math.max(0, Math.min(index, model.getItems().size() - 1)));
            }
        }
    }

    /**
     * Loads the model's items again when the adapter's count differs from theirs, or when the host
     * has asked for the empty state since.
     */
    public static final class ItemsShownObserver implements androidx.lifecycle.Observer<Integer> {
        public final ValmeDexImageVideoViewPage2 pager;

        public ItemsShownObserver(ValmeDexImageVideoViewPage2 pager) {
            this.pager = pager;
        }

        @Override
        public void onChanged(Integer index) {
            PageModel model = pager.pageModel;
            // The adapter count is compared with items, not with the data list. showEmpty forces a
            // request on each selected-index change this observer sees, even when the counts
            // match.
            if (pager.mAdapter.getItemCount() != model.getItems().size() || model.showEmpty) {
                // nextLoadVersion gives each reload request a fresh version.
                model.getLoadDataCallback().accept(new ValmeDexRecycleViewModel.RecycleViewItem("", model.nextLoadVersion()));
            }
        }
    }

    /** Rebinds the page whose item changed. */
    public static final class ItemUpdatedObserver implements androidx.lifecycle.Observer<Integer> {
        public final PageModel model;

        public ItemUpdatedObserver(PageModel model) {
            this.model = model;
        }

        @Override
        public void onChanged(Integer index) {
            // The bound is the data list the pages show, not items; null or out-of-range indices
            // are ignored.
            if (index != null && index >= 0 && index < model.getDataList().size()) {
                model.notifyChange(new ValmeDexRecycleViewModel.NotifyItemChange(index));
            }
        }
    }

    /** Hands the pager's load requests to the page model that answers them. */
    public static final class LoadRequestHandler implements FenmeRexModel.Consumer<ValmeDexRecycleViewModel.RecycleViewItem> {
        /**
         * Set by PageModel's private constructor right after super returns; the null check drops
         * any request made before that.
         */
        public PageModel model;

        @Override
        public void accept(ValmeDexRecycleViewModel.RecycleViewItem request) {
            if (model != null) {
                model.handleAction(request);
            }
        }
    }

    /**
     * State for the pager. The index LiveData start at -1, and width and height are in pixels,
     * with 0 leaving the layout alone. The pages show what {@link #items} holds when the pager
     * asks for them.
     */
    public static final class PageModel extends ReferListModel<ItemModel> {

        /**
         * handleAction passes this list itself to onRefreshResult. HoverIndexObserver removes from
         * it directly, and ItemsShownObserver compares its size with the adapter's count.
         */
        public final java.util.ArrayList<ItemModel> items = new java.util.ArrayList<>();

        public final MutableLiveData<Integer> focusedIndex = new MutableLiveData<>(-1);

        public final MutableLiveData<Integer> hoverIndex = new MutableLiveData<>(-1);

        /**
         * This may stay null, and clicks are dropped until it is set. It is read at click time, so
         * it can be replaced after construction.
         */
        public FenmeRexModel.DeprecatedBiAction<View, Integer> itemClickCallback;

        /** Told the new page index whenever the pager settles on a page. */
        public FenmeRexModel.IntAction pageSelectedListener;

        /** Position of an item changed in place. */
        public final MutableLiveData<Integer> itemUpdated = new MutableLiveData<>();

        public final ValmeDexImageVideoItemComponent.PlaybackState itemModel;
        public int width;
        public int height;
        public boolean enabled = true;
        public int columnCount = 4;

        /**
         * When true, each load request is answered with null and the retry tip instead of the
         * items.
         */
        public boolean showEmpty;

        /**
         * Picks the gradient error icon in the empty state.
         */
        public boolean highlighted;

        /**
         * refreshLayout copies these onto every item.
         */
        public int mediaWidth;
        public int mediaHeight;

        /**
         * Creates the handler that routes this model's load requests back to it.
         */
        public PageModel(CallbackRegistrar vmOb) {
            this(vmOb, new LoadRequestHandler());
        }

        /**
         * The handler must go to super before this exists, so it is created first and pointed at
         * this model afterwards.
         */
        private PageModel(CallbackRegistrar vmOb, LoadRequestHandler loadRequestHandler) {
            super(loadRequestHandler);
            Intrinsics.checkNotNullParameter(vmOb, "vmOb");
            loadRequestHandler.model = this;
            getCurrentPosition().setValue(-1);
            // One item model is shared by the item components and created together with the page
            // model.
            this.itemModel = new ValmeDexImageVideoItemComponent.PlaybackState();
            // Forwards item clicks to whichever callback is set on this model at click time
            this.itemModel.viewCallback = new FenmeRexModel.DeprecatedBiAction<View, Integer>() {
                @Override
                public void accept(View obj, Integer extra) {
                    int index = extra.intValue();
                    Intrinsics.checkNotNullParameter(obj, "view");
                    FenmeRexModel.DeprecatedBiAction<View, Integer> itemClickCallback = PageModel.this.itemClickCallback;
                    if (itemClickCallback != null) {
                        itemClickCallback.accept(obj, index);
                    }
                }
            };
        }

        public final java.util.ArrayList<ItemModel> getItems() {
            return this.items;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final MutableLiveData<Integer> getSelectedIndex() {
            return getCurrentPosition();
        }

        public final MutableLiveData<Integer> getFocusedIndex() {
            return this.focusedIndex;
        }

        public final MutableLiveData<Integer> getHoverIndex() {
            return this.hoverIndex;
        }

        public final MutableLiveData<Integer> getItemUpdated() {
            return this.itemUpdated;
        }

        public final ValmeDexImageVideoItemComponent.PlaybackState getItemModel() {
            return this.itemModel;
        }

        /** Gives every item the current media size and rebinds all pages. */
        public final void refreshLayout() {
            // Sizes are copied only onto the items present now; items added later keep their own
            // values until the next call.
            for (ItemModel item : getItems()) {
                item.mediaWidth = this.mediaWidth;
                item.mediaHeight = this.mediaHeight;
            }
            // When no notify callback is set, the sizes are stored but no rebind is requested.
            if (this.notifyCallback != null) {
                notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            }
        }

        public void handleAction(Object action) {
            Intrinsics.checkNotNullParameter(action, "action");
            PageModel viewModel = this;
            // Any action that is not a RecycleViewItem fails this cast.
            ValmeDexRecycleViewModel.RecycleViewItem request = (ValmeDexRecycleViewModel.RecycleViewItem) action;
            if (this.showEmpty) {
                // The empty state is shown through the error model: the retry text plus an icon
                // chosen by highlighted, then a null result.
                viewModel.getErrorModel().getTipText().setValue(AppContext.getString(R.string.err_retry));
                if (this.highlighted) {
                    viewModel.getErrorModel().getFailedIconRes().setValue(R.drawable.generic_emptystate_error_orange_gradient);
                } else {
                    viewModel.getErrorModel().getFailedIconRes().setValue(R.drawable.generic_emptystate_error_orange);
                }

                viewModel.onRefreshResult(null, request);
            } else {
                // Otherwise the pages are loaded from the items field itself.
                viewModel.onRefreshResult(this.items, request);
            }
        }
    }
}
