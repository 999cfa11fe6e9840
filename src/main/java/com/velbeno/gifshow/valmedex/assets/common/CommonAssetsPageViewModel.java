/*
 * Drives a grid page of media assets. Loads go through handleAction, which passes the current
 * FilterAction to the subclass's loadAssetsPage; in time view the recycler processor then regroups
 * each loaded page under date titles. Select mode is entered with enterSelectMode and left with
 * clearSelection, and toggleSelection keeps selectedItems in step with the bottom bar's
 * select-all, download-enabled and tip values. The constructor creates the child models for the
 * filter bar, folder picker, filter page, bottom bar, download info and batch card, and routes
 * their actions to handler objects that receive this view model. A batch download runs through
 * downloadAssets, and a closed watermark setting can replay a download held in a shared reference.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import util.DimensionUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.asset.AssetsFilterActionHandler;
import app.valmedex.asset.AssetManagerProvider;
import app.valmedex.asset.AssetsEventHandler;
import app.valmedex.asset.BottomBarActionHandler;
import app.valmedex.asset.DetailSelectionHandler;
import app.valmedex.asset.ItemClickHandler;
import app.valmedex.asset.MoveToFolderHandler;
import app.valmedex.asset.FilterSelectionHandler;

import app.exception.AppContext;

import app.valmedex.assets.SelectionAction;
import app.valmedex.assets.LoadingItem;
import app.valmedex.assets.TitleItem;

import kotlin.collections.MapsKt;

import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetFilterEvent;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexWatermarkSettingEvent;
import com.velbeno.gifshow.valmedex.assets.feed.DetailFeedPageViewModel;
import com.velbeno.gifshow.valmedex.assets.item.AssetsTitleComponent;
import com.velbeno.gifshow.valmedex.assets.item.BatchDownloadingComponent;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.util.rx.RxBus;

import storage.KeyValueStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import app.valmedex.media.ValmeDexAsset;

import app.toast2.ToastUtil;

import paging.PagedList;

import app.valmedex.event.HomeBottomBarHideEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import app.valmedex.workitem2.WorkItemComponent;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import app.insets.ValmeDexUtils;
import app.insets.TimeFormatter;

import app.filter2.RalviRiaFilterPageViewModel;

import app.context.AppContextHolder;

import app.valmedex.folder.AssetsFolderPageViewModel;

import app.bramevio.DownloadTipConfig;
import app.bramevio.ValmeDexWorkUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Abstract base for asset pages. Subclasses supply loading, deleting, the deletability check and
 * per-item selection as suspending calls, plus the assets state object.
 */
public abstract class CommonAssetsPageViewModel extends DetailFeedPageViewModel {
    /**
     * Holds no members and is built with the marker constructor.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Page kind parsed from the page_name argument in readArguments, and null until then. The
     * watermark subscriber replays a pending download only when this equals MY_MATERIAL.
     */
    @Nullable
    public RalviRiaPageCreatorFactory.PageType pageType;

    @Nullable
    public ValmeDexAssetFilterEvent filterEvent;

    /**
     * Created in the constructor but, unlike the child models below it, not passed through
     * addComponent.
     */
    @NotNull
    public AssetsTitleComponent.AssetsTitleModel itemListener;

    /**
     * Filter bar model. readArguments can hide the bar or its folder and multi-select buttons, and
     * select mode toggles its edit-mode state.
     */
    @NotNull
    public RalviRiaFilterItem.ViewModel filterViewModel;

    /**
     * Folder picker model that applyFilterParams fills with a draft and a MoveToFolderHandler
     * callback before showing it.
     */
    @NotNull
    public AssetsFolderPageViewModel sortViewModel;

    /**
     * Filter page model whose FilterAction events go to FilterSelectionHandler.
     */
    @NotNull
    public RalviRiaFilterPageViewModel loadViewModel;

    /**
     * Bottom bar whose select-all, download-enabled and tip values are kept in step with
     * selectedItems by toggleSelection and clearSelection.
     */
    @NotNull
    public RalviRiaManagerBottomBar.BottomBarViewModel bottomBar;

    /**
     * Download info model. Its item clicks go to DetailSelectionHandler and its watermark events
     * to the subscriber in the constructor, and its title is the key stored false after a replayed
     * download.
     */
    @NotNull
    public ValmeDexDownloadInfoComponent.ViewModel2 detailComponent;

    /**
     * Batch download card, made visible when a download starts; its CloseEvent goes to
     * ItemClickHandler.
     */
    @NotNull
    public BatchDownloadingComponent.BatchDownloadingModel cardViewModel;

