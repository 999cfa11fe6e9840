/*
 * Builds the rows of a filter page and turns the user's picks into one FilterAction. There are
 * three groups: collection, asset type and task type, each a header followed by selectable items,
 * shown in a fixed three-column grid. The list asks for data through accept, which builds the rows
 * once into filterItems and hands them to listModel. addHeader and addFilterItem append rows in
 * the order they are called, so the page order is the call order in buildFilterItems.
 * buildSelectTaskType later reads the selected row of each group from listModel, hides the page
 * and dispatches the result. Each method first asks PatchProxy, and skips its own body when
 * PatchProxy reports the call handled.
 */
package app.filter2;

import com.kwai.kling.R;
import app.context.AppContextHolder;

import app.exception.AppContext;

import json.JsonSerializer;

import app.valmedex.component.BaseViewModel;

import util.DimensionUtils;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import java.util.ArrayList;
import java.util.List;

import valmedex.model.LocalizedValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * listModel is built with this instance, and each event passed to accept is treated as a list item
 * request.
 */
@SourceDebugExtension("SMAP\nRalviRiaFilterPageViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RalviRiaFilterPageViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/filter/RalviRiaFilterPageViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,192:1\n1863#2,2:193\n1863#2,2:195\n1863#2,2:197\n1863#2,2:199\n*S KotlinDebug\n*F\n+ 1 RalviRiaFilterPageViewModel.kt\ncom/velbeno/gifshow/valmedex/assets/filter/RalviRiaFilterPageViewModel\n*L\n51#1:193,2\n64#1:195,2\n88#1:197,2\n143#1:199,2\n*E\n")
public final class RalviRiaFilterPageViewModel extends BaseViewModel implements FenmeRexModel.Consumer {

    /**
     * Receives a ResetAction, created in the constructor, as its selection-changed callback.
     */
    @NotNull
    public FilterItemComponent.FilterItemModel contentModel;

    @Nullable
    public FilterAction lastAction;

    @NotNull
    public ValmeDexFilterItemComponent.FilterItemViewModel headerModel;

    /**
     * The grid the page shows. buildSelectTaskType reads the selections from its data list, not
     * from filterItems.
     */
    @NotNull
    public ValmeDexRecycleViewModel<ValmeDexFilterItem> listModel;

    /**
     * All rows, headers included, in display order. It is filled once by buildFilterItems, handed
     * to listModel in accept, and walked by resetFilterItems.
     */
    @NotNull
    public ArrayList<ValmeDexFilterItem> filterItems;

