package com.velbeno.gifshow.valmedex.uicomponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.interfaces.DraweeController;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel$NoOpConsumer;

import app.callback6.CallbackRegistrar;
import valmedex.base.viewpage2.ReferListModel;
import valmedex.base.viewpage2.ValmeDexViewPage2Component;

/**
 * Pager-mode list of image, video and audio items backed by a PageModel that holds the items,
 * indices, size and click handling.
 */
public final class ValmeDexImageVideoViewPage2 extends ValmeDexViewPage2Component<ValmeDexImageVideoViewPage2.ItemModel> {

    public static final class ItemModel implements listitem.ItemModel {
        public final long id;
        public final MutableLiveData<Boolean> loading;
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
        public ItemModel(long id, String url, ItemType type, Status status, String cover, DraweeController controller,
                         String originImageUrl, int defaultsMask, DefaultConstructorMarker marker) {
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
            this.controller = controller;
            this.originImageUrl = null;
            // Every item starts out not loading.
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

    public final PageModel pageModel;

    public ValmeDexImageVideoViewPage2(PageModel model) {
        super(model, new ItemComponentFactory(model));
        Intrinsics.checkNotNullParameter(model, "model");
        this.pageModel = model;
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        super.onBindModel(data);
        // The page change reaches the model's page-selected listener; an item changed in place is
        // rebound at its position.
        pageModel.setOnPageSelectedListener(new PageChangeCallback<>(pageModel));
        observe(pageModel.getItemUpdated(), new ItemUpdatedObserver(pageModel));
        // The host fills the items after binding and then selects a page: the pages are shown
        // again when the adapter holds another count.
        observe(pageModel.getSelectedIndex(), new ItemsShownObserver(this));
        // A host with no items to show asks for the empty state in place of the pages.
        if (pageModel.showEmptyView) {
            pageModel.loadType.setValue(ValmeDexRecycleViewModel.LoadType.EMPTY);
        }
    }

    /** Shows the model's items when the adapter's count differs from theirs. */
    public static final class ItemsShownObserver implements androidx.lifecycle.Observer<Integer> {
        public final ValmeDexImageVideoViewPage2 pager;

        public ItemsShownObserver(ValmeDexImageVideoViewPage2 pager) {
            this.pager = pager;
        }

        @Override
        public void onChanged(Integer index) {
            if (pager.mAdapter.getItemCount() != pager.pageModel.getItems().size()) {
                pager.pageModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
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
            if (index != null && index >= 0 && index < model.getItems().size()) {
                model.notifyChange(new ValmeDexRecycleViewModel.NotifyItemChange(index));
            }
        }
    }

    /**
     * State for the pager: the items, the current page (selectedIndex, -1 until a page is chosen),
     * the shared item model that all pages bind with, and the media size given to every page.
     */
    public static final class PageModel extends ReferListModel<ItemModel> {

        /** Told the new page index whenever the pager settles on a page. */
        public FenmeRexModel.IntAction pageSelectedListener;

        /** Position of an item changed in place. */
        public final MutableLiveData<Integer> itemUpdated = new MutableLiveData<>();

        public final ValmeDexImageVideoItemComponent.PlaybackState itemModel = new ValmeDexImageVideoItemComponent.PlaybackState();

        public int mediaWidth;
        public int mediaHeight;

        /** Set by the host when it has no items: the pager shows its empty state. */
        public boolean showEmptyView;

        /** The empty state stands for a video task. */
        public boolean emptyIsVideo;

        public PageModel(CallbackRegistrar vmOb) {
            super(ValmeDexRecycleViewModel$NoOpConsumer.INSTANCE);
            Intrinsics.checkNotNullParameter(vmOb, "vmOb");
            // The items are filled by the owner; the pager loads nothing itself.
            setRefreshEnabled(false);
            getCurrentPosition().setValue(-1);
        }

        public final java.util.ArrayList<ItemModel> getItems() {
            return getDataList();
        }

        public final MutableLiveData<Integer> getSelectedIndex() {
            return getCurrentPosition();
        }

        public final MutableLiveData<Integer> getItemUpdated() {
            return this.itemUpdated;
        }

        public final ValmeDexImageVideoItemComponent.PlaybackState getItemModel() {
            return this.itemModel;
        }

        /** Gives every item the current media size and rebinds all pages. */
        public final void refreshLayout() {
            for (ItemModel item : getDataList()) {
                item.mediaWidth = this.mediaWidth;
                item.mediaHeight = this.mediaHeight;
            }
            if (this.notifyCallback != null) {
                notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            }
        }
    }
}