    /**
     * Starts as NORMAL. Only TIME makes the result processor regroup loaded pages under date
     * titles.
     */
    @NotNull
    public RalviRiaFilterItem.ViewModel.ViewType viewType;

    /**
     * Read from the SEARCH_PAGE_VIEW_MODEL_PREFIX argument.
     */
    @NotNull
    public String searchPrefix;

    public boolean autoLoadEnabled;

    /**
     * The filter handed to loadAssetsPage on every load. getFilterAction and
     * getCurrentFilterAction both return this same instance, so changes made through either one
     * apply to the next load.
     */
    @NotNull
    public FilterAction filterAction;

    /**
     * Lazily built assets state, read through getAssetsState.
     */
    @NotNull
    public Lazy stateHolder;

    /**
     * Wraps the item list model; its processor can rewrite each loaded PagedList in place.
     */
    @NotNull
    public ValmeDexRecycleViewDataHelper<ValmeDexAsset> recyclerAdapter;

    /**
     * Starts at -1. processIndexChange skips moving the list position when the index it finds
     * equals this value.
     */
    public int lastSelectedIndex;

    /**
     * Selected assets in the order they were added. Because this is an ArrayList, adding the same
     * asset twice keeps two entries, and remove drops only the first.
     */
    @NotNull
    public ArrayList<ValmeDexAsset> selectedItems;

    /**
     * Maps the string form of the favorites flag, "false" or "true", to a label.
     */
    @NotNull
    public Map<String, String> collectTypeLabels;

    /**
     * Maps the asset type keys video, image and audio, plus an empty key, to labels.
     */
    @NotNull
    public Map<String, String> assetTypeLabels;

    /**
     * Clickable text span that opens the download folder for its activity and draws in its own
     * color without an underline.
     */
    public static final class ActivityLinkSpan extends ClickableSpan {

        @NotNull
        public final Activity activity;
        public final int color;

        /**
         * Constructor in Kotlin default-argument form: defaultsMask marks which arguments were
         * omitted, and the marker only sets the signature apart.
         */
        public ActivityLinkSpan(Activity activity, int color, int defaultsMask, DefaultConstructorMarker marker) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Falls back to green when the color argument was left out
            int resolvedColor = (defaultsMask & 2) != 0 ? -16711936 : color;
            this.activity = activity;
            this.color = resolvedColor;
        }