    public RalviRiaFilterPageViewModel() {
        if (PatchProxy.applyVoid(this, RalviRiaFilterPageViewModel.class, "1")) {
            return;
        }
        this.listModel = new ValmeDexRecycleViewModel<>(this);
        this.contentModel = new FilterItemComponent.FilterItemModel();
        this.headerModel = new ValmeDexFilterItemComponent.FilterItemViewModel();
        this.filterItems = new ArrayList<>();
        // FilterAction is the intent type that buildSelectTaskType later dispatches.
        registerIntentType(FilterAction.class);
        // Three columns with 8 dp gaps both ways, converted to pixels for the current screen.
        ValmeDexRecycleViewModel.GridLayoutConfig layoutConfig = new ValmeDexRecycleViewModel.GridLayoutConfig(3);
        layoutConfig.setHorizontalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 8.0f));
        layoutConfig.setVerticalSpacing(DimensionUtils.dip2px(AppContextHolder.getContext(), 8.0f));
        this.listModel.setLayoutConfig(layoutConfig);
        // The rows are a fixed local list, so refresh, load-more and the footer are all switched
        // off.
        this.listModel.setRefreshEnabled(false);
        this.listModel.setLoadMoreEnabled(false);
        this.listModel.setShowFooter(false);
        // The callback is stored on contentModel only when the patch check does not take over that
        // assignment.
        ResetAction callback = new ResetAction(this);
        if (!PatchProxy.applyVoidOneRefs(callback, this.contentModel, FilterItemComponent.FilterItemModel.class, "2")) {
            this.contentModel.onSelectionChanged = callback;
        }
    }

    /**
     * Appends every row without clearing filterItems first, so a second call would duplicate the
     * whole page. This is why accept calls it only while filterItems is empty.
     */
    public final void buildFilterItems() {
        if (PatchProxy.applyVoid(this, RalviRiaFilterPageViewModel.class, "9")) {
            return;
        }
        String collectHeader = AppContext.getString(R.string.ralvi_ria_filter_collect_header);
        addHeader(collectHeader);
        String collectAll = AppContext.getString(R.string.ralvi_ria_filter_collect_all);
        ValmeDexFilterItem.FilterType collectType = ValmeDexFilterItem.FilterType.COLLECT;
        // Each group opens with an "ALL" row that starts selected and is marked default-selected,
        // so resetFilterItems returns the group to it. Here ALL carries the value "false" and
        // favorites carries "true".
        addFilterItem(collectAll, "ALL", "false", collectType, true).setDefaultSelected(true);
        String favorites = AppContext.getString(R.string.ralvi_ria_filter_favorites);
        // Mask 16 makes addFilterItem$default force isSelected to false, so the false passed here
        // is not what decides it.
        addFilterItem$default(this, favorites, "FAVORITES", "true", collectType, false, 16, null);
        String assetHeader = AppContext.getString(R.string.ralvi_ria_filter_asset_header);
        addHeader(assetHeader);
        String assetAll = AppContext.getString(R.string.ralvi_ria_filter_collect_all);
        ValmeDexFilterItem.FilterType assetType = ValmeDexFilterItem.FilterType.ASSERT_TYPE;
        // For asset types, ALL carries an empty filter value, while the other rows carry "video",
        // "image" and "audio".
        addFilterItem(assetAll, "ALL", "", assetType, true).setDefaultSelected(true);
        String videos = AppContext.getString(R.string.ralvi_ria_filter_videos);
        addFilterItem$default(this, videos, "VIDEOS", "video", assetType, false, 16, null);
        String images = AppContext.getString(R.string.ralvi_ria_filter_images);
        addFilterItem$default(this, images, "IMAGES", "image", assetType, false, 16, null);
        String audio = AppContext.getString(R.string.ralvi_ria_filter_audio);
        addFilterItem$default(this, audio, "AUDIO", "audio", assetType, false, 16, null);
        String taskHeader = AppContext.getString(R.string.ralvi_ria_filter_task_header);
        addHeader(taskHeader);
        // With the default "" the blank check fails, and the built-in task list below is used.
        String taskItemListJson = ValmeDexSwitchManager.INSTANCE.getString("kl_asset_sift_task_item_list", "");
        if (!StringsKt.isBlank(taskItemListJson)) {
            JsonSerializer jsonSerializer = JsonSerializer.INSTANCE;
            // TaskItemListType supplies the generic list type, so Gson yields FilterTaskItemConfig
            // elements.
            Object parsed = jsonSerializer.fromJson(taskItemListJson, new TaskItemListType().getType());
            for (FilterTaskItemConfig config : (List<FilterTaskItemConfig>) parsed) {
                // An item is shown only when the app version reaches minVersion and its switch, if any, is on.
                String minVersion = config.getMinVersion();
                boolean versionMatched = minVersion == null || StringsKt.isBlank(minVersion)
                        || app.unzip.VersionUtilsKt.compareVersions(AppContextHolder.appVersion, config.getMinVersion()) >= 0;
                String switchKey = config.getSwitchKey();
                // The switch is read with default false, so an entry that names a switch that was
                // never set stays hidden.
                boolean switchEnabled = switchKey == null || StringsKt.isBlank(switchKey)
                        || ValmeDexSwitchManager.INSTANCE.getBoolean(config.getSwitchKey(), false);
                if (versionMatched && switchEnabled) {
                    LocalizedValue<String> name = config.getName();
                    String displayName;
                    // A missing name, or one with no current value, gives an empty title. Missing
                    // reportValue and value likewise become empty strings.
                    if (name == null || (displayName = name.curValue()) == null) {
                        displayName = "";
                    }
                    String reportValue = config.getReportValue();
                    if (reportValue == null) {
                        reportValue = "";
                    }
                    String value = config.getValue();
                    // This branch adds only the configured rows and no default-selected ALL row,
                    // so the task group has one only if the JSON lists it.
                    addFilterItem$default(this, displayName, reportValue, value != null ? value : "", ValmeDexFilterItem.FilterType.TASK_TYPE, false, 16, null);
                }
            }
            // Returning here means a non-blank config fully replaces the built-in task rows below.
            return;
        }
        String taskAll = AppContext.getString(R.string.ralvi_ria_filter_collect_all);
        ValmeDexFilterItem.FilterType taskType = ValmeDexFilterItem.FilterType.TASK_TYPE;
        addFilterItem(taskAll, "ALL", "", taskType, true).setDefaultSelected(true);
        String textToVideo = AppContext.getString(R.string.valmedex_task_presets_text_to_video_tab);
        // A row can cover several task types by joining their values with commas. For example,
        // TEXT_TO_VIDEO carries the values of three types in one string.
        addFilterItem$default(this, textToVideo, "TEXT_TO_VIDEO",
                ValmeDexTaskType.TXT_2_VIDEO.getValue() + "," + ValmeDexTaskType.TXT_2_VIDEO_HQ.getValue() + ","
                + ValmeDexTaskType.TEXT_TO_VIDEO_AUDIO_HQ.getValue(), taskType, false, 16, null);
        String imageToVideo = AppContext.getString(R.string.ralvi_ria_filter_image_to_video);
        addFilterItem$default(this, imageToVideo, "IMAGE_TO_VIDEO",
                ValmeDexTaskType.IMG_2_VIDEO.getValue() + "," + ValmeDexTaskType.IMG_2_VIDEO_HQ.getValue() + ","
                + ValmeDexTaskType.IMAGE_TO_VIDEO_AUDIO_HQ.getValue(), taskType, false, 16, null);
        String multiElements = AppContext.getString(R.string.valmedex_task_presets_multi_model_tab);
        addFilterItem$default(this, multiElements, "MULTI_ELEMENTS", ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT.getValue(), taskType, false, 16, null);
        String textToImage = AppContext.getString(R.string.ralvi_ria_filter_text_to_image);
        addFilterItem$default(this, textToImage, "TEXT_TO_IMAGE",
                ValmeDexTaskType.TXT_2_IMG.getValue() + "," + ValmeDexTaskType.AI_DIGITALHUMAN_IMAGE.getValue(), taskType, false, 16, null);
        String elements = AppContext.getString(R.string.ralvi_ria_filter_elements);
        addFilterItem$default(this, elements, "ELEMENTS",
                ValmeDexTaskType.IMG_2_IMG.getValue() + "," + ValmeDexTaskType.MULTI_IMA_2_IMG.getValue(), taskType, false, 16, null);
        String effects = AppContext.getString(R.string.work_params_style_label);
        addFilterItem$default(this, effects, "EFFECTS", ValmeDexTaskType.AI_EFFECT.getValue(), taskType, false, 16, null);
        String textToSound = AppContext.getString(R.string.ralvi_ria_filter_text_to_sound);
        addFilterItem$default(this, textToSound, "TEXT_TO_SOUND", ValmeDexTaskType.TXT_2_AUDIO.getValue(), taskType, false, 16, null);
        String videoToSound = AppContext.getString(R.string.ralvi_ria_filter_video_to_sound);
        addFilterItem$default(this, videoToSound, "VIDEO_TO_SOUND",
                ValmeDexTaskType.VIDEO_ADD_AUDIO.getValue() + "," + ValmeDexTaskType.VIDEO_ADD_AUDIO2.getValue(), taskType, false, 16, null);
        String aiOutfit = AppContext.getString(R.string.ralvi_ria_filter_ai_outfit);
        addFilterItem$default(this, aiOutfit, "AI_OUTFIT", ValmeDexTaskType.AI_TRYON.getValue(), taskType, false, 16, null);
        String virtualModel = AppContext.getString(R.string.ralvi_ria_filter_virtual_model);
        addFilterItem$default(this, virtualModel, "VIRTUAL_MODEL", ValmeDexTaskType.AI_MODEL.getValue(), taskType, false, 16, null);
        String zenreVel = AppContext.getString(R.string.valmedex_task_presets_zenre_vel_tab);
        addFilterItem$default(this, zenreVel, "LIP_SYNC", ValmeDexTaskType.VIDEO_LIP_SYNC.getValue(), taskType, false, 16, null);
        String videoExtension = AppContext.getString(R.string.ralvi_ria_filter_video_extension);
        addFilterItem$default(this, videoExtension, "VIDEO_EXTENSION", ValmeDexTaskType.EXTENT_VIDEO.getValue(), taskType, false, 16, null);
        String expand = AppContext.getString(R.string.work_reference_image_group_reference_label);
        addFilterItem$default(this, expand, "EXPAND",
                ValmeDexTaskType.IMAGE_EDIT_EXTEND.getValue() + "," + ValmeDexTaskType.IMG_OUT_PAINGTING.getValue(), taskType, false, 16, null);
        String enhance = AppContext.getString(R.string.ralvi_ria_filter_enhance);
        addFilterItem$default(this, enhance, "ENHANCE",
                ValmeDexTaskType.IMG_UPSCALE.getValue() + "," + ValmeDexTaskType.IMG_REFINER.getValue(), taskType, false, 16, null);
        String inpaint = AppContext.getString(R.string.ralvi_ria_filter_inpaint);
        addFilterItem$default(this, inpaint, "INPAINT", ValmeDexTaskType.IMAGE_EDIT_PARTIAL_REDRAW.getValue(), taskType, false, 16, null);
        String remove = AppContext.getString(R.string.ralvi_ria_filter_remove);
        addFilterItem$default(this, remove, "REMOVE", ValmeDexTaskType.IMAGE_EDIT_ERASE_PAINT.getValue(), taskType, false, 16, null);
        String digitalHuman = AppContext.getString(R.string.ralvi_ria_filter_digital_human);
        addFilterItem$default(this, digitalHuman, "DIGITALHUMAN", ValmeDexTaskType.AI_DIGITALHUMAN.getValue(), taskType, false, 16, null);
    }

    /**
     * Walks every row and keeps the selected one per group. If two rows of a group are selected,
     * the later one in list order wins, and a group with none stays null.
     */
    public final void buildSelectTaskType() {
        if (PatchProxy.applyVoid(this, RalviRiaFilterPageViewModel.class, "4")) {
            return;
        }
        ValmeDexFilterItem taskItem = null;
        ValmeDexFilterItem assetItem = null;
        ValmeDexFilterItem collectItem = null;
        for (ValmeDexFilterItem item : this.listModel.getDataList()) {
            if (item.getSelected()) {
                int filterType = item.getFilterType();
                if (filterType == ValmeDexFilterItem.FilterType.COLLECT.getValue()) {
                    collectItem = item;
                } else if (filterType == ValmeDexFilterItem.FilterType.ASSERT_TYPE.getValue()) {
                    assetItem = item;
                } else if (filterType == ValmeDexFilterItem.FilterType.TASK_TYPE.getValue()) {
                    taskItem = item;
                }
            }
        }
        FilterAction filterAction = new FilterAction(collectItem, assetItem, taskItem);
        // The page is hidden before the action goes out.
        setVisible(false);
        dispatchIntent(filterAction);
    }

    /**
     * Header rows use UI type 1, against 0 for items. They get no filter type, value or report
     * name.
     */
    public final void addHeader(@NotNull String title) {
        if (PatchProxy.applyVoidOneRefs(title, this, RalviRiaFilterPageViewModel.class, "6")) {
            return;
        }
        ArrayList<ValmeDexFilterItem> items = this.filterItems;
        ValmeDexFilterItem header = new ValmeDexFilterItem();
        header.setFilterName(title);
        header.setUiItemType(1);
        items.add(header);
    }

    /**
     * Acts only while the list is empty. It marks the cursor "no_more" so no further page is
     * requested, builds the rows on first use, then gives filterItems as the refresh result.
     * Events that arrive once data is present do nothing.
     */
    @Override
    public void accept(Object event) {
        // The event must be a RecycleViewItem; any other type throws ClassCastException.
        ValmeDexRecycleViewModel.RecycleViewItem action = (ValmeDexRecycleViewModel.RecycleViewItem) event;
        if (PatchProxy.applyVoidOneRefs(action, this, RalviRiaFilterPageViewModel.class, "10")) {
            return;
        }
        if (this.listModel.getDataList().isEmpty()) {
            this.listModel.updatePageCursor("no_more", action);
            if (this.filterItems.isEmpty()) {
                buildFilterItems();
            }
            this.listModel.onRefreshResult(this.filterItems, action);
        }
    }

    /**
     * Creates a selectable row (UI type 0) with the given type value, appends it to filterItems
     * and returns it, so a caller can mark it default-selected. It never sets defaultSelected
     * itself.
     */
    @NotNull
    public final ValmeDexFilterItem addFilterItem(@NotNull String name, @NotNull String reportName, @NotNull String value, @NotNull ValmeDexFilterItem.FilterType type, boolean isSelected) {
        if (PatchProxy.isSupport(RalviRiaFilterPageViewModel.class)) {
            Object result = PatchProxy.apply(new Object[]{name, reportName, value, type, Boolean.valueOf(isSelected)}, this, RalviRiaFilterPageViewModel.class, "7");
            if (result != PatchProxyResult.class) {
                return (ValmeDexFilterItem) result;
            }
        }
        ValmeDexFilterItem item = new ValmeDexFilterItem();
        item.setFilterName(name);
        item.setFilterType(type.getValue());
        item.setFilterValue(value);
        item.setSelected(isSelected);
        item.setUiItemType(0);
        item.setReportName(reportName);
        this.filterItems.add(item);
        return item;
    }

    /**
     * A row that starts unselected, as addFilterItem$default gives it.
     */
    @NotNull
    public final ValmeDexFilterItem addFilterItem(@NotNull String name, @NotNull String reportName, @NotNull String value, @NotNull ValmeDexFilterItem.FilterType type) {
        return addFilterItem$default(this, name, reportName, value, type, false, 16, null);
    }

    /**
     * Every row goes back to its default selection.
     */
    public final void resetFilterItems() {
        for (ValmeDexFilterItem item : this.filterItems) {
            item.setSelected(item.getDefaultSelected());
        }
    }

    /**
     * Bit 16 of mask means isSelected was left out, and it becomes false. For example, mask 16
     * gives 16 & 16 = 16, which is non-zero, so the row starts unselected; mask 0 would keep the
     * passed flag. The marker argument is not read.
     */
    public static ValmeDexFilterItem addFilterItem$default(RalviRiaFilterPageViewModel viewModel, String name, String reportName, String value, ValmeDexFilterItem.FilterType type, boolean isSelected, int mask, Object marker) {
        if (PatchProxy.isSupport(RalviRiaFilterPageViewModel.class)) {
            Object result = PatchProxy.apply(new Object[]{viewModel, name, reportName, value, type, Boolean.valueOf(isSelected), Integer.valueOf(mask), null}, null, RalviRiaFilterPageViewModel.class, "8");
            if (result != PatchProxyResult.class) {
                return (ValmeDexFilterItem) result;
            }
        }
        return viewModel.addFilterItem(name, reportName, value, type, (mask & 16) != 0 ? false : isSelected);
    }

    /**
     * The picked row of each group, with any of them null when nothing in that group was selected.
     * Equality and hashing go by the three rows.
     */
    public static final class FilterAction {

        @Nullable
        public ValmeDexFilterItem assetItem;

        @Nullable
        public ValmeDexFilterItem collectItem;

        @Nullable
        public ValmeDexFilterItem taskItem;

        /**
         * Parameters come in collect, asset, task order, matching the call in buildSelectTaskType.
         */
        public FilterAction(@Nullable ValmeDexFilterItem collectType, @Nullable ValmeDexFilterItem assetType, @Nullable ValmeDexFilterItem taskType) {
            if (PatchProxy.applyVoidThreeRefs(collectType, assetType, taskType, this, FilterAction.class, "1")) {
                return;
            }
            this.collectItem = collectType;
            this.assetItem = assetType;
            this.taskItem = taskType;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            Object result = PatchProxy.applyOneRefs(other, this, FilterAction.class, "7");
            if (result != PatchProxyResult.class) {
                return ((Boolean) result).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof FilterAction)) {
                return false;
            }
            FilterAction filterAction = (FilterAction) other;
            // Intrinsics.areEqual treats two nulls as equal, so two actions with no picks compare
            // equal.
            return Intrinsics.areEqual(this.collectItem, filterAction.collectItem) && Intrinsics.areEqual(this.assetItem, filterAction.assetItem) && Intrinsics.areEqual(this.taskItem, filterAction.taskItem);
        }

        @Nullable
        public final ValmeDexFilterItem getAssetItem() {
            return this.assetItem;
        }

        @Nullable
        public final ValmeDexFilterItem getCollectItem() {
            return this.collectItem;
        }

        @Nullable
        public final ValmeDexFilterItem getTaskItem() {
            return this.taskItem;
        }

        @Override
        public int hashCode() {
            Object result = PatchProxy.apply(this, FilterAction.class, "6");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            ValmeDexFilterItem collect = this.collectItem;
            // Folds the three hashes with factor 31, with null counting as 0. All three null gives
            // (0*31 + 0)*31 + 0 = 0.
            int hash = (collect == null ? 0 : collect.hashCode()) * 31;
            ValmeDexFilterItem asset = this.assetItem;
            int hash2 = (hash + (asset == null ? 0 : asset.hashCode())) * 31;
            ValmeDexFilterItem task = this.taskItem;
            return hash2 + (task != null ? task.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            Object result = PatchProxy.apply(this, FilterAction.class, "5");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            return "FilterAction(collectType=" + this.collectItem + ", assetType=" + this.assetItem + ", taskType=" + this.taskItem + ")";
        }
    }
}