        @Override
        public void onClick(@NotNull View view) {
            // When PatchProxy reports it handled the call, the body is skipped; the same guard
            // opens most methods in this class.
            if (PatchProxy.applyVoidOneRefs(view, this, ActivityLinkSpan.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(view, "widget");
            // The tapped widget is not used, so every click opens the same download folder.
            ValmeDexWorkUtil.INSTANCE.openDownloadFolder(this.activity);
        }

        /**
         * Calls super first so the default link styling is applied, then overrides the color and
         * removes the underline. Reversed, super's link color and underline would win.
         */
        @Override
        public void updateDrawState(@NotNull TextPaint textPaint) {
            if (PatchProxy.applyVoidOneRefs(textPaint, this, ActivityLinkSpan.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            super.updateDrawState(textPaint);
            textPaint.setColor(this.color);
            textPaint.setUnderlineText(false);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Mutable filter state: favorites, asset type and task type items, extra params, sort order
     * and search keyword. Equality, hashing and toString cover every field except keyword.
     */
    public static final class FilterAction {

        @Nullable
        public ValmeDexFilterItem collectType;

        @Nullable
        public ValmeDexFilterItem assetType;

        @Nullable
        public ValmeDexFilterItem taskType;

        @Nullable
        public Map<String, String> params;

        @NotNull
        public String sortType;

        @NotNull
        public String keyword;

        @Nullable
        public final ValmeDexFilterItem getAssetType() {
            return this.assetType;
        }

        @Nullable
        public final ValmeDexFilterItem getCollectType() {
            return this.collectType;
        }

        @NotNull
        public final String getKeyword() {
            return this.keyword;
        }

        @NotNull
        public final String getSortType() {
            return this.sortType;
        }

        @Nullable
        public final ValmeDexFilterItem getTaskType() {
            return this.taskType;
        }

        public final void setAssetType(@Nullable ValmeDexFilterItem valmeDexFilterItem) {
            this.assetType = valmeDexFilterItem;
        }

        public final void setCollectType(@Nullable ValmeDexFilterItem valmeDexFilterItem) {
            this.collectType = valmeDexFilterItem;
        }

        public final void setKeyword(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, FilterAction.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.keyword = str;
        }

        public final void setSortType(@NotNull String str) {
            if (PatchProxy.applyVoidOneRefs(str, this, FilterAction.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.sortType = str;
        }

        /**
         * Only sortType is taken from the arguments. The three filter items and params start null,
         * and keyword starts empty.
         */
        public FilterAction(@Nullable ValmeDexFilterItem valmeDexFilterItem, @Nullable ValmeDexFilterItem valmeDexFilterItem2, @Nullable ValmeDexFilterItem valmeDexFilterItem3, @Nullable Map<String, String> map, @NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "sortType");
            this.collectType = null;
            this.assetType = null;
            this.taskType = null;
            this.params = null;
            this.sortType = str;
            this.keyword = "";
        }

        /**
         * Compares field by field with null-aware equality, so two actions that differ only in
         * keyword are equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, FilterAction.class, "7");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterAction)) {
                return false;
            }
            FilterAction filterAction = (FilterAction) obj;
            if (!Intrinsics.areEqual(this.collectType, filterAction.collectType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.assetType, filterAction.assetType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.taskType, filterAction.taskType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.params, filterAction.params)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sortType, filterAction.sortType)) {
                return false;
            }
            return true;
        }

        /**
         * Folds collectType, assetType, taskType, params and sortType with a multiplier of 31,
         * using 0 for each null. For example, with only sortType set, every earlier step yields 0
         * and the result is sortType.hashCode().
         */
        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, FilterAction.class, "6");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            ValmeDexFilterItem valmeDexFilterItem = this.collectType;
            int i = 0;
            int hashCode = (valmeDexFilterItem == null ? 0 : valmeDexFilterItem.hashCode()) * 31;
            ValmeDexFilterItem valmeDexFilterItem2 = this.assetType;
            int hashCode2 = (hashCode + (valmeDexFilterItem2 == null ? 0 : valmeDexFilterItem2.hashCode())) * 31;
            ValmeDexFilterItem valmeDexFilterItem3 = this.taskType;
            int hashCode3 = (hashCode2 + (valmeDexFilterItem3 == null ? 0 : valmeDexFilterItem3.hashCode())) * 31;
            Map<String, String> map = this.params;
            if (map != null) {
                i = map.hashCode();
            }
            return ((hashCode3 + i) * 31) + this.sortType.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, FilterAction.class, "5");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "FilterAction(collectType=" + this.collectType + ", assetType=" + this.assetType + ", taskType=" + this.taskType + ", params=" + this.params + ", sortType=" + this.sortType + ")";
        }
    }

    /**
     * Event that pairs a clicked view with its asset; registered as an event type in the
     * constructor. Equality and hashing use both fields.
     */
    public static final class ItemClickAction {

        @NotNull
        public final View view;

        @NotNull
        public final ValmeDexAsset itemData;

        public ItemClickAction(@NotNull View view, @NotNull ValmeDexAsset valmeDexAsset) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(valmeDexAsset, "itemData");
            this.view = view;
            this.itemData = valmeDexAsset;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ItemClickAction.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemClickAction)) {
                return false;
            }
            ItemClickAction itemClickAction = (ItemClickAction) obj;
            if (!Intrinsics.areEqual(this.view, itemClickAction.view)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.itemData, itemClickAction.itemData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, ItemClickAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return (this.view.hashCode() * 31) + this.itemData.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ItemClickAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "ItemClickAction(view=" + this.view + ", itemData=" + this.itemData + ")";
        }
    }

    /**
     * Static helper that takes the view model as an argument. It emits BATCH_OPERATIONS with the
     * given string under operation_type.
     */
    public static final void trackBatchOperation(CommonAssetsPageViewModel viewModel, String str) {
        if (PatchProxy.applyVoidTwoRefs(viewModel, str, null, CommonAssetsPageViewModel.class, "33")) {
            return;
        }
        viewModel.emitEvent("BATCH_OPERATIONS", MapsKt.mapOf(TuplesKt.to("operation_type", str)));
    }

    /**
     * Suspending delete of the listed assets; the Boolean result comes back through the
     * continuation.
     */
    @Nullable
    public abstract Object deleteAssets(@NotNull List<? extends ValmeDexAsset> list, boolean z12, @NotNull Continuation<? super Boolean> continuation);

    @NotNull
    public abstract CommonAssetItem createAssetsState();

    /**
     * Suspending check of whether the listed assets may be deleted.
     */
    @Nullable
    public abstract Object checkDeletable(@NotNull List<? extends ValmeDexAsset> list, @NotNull Continuation<? super Boolean> continuation);

    /**
     * Suspending per-item selection update with the given flag.
     */
    @Nullable
    public abstract Object updateItemSelection(@NotNull ValmeDexAsset valmeDexAsset, boolean z12, @NotNull Continuation<? super Boolean> continuation);

    /**
     * Loads one page for the given request under the given filter; handleAction calls it with
     * filterAction.
     */
    @Nullable
    public abstract Object loadAssetsPage(@NotNull ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem, @NotNull FilterAction filterAction, @NotNull Continuation<? super PagedList<ValmeDexAsset>> continuation);

    public void clearSelection() {
        if (PatchProxy.applyVoid(this, CommonAssetsPageViewModel.class, "15")) {
            return;
        }
        // Items are unmarked before the list is cleared, because once it is cleared this loop
        // could no longer reach them.
        for (ValmeDexAsset valmeDexAsset : this.selectedItems) {
            valmeDexAsset.changeSelectedStatus(false);
        }
        this.selectedItems.clear();
        // The count hook gets 0 and the tab index resets to 0 before the mode flags flip back.
        onSelectionChanged(0);
        setTabIndex(0);
        // Posts true here and false in enterSelectMode, so this event flips between the two modes.
        RxBus.INSTANCE.post(new HomeBottomBarHideEvent(true));
        getAssetsState().getSelectMode().setValue(Boolean.FALSE);
        // TRUE is the empty-selection value, the same one toggleSelection sets when the last item
        // is removed.
        this.bottomBar.getSelectAllState().setValue(Boolean.TRUE);
        this.filterViewModel.getEditModeState().setValue(Boolean.FALSE);
        dispatchEvent(new SelectionAction.ModeChanged(false));
        // Pull refresh is set back on unconditionally here; enterSelectMode turns it off.
        getItemListModel().setRefreshEnabled(true);
    }

    /**
     * Mirror of clearSelection that leaves selectedItems and the bottom bar untouched and turns
     * pull refresh off while selecting.
     */
    public void enterSelectMode() {
        if (PatchProxy.applyVoid(this, CommonAssetsPageViewModel.class, "16")) {
            return;
        }
        RxBus.INSTANCE.post(new HomeBottomBarHideEvent(false));
        getAssetsState().getSelectMode().setValue(Boolean.TRUE);
        this.filterViewModel.getEditModeState().setValue(Boolean.TRUE);
        dispatchEvent(new SelectionAction.ModeChanged(true));
        getItemListModel().setRefreshEnabled(false);
    }

    @NotNull
    public final CommonAssetItem getAssetsState() {
        Object apply = PatchProxy.apply(this, CommonAssetsPageViewModel.class, "3");
        // The first call builds the state through AssetManagerProvider. The constructor already
        // calls this method, so the state exists once construction finishes.
        return apply != PatchProxyResult.class ? (CommonAssetItem) apply : (CommonAssetItem) this.stateHolder.getValue();
    }

    @NotNull
    public final RalviRiaManagerBottomBar.BottomBarViewModel getBottomBar() {
        return this.bottomBar;
    }

    @NotNull
    public final BatchDownloadingComponent.BatchDownloadingModel getCardViewModel() {
        return this.cardViewModel;
    }

    @NotNull
    public final ValmeDexDownloadInfoComponent.ViewModel2 getDetailComponent() {
        return this.detailComponent;
    }

    @NotNull
    public final FilterAction getFilterAction() {
        return this.filterAction;
    }

    @NotNull
    public final RalviRiaFilterPageViewModel getLoadViewModel() {
        return this.loadViewModel;
    }

    @NotNull
    public final AssetsFolderPageViewModel getSortViewModel() {
        return this.sortViewModel;
    }

    @NotNull
    public final RalviRiaFilterItem.ViewModel getFilterViewModel() {
        return this.filterViewModel;
    }

    @NotNull
    public final FilterAction getCurrentFilterAction() {
        return this.filterAction;
    }

    @NotNull
    public final ValmeDexRecycleViewDataHelper<ValmeDexAsset> getRecyclerAdapter() {
        return this.recyclerAdapter;
    }

    /**
     * Returns an empty keyword by default. The method is not final, so a page can override it.
     */
    @NotNull
    public String getSearchKeyword() {
        return "";
    }

    /**
     * Returns a new list holding the current selection, so callers can keep or iterate it while
     * selectedItems changes.
     */
    public final List<ValmeDexAsset> getSelectedItemsCopy() {
        Object apply = PatchProxy.apply(this, CommonAssetsPageViewModel.class, "17");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        ArrayList<ValmeDexAsset> list = new ArrayList<>();
        list.addAll(this.selectedItems);
        return list;
    }

    /**
     * Keeps the new favored flag on the collected items themselves, as the single-item collect
     * does, so a later bind shows the same mark as the FavoriteEvent did.
     */
    public void onCollectStateChanged(@NotNull List<? extends ValmeDexAsset> list, boolean favored) {
        // Assets of any other type are left as they are.
        for (ValmeDexAsset asset : list) {
            if (asset instanceof com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) {
                ((com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) asset).setFavored(favored);
            } else if (asset instanceof app.valmedex.assets.AssetItem) {
                ((app.valmedex.assets.AssetItem) asset).favored = favored;
            }
        }
    }

    /** Told the number of selected items each time the selection changes. */
    public void onSelectionChanged(int count) {
    }

    /**
     * Hook whose default body only checks the list for null.
     */
    public void onItemsLoaded(@NotNull List<? extends ValmeDexAsset> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, CommonAssetsPageViewModel.class, "22")) {
            return;
        }
        Intrinsics.checkNotNullParameter(list, "list");
    }

    /**
     * Applies page arguments after construction. Each flag only switches a feature off, so missing
     * keys keep the constructor defaults.
     */
    public void readArguments(@NotNull Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, CommonAssetsPageViewModel.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String pageName = bundle.getString("page_name", "");
        Intrinsics.checkNotNullExpressionValue(pageName, "getString(...)");
        // The parsed page type goes to both the header model and pageType, each behind its own
        // PatchProxy guard.
        if (!PatchProxy.applyVoidOneRefs(pageName, this, CommonAssetsPageViewModel.class, "6")) {
            RalviRiaPageCreatorFactory.PageType fromValue = RalviRiaPageCreatorFactory.PageType.Companion.fromValue(pageName);
            WorkItemComponent.Model headerModel = getHeaderModel();
            if (!PatchProxy.applyVoidOneRefs(fromValue, headerModel, WorkItemComponent.Model.class, "2")) {
                Intrinsics.checkNotNullParameter(fromValue, "<set-?>");
                headerModel.pageType = fromValue;
            }
            this.pageType = fromValue;
        }
        String string = bundle.getString("SEARCH_PAGE_VIEW_MODEL_PREFIX", "");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.searchPrefix = string;
        if (bundle.getBoolean("disable_auto_load", false)) {
            getItemListModel().setAutoLoadMore(false);
        }
        if (bundle.getBoolean("hide_folder_action", false)) {
            this.filterViewModel.getFolderVisible().setValue(Boolean.FALSE);
        }
        if (bundle.getBoolean("hide_multi_select_button", false)) {
            this.filterViewModel.getManagerVisible().setValue(Boolean.FALSE);
        }
        if (bundle.getBoolean("disable_pull_refresh", false)) {
            getItemListModel().setRefreshEnabled(false);
        }
        if (bundle.getBoolean("disable_filter_item", false)) {
            this.filterViewModel.setVisible(false);
        }
        // A positive dp value becomes the list's top spacing in pixels; for example, 12 gives
        // dpToPx(context, 12). Zero or a negative value keeps the current spacing.
        int i = bundle.getInt("asset_list_top_dp", 0);
        if (i > 0) {
            getItemListModel().getLayoutConfig().topSpacing = DimensionUtils.dpToPx(AppContextHolder.getContext(), i);
        }
    }

    public final void setAutoLoadEnabled(boolean z12) {
        this.autoLoadEnabled = z12;
    }

    /**
     * Dispatches the index as a SelectionAction.StateChanged event; clearSelection calls it with
     * 0.
     */
    public void setTabIndex(int i) {
        if (PatchProxy.applyVoidInt(CommonAssetsPageViewModel.class, "8", this, i)) {
            return;
        }
        dispatchEvent(new SelectionAction.StateChanged(i));
    }

    /**
     * Order matters: the child models and stateHolder must exist before getAssetsState and the
     * onAction registrations further down use them.
     */
    public CommonAssetsPageViewModel() {
        if (PatchProxy.applyVoid(this, CommonAssetsPageViewModel.class, "1")) {
            return;
        }
        this.itemListener = new AssetsTitleComponent.AssetsTitleModel();
        this.filterViewModel = addComponent(new RalviRiaFilterItem.ViewModel());
        this.sortViewModel = addComponent(new AssetsFolderPageViewModel());
        this.loadViewModel = addComponent(new RalviRiaFilterPageViewModel());
        this.bottomBar = addComponent(new RalviRiaManagerBottomBar.BottomBarViewModel());
        this.detailComponent = addComponent(new ValmeDexDownloadInfoComponent.ViewModel2());
        this.cardViewModel = addComponent(new BatchDownloadingComponent.BatchDownloadingModel());
        this.viewType = RalviRiaFilterItem.ViewModel.ViewType.NORMAL;
        this.searchPrefix = "";
        this.autoLoadEnabled = true;
        this.filterAction = new FilterAction(null, null, null, null, "");
        this.stateHolder = LazyKt.lazy(new AssetManagerProvider(this));
        this.recyclerAdapter = new ValmeDexRecycleViewDataHelper<>(getItemListModel());
        this.lastSelectedIndex = -1;
        // Registers the SelectionAction and ItemClickAction types. SelectionAction events are sent
        // by setTabIndex, clearSelection and enterSelectMode.
        registerEventType(SelectionAction.class);
        registerEventType(ItemClickAction.class);
        if (!PatchProxy.applyVoid(this, CommonAssetsPageViewModel.class, "4")) {
            // Placeholder items shown until the first page arrives
            ArrayList list = new ArrayList<>();
            // Thirteen placeholder items fill the grid before data arrives.
            for (int i = 0; i < 13; i++) {
                list.add(new LoadingItem());
            }
            getItemListModel().getDataList().addAll(list);
        }
        if (!PatchProxy.applyVoid(this, CommonAssetsPageViewModel.class, "11")) {
            this.filterViewModel.onAction(RalviRiaFilterItem.ViewModel.Event.class, new AssetsFilterActionHandler(this));
        }
        // Three-column grid with 4dp spacing both ways, loading 20 items per page with no footer;
        // refreshing starts as true.
        ValmeDexRecycleViewModel.GridLayoutConfig gridLayoutConfig = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
        gridLayoutConfig.setHorizontalSpacing(DimensionUtils.dpToPx(AppContextHolder.getContext(), 4.0f));
        gridLayoutConfig.setVerticalSpacing(DimensionUtils.dpToPx(AppContextHolder.getContext(), 4.0f));
        getItemListModel().setLayoutConfig(gridLayoutConfig);
        getItemListModel().setRefreshEnabled(true);
        getItemListModel().refreshing = true;
        getItemListModel().setPageSize(20);
        getItemListModel().setShowFooter(false);
        getItemListModel().setLoadMoreEnabled(true);
        // Asset item events go to AssetsEventHandler, which receives this view model.
        getAssetsState().onAction(ItemEvent.class, new AssetsEventHandler(this));
        this.recyclerAdapter.setProcessor(new ValmeDexRecycleViewDataHelper.ResultProcessor() {
            @Override
            public void process(Object obj, ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem) {
                PagedList pagedList = (PagedList) obj;
                if (!PatchProxy.applyVoidTwoRefs(pagedList, recycleViewItem, this, getClass(), "1")) {
                    Intrinsics.checkNotNullParameter(pagedList, "resData");
                    Intrinsics.checkNotNullParameter(recycleViewItem, "loadData");
                    CommonAssetsPageViewModel viewModel = CommonAssetsPageViewModel.this;
                    // In time view the loaded page is regrouped under date titles
                    if (viewModel.viewType == RalviRiaFilterItem.ViewModel.ViewType.TIME) {
                        // groupByTitle builds a new list, so the paged list's mutable list is
                        // cleared and refilled with titles interleaved. If mutableList returns
                        // null, the page stays ungrouped.
                        List<ValmeDexAsset> groupByTitle = viewModel.groupByTitle(pagedList.getList());
                        ArrayList mutableList = pagedList.mutableList();
                        if (mutableList != null) {
                            mutableList.clear();
                            mutableList.addAll(groupByTitle);
                        }
                    }
                }
            }
        });
        // Bottom bar actions, filter page choices, download info clicks and batch card closes are
        // each routed to a handler object given this view model.
        this.bottomBar.onAction(RalviRiaManagerBottomBar.BottomBarViewModel.BottomBarAction.class, new BottomBarActionHandler(this));
        this.loadViewModel.onAction(RalviRiaFilterPageViewModel.FilterAction.class, new FilterSelectionHandler(this));
        // Holds a download request that waits for the watermark setting to be closed
        Ref.ObjectRef pendingDownload = new Ref.ObjectRef<>();
        // DetailSelectionHandler gets the same pendingDownload reference that the watermark
        // subscriber reads, which is how a deferred download reaches the subscriber.
        this.detailComponent.onAction(ValmeDexDownloadInfoComponent.ViewModel2.ItemClickAction.class, new DetailSelectionHandler(pendingDownload, this));
        this.cardViewModel.onAction(BatchDownloadingComponent.BatchDownloadingModel.CloseEvent.class, new ItemClickHandler(this));
        this.detailComponent.subscribeEvent(ValmeDexWatermarkSettingEvent.class, new Consumer() {
            @Override
            public void accept(Object obj) {
                ValmeDexWatermarkSettingEvent valmeDexWatermarkSettingEvent = (ValmeDexWatermarkSettingEvent) obj;
                // Acts only when the watermark setting closes, the page is MY_MATERIAL, something
                // is selected and a download is pending. The pending value is cleared after the
                // replay, so each stored request runs once.
                if (!PatchProxy.applyVoidOneRefs(valmeDexWatermarkSettingEvent, this, getClass(), "1") && !valmeDexWatermarkSettingEvent.isOpen()) {
                    CommonAssetsPageViewModel viewModel = CommonAssetsPageViewModel.this;
                    if (viewModel.pageType == RalviRiaPageCreatorFactory.PageType.MY_MATERIAL && viewModel.selectedItems.size() != 0) {
                        Object element = pendingDownload.element;
                        if (element != null) {
                            CommonAssetsPageViewModel commonAssetsPageViewModel = CommonAssetsPageViewModel.this;
                            Intrinsics.checkNotNull(element);
                            commonAssetsPageViewModel.downloadAssets((Boolean) element);
                            pendingDownload.element = null;
                            // Stores false under the download info title as the key.
                            KeyValueStore.INSTANCE.putBoolean(CommonAssetsPageViewModel.this.getDetailComponent().getTitle(), false);
                        }
                    }
                }
            }
        });
        this.selectedItems = new ArrayList<>();
        this.collectTypeLabels = MapsKt.mapOf(TuplesKt.to("false", "ALL"), TuplesKt.to("true", "FAVORITES"));
        this.assetTypeLabels = MapsKt.mapOf(TuplesKt.to("", "ALL"), TuplesKt.to("video", "VIDEOS"), TuplesKt.to("image", "IMAGES"), TuplesKt.to("audio", "AUDIO"));
    }

    /**
     * Does nothing when the selection is empty. Otherwise it resets the folder model's dataChanged
     * flag, hands it the draft and a MoveToFolderHandler callback, and shows it.
     */
    public void applyFilterParams(@NotNull AssetsFolderPageViewModel.FolderDraft folderDraft) {
        if (PatchProxy.applyVoidOneRefs(folderDraft, this, CommonAssetsPageViewModel.class, "19")) {
            return;
        }
        Intrinsics.checkNotNullParameter(folderDraft, "params");
        if (this.selectedItems.isEmpty()) {
            return;
        }
        AssetsFolderPageViewModel folderViewModel = this.sortViewModel;
        MoveToFolderHandler callback = new MoveToFolderHandler(this);
        if (!PatchProxy.applyVoidTwoRefs(folderDraft, callback, folderViewModel, AssetsFolderPageViewModel.class, "4")) {
            Intrinsics.checkNotNullParameter(folderDraft, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
            folderViewModel.dataChanged = false;
            folderViewModel.draftName = folderDraft;
            folderViewModel.pendingSelectCallback = callback;
            folderViewModel.setVisible(true);
        }
    }

    /**
     * Without an activity nothing happens. Otherwise the storage permission check receives a
     * Runnable that shows the tip toast when enabled, records the batch download, shows the batch
     * card and launches DownloadSelectList with downloadOption.
     */
    public final void downloadAssets(final boolean downloadOption) {
        if (PatchProxy.applyVoidBoolean(CommonAssetsPageViewModel.class, "5", this, downloadOption)) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            ValmeDexUtils.INSTANCE.checkStoragePermission(activity, new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    CommonAssetsPageViewModel viewModel = CommonAssetsPageViewModel.this;
                    boolean option = downloadOption;
                    if (!PatchProxy.applyVoidBoolean(CommonAssetsPageViewModel.class, "25", viewModel, option)) {
                        if (DownloadTipConfig.INSTANCE.isTipEnabled()) {
                            ToastUtil.show(2131887150,
                                    "\u82e5\u4e0b\u8f7d\u5931\u8d25\uff0c\u53ef\u524d\u5f80\u53ef\u7075\u7f51\u9875\u7248\u91cd\u8bd5");
                        }
                        GeneralTracker.INSTANCE.trackBatchDownload();
                        viewModel.cardViewModel.setVisible(true);
                        // Launched on getScope() with the default context and start mode, so the
                        // download runs after this Runnable returns and its lifetime follows that
                        // scope.
                        BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> new DownloadSelectList(viewModel, option).downloadSelectList(continuation));
                    }
                }
            });
        }
    }

    /**
     * Finds the current paged item in the data list by equality and moves the list position to it,
     * unless the index equals lastSelectedIndex. With lastSelectedIndex at -1 and the item at
     * index 4, the position becomes 4. The argument is not read, and nothing happens when there is
     * no current item or it is not in the list.
     */
    @Override
    public void processIndexChange(int i) {
        if (PatchProxy.applyVoidInt(CommonAssetsPageViewModel.class, "9", this, i)) {
            return;
        }
        ValmeDexAsset valmeDexAsset = (ValmeDexAsset) getPagedListModel().getCurrentItem();
        if (valmeDexAsset != null) {
            int index = 0;
            for (Object item : getItemListModel().getDataList()) {
                int nextIndex = index + 1;
                if (Intrinsics.areEqual(item, valmeDexAsset)) {
                    if (index != this.lastSelectedIndex) {
                        getItemListModel().getCurrentPosition().setValue(index);
                    }
                    return;
                }
                index = nextIndex;
            }
        }
    }

    /**
     * Every load request passes through here with the current filterAction; in time view the
     * recycler processor then rewrites the result.
     */
    @Override
    @Nullable
    public final Object handleAction(@NotNull ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem, @NotNull Continuation<? super PagedList<ValmeDexAsset>> continuation) {
        Object apply = PatchProxy.applyTwoRefs(recycleViewItem, continuation, this, CommonAssetsPageViewModel.class, "20");
        if (apply != PatchProxyResult.class) {
            return apply;
        }
        return loadAssetsPage(recycleViewItem, this.filterAction, continuation);
    }

    /**
     * Adds or removes the asset, reports the new count, then recomputes the bottom bar state from
     * the whole selection.
     */
    public final void toggleSelection(ValmeDexAsset valmeDexAsset, boolean z12) {
        if (PatchProxy.applyVoidObjectBoolean(CommonAssetsPageViewModel.class, "18", this, valmeDexAsset, z12)) {
            return;
        }
        if (z12) {
            this.selectedItems.add(valmeDexAsset);
        } else {
            this.selectedItems.remove(valmeDexAsset);
        }
        onSelectionChanged(this.selectedItems.size());
        // Select-all is TRUE when nothing is selected and FALSE otherwise; each check writes only
        // when the stored value would change.
        if (this.selectedItems.isEmpty() && Intrinsics.areEqual(this.bottomBar.getSelectAllState().getValue(), Boolean.FALSE)) {
            this.bottomBar.getSelectAllState().setValue(Boolean.TRUE);
        } else if (!this.selectedItems.isEmpty() && Intrinsics.areEqual(this.bottomBar.getSelectAllState().getValue(), Boolean.TRUE)) {
            this.bottomBar.getSelectAllState().setValue(Boolean.FALSE);
        }
        // Download is enabled when the selection is empty or every item allows download. For
        // example, with three selected and the second not downloadable, the search stops at the
        // second and sets FALSE.
        this.bottomBar.getDownloadEnabled().setValue(Boolean.TRUE);
        if (!this.selectedItems.isEmpty()) {
            Object obj = null;
            Iterator<ValmeDexAsset> it2 = this.selectedItems.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                if (!((ValmeDexAsset) next).baseProperty().isDownloadEnable()) {
                    obj = next;
                    break;
                }
            }
            MutableLiveData<Boolean> downloadEnabled = this.bottomBar.getDownloadEnabled();
            downloadEnabled.setValue(Boolean.valueOf(obj == null));
        }
        // More than 50 items shows a tip: 51 sets the text, and 50 clears it.
        if (this.selectedItems.size() > 50) {
            this.bottomBar.getTipText().setValue(AppContext.getString(2131831257));
        } else {
            this.bottomBar.getTipText().setValue(null);
        }
    }

    /**
     * Returns a new list with a TitleItem before each run of items that share a formatted creation
     * date: dates A, A, B give title A, a1, a2, title B, b1. Only adjacent items are grouped, so
     * A, B, A gives three titles. A null list yields an empty list.
     */
    public final List<ValmeDexAsset> groupByTitle(List<? extends ValmeDexAsset> list) {
        Object apply = PatchProxy.applyOneRefs(list, this, CommonAssetsPageViewModel.class, "10");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        ArrayList<ValmeDexAsset> arrayList = new ArrayList<>();
        if (list != null) {
            String str2 = "";
            for (ValmeDexAsset valmeDexAsset : list) {
                String str = TimeFormatter.formatDate(valmeDexAsset.baseProperty().createTime);
                // A title item starts every new date
                if (!Intrinsics.areEqual(str, str2)) {
                    TitleItem titleItem = new TitleItem();
                    Intrinsics.checkNotNull(str);
                    titleItem.setListTitle(str);
                    arrayList.add(titleItem);
                }
                Intrinsics.checkNotNull(str);
                arrayList.add(valmeDexAsset);
                str2 = str;
            }
        }
        return arrayList;
    }
}
