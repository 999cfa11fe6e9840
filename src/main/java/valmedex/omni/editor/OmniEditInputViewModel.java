/*
 * Holds the state behind the omni editor's input area: the row of asset cells built from the
 * current task, the identity list, the logging fields and the slide progress of the panel below.
 * updateItems turns a ValmeDexTaskInfo into OmniEditItem cells, appends an add-asset cell while
 * the task's input limits allow one more asset, and pushes the result into itemListViewModel;
 * reloadItems reruns it from taskInfoLiveData. Clear, reload and select requests are not carried
 * out here but dispatched as EditAction intents. Most methods first ask PatchProxy and return its
 * result, or skip their body, when it supplies one.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;

import app.valmedex.assets.IdentityItem;
import app.valmedex.component.BaseViewModel;
import app.valmedex.simplelist.SimpleListViewModel;
import app.skill.OmniSkillTabListViewModel;
import app.prefs2.KeyValueStore;
import app.prefs2.ValmedexPrefs;
import observable.ObservableValue;
import kotlin.jvm.functions.Function0;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import airesponse.PriceResponse;
import valmedex.item.ValueWrapper;
import valmedex.model.CallbackPayloadResource;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;
import app.helper.ResUtils;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;
import listitem.DiffableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OmniEditInputViewModel extends BaseViewModel {
    /**
     * Recycler list shown to the user: the cells of items followed, when the limit allows, by one
     * add_asset_item cell.
     */
    @NotNull
    public final SimpleListViewModel<OmniEditItem> itemListViewModel;
    @NotNull
    public final OmniSkillTabListViewModel skillListViewModel;
    /**
     * Task the list was last built from; reloadItems reads it, so a reload does nothing until a
     * task has been set here.
     */
    @NotNull
    public final ObservableValue<ValmeDexTaskInfo> taskInfoLiveData;

    @NotNull
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Real inputs only, never the add cell; updateItems clears and refills it, and getItems hands
     * out this same list, not a copy.
     */
    @NotNull
    public final ArrayList<OmniEditItem> items = new ArrayList<>();
    public int selectedIndex;
    /**
     * addIdentityItem puts each new entry first and drops earlier entries that match it.
     */
    @NotNull
    public final ArrayList<IdentityItem> identityItems = new ArrayList<>();
    @NotNull
    public final SimpleListViewModel<IdentityItem> identityListViewModel;
    /**
     * Fixed entries with ids identity_create and identity_more, named from string resources in the
     * constructor.
     */
    @NotNull
    public final IdentityItem createIdentity;
    @NotNull
    public final IdentityItem moreIdentity;
    @Nullable
    public IdentityLimitInfo inputModel;
    /**
     * getCurrentIndex calls this supplier on every call, so replacing it changes where the current
     * index comes from.
     */
    @NotNull
    public Function0<Integer> indexProvider = ZeroProvider.INSTANCE;
    public final int maxItems = 13;
    /**
     * Sent as the version log parameter; updateVersionInfo switches it between 3.0-omni and o1.
     */
    @NotNull
    public String version = "3.0-omni";
    /**
     * Either video or image, sent as create_type; set from stored preferences in the constructor
     * and from the task in updateVersionInfo.
     */
    @NotNull
    public String createType;
    /**
     * Observable price value, null until something sets it.
     */
    @NotNull
    public final ObservableValue<PriceResponse.PriceInfo.Price> elementLiveData = new ObservableValue<>(null);

    public OmniEditInputViewModel(@NotNull OmniSkillTabListViewModel skillListViewModel) {
        this.skillListViewModel = skillListViewModel;
        this.taskInfoLiveData = new ObservableValue<>(null);
        this.itemListViewModel = new SimpleListViewModel<>(null, 1, null);
        this.identityListViewModel = new SimpleListViewModel<>(null, 1, null);
        registerIntentType(EditAction.class);
        registerIntentType(OmniEditAction.class);
        // The editor's own events (text typed, touches, panel height): the create page's view
        // model listens for them with onAction(EditorState.class, ...)
        registerIntentType(EditorState.class);
        // When PatchProxy takes over this step the layout and the initial cell are skipped;
        // otherwise the item list gets 8 dp spacing, 12 dp edges and starts with only the
        // add_asset_item cell.
        if (!PatchProxy.applyVoid(this, OmniEditInputViewModel.class, "8")) {
            ValmeDexRecycleViewModel.LinearLayoutConfig config = new ValmeDexRecycleViewModel.LinearLayoutConfig(false);
            config.setSpacing(ResUtils.dpToPx(8.0F));
            config.setEdgeSpacing(ResUtils.dpToPx(12.0F));
            this.itemListViewModel.setLayoutConfig(config);
            this.itemListViewModel.setDataList(kotlin.collections.CollectionsKt.arrayListOf(new OmniEditItem[]{new OmniEditItem("add_asset_item")}));
        }
        // The identity list gets the same spacing but no data here; its entries come later.
        if (!PatchProxy.applyVoid(this, OmniEditInputViewModel.class, "7")) {
            ValmeDexRecycleViewModel.LinearLayoutConfig config = new ValmeDexRecycleViewModel.LinearLayoutConfig(false);
            config.setSpacing(ResUtils.dpToPx(8.0F));
            config.setEdgeSpacing(ResUtils.dpToPx(12.0F));
            this.identityListViewModel.setLayoutConfig(config);
        }
        IdentityItem createIdentity = new IdentityItem();
        createIdentity.setId("identity_create");
        String createName = ResUtils.getString(2131831659);
        createIdentity.setName(createName);
        this.createIdentity = createIdentity;
        IdentityItem moreIdentity = new IdentityItem();
        moreIdentity.setId("identity_more");
        String moreName = ResUtils.getString(2131831660);
        moreIdentity.setName(moreName);
        this.moreIdentity = moreIdentity;
        // the last chosen create type decides between video and image
        KeyValueStore store = ValmedexPrefs.instance.getCreateStore();
        ValmeDexTaskType type = ValmeDexTaskType.OMNI_VIDEO;
        // With no stored value the default equals the video value, so the result is video; any
        // other stored value gives image.
        this.createType = Intrinsics.areEqual(store.getString("omni_custom_type", type.getValue()), type.getValue()) ? "video" : "image";
    }

    /**
     * True while the input is shown, that is after showInputMode and before resetEditState.
     */
    public final boolean isEditing() {
        // 0 is Android's View.VISIBLE; a null visibility counts as not editing.
        Integer visibility = getVisibility().getValue();
        return visibility != null && visibility.intValue() == 0;
    }

    public final void requestClear() {
        if (PatchProxy.applyVoid(this, OmniEditInputViewModel.class, "5")) {
            return;
        }
        // Only dispatches a ClearAction; whatever observes EditAction intents does the clearing.
        dispatchIntent(new EditAction.ClearAction());
    }

    @NotNull
    public final List<OmniEditItem> getItems() {
        return this.items;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    @NotNull
    public final ObservableValue<PriceResponse.PriceInfo.Price> getElementLiveData() {
        return this.elementLiveData;
    }

    public final void requestReload() {
        if (PatchProxy.applyVoid(this, OmniEditInputViewModel.class, "4")) {
            return;
        }
        // Only dispatches a ReloadAction; reloadItems is the method that rebuilds the list
        // locally.
        dispatchIntent(new EditAction.ReloadAction());
    }

    @NotNull
    public final Map<String, String> getLogParams() {
        Object result = PatchProxy.apply(this, OmniEditInputViewModel.class, "22");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        }
        // Example: after updateVersionInfo on an Omni 3 image task this gives version=3.0-omni and
        // create_type=image.
        return kotlin.collections.MapsKt.mapOf(TuplesKt.to("version", this.version), TuplesKt.to("create_type", this.createType));
    }

    public final int getCurrentIndex() {
        Object result = PatchProxy.apply(this, OmniEditInputViewModel.class, "2");
        // The supplier's result is unboxed with intValue, so indexProvider must not return null.
        return ((Number) (result == PatchProxyResult.class ? this.indexProvider.invoke() : result)).intValue();
    }

    public final void reloadItems() {
        if (PatchProxy.applyVoid(this, OmniEditInputViewModel.class, "13")) {
            return;
        }
        // Nothing happens until a task has been posted to taskInfoLiveData.
        ValmeDexTaskInfo taskInfo = this.taskInfoLiveData.getValue();
        if (taskInfo != null) {
            updateItems(taskInfo);
        }
    }

    /**
     * Height of the skill panel shown below the input while it slides; showing is false while it
     * hides.
     */
    public final ObservableValue<Integer> panelProgress = new ObservableValue<>(0);
    public boolean panelShowing;

    public final void updateProgress(int progress, boolean showing) {
        // panelShowing is written before panelProgress publishes the new height, so an observer
        // that reads the flag on change sees the matching state.
        this.panelShowing = showing;
        this.panelProgress.setValue(progress);
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void addIdentityItem(@NotNull IdentityItem item) {
        if (PatchProxy.applyVoidOneRefs(item, this, OmniEditInputViewModel.class, "16")) {
            return;
        }
        // drop earlier entries matching the item, then put it first
        kotlin.collections.CollectionsKt.removeAll(this.identityItems, new SameIdPredicate(item));
        // Example: [A, B, C] with a new B' that matches B becomes [B', A, C].
        this.identityItems.add(0, item);
    }

    public final void updateVersionInfo(@NotNull ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.applyVoidOneRefs(taskInfo, this, OmniEditInputViewModel.class, "21")) {
            return;
        }
        // Any task that is not Omni 3 is logged as o1.
        this.version = taskInfo.isOmni3() ? "3.0-omni" : "o1";
        this.createType = taskInfo.isAIVideo() ? "video" : "image";
    }

    public final void updateItems(@NotNull ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.applyVoidOneRefs(taskInfo, this, OmniEditInputViewModel.class, "12")) {
            return;
        }
        // items is emptied first so a task without inputs leaves it empty; list is a separate
        // fresh list handed to the recycler, not items itself.
        this.items.clear();
        ArrayList<OmniEditItem> list = new ArrayList<>();
        // With no inputs the list is just the add cell, and the method returns before the limit
        // check and before currentPosition is moved.
        if (taskInfo.getInputs() == null) {
            list.add(new OmniEditItem("add_asset_item"));
            this.itemListViewModel.setDataList(list);
            return;
        }
        // Doodle inputs are left out here; a null result leaves items empty but the limit check
        // still runs.
        Iterable<ValmeDexTaskInput> inputs = OmniInputUtilKt.getNonDoodleInputs(taskInfo);
        if (inputs != null) {
            for (ValmeDexTaskInput input : inputs) {
                // Omni 1 tasks do not show cameo video identities
                if (taskInfo.isOmni1()) {
                    IdentityItem elementInfo = input.getElementInfo();
                    if (elementInfo != null && elementInfo.isCameoVideoIdentity()) {
                        continue;
                    }
                }
                String itemId = input.getName();
                // A nameless input gets an empty id; the name field holds the cover, not the input
                // name.
                OmniEditItem item = new OmniEditItem(itemId == null ? "" : itemId);
                item.setName(input.cover());
                item.setResUrl(input.resUrl());
                // pending marks an input whose processing has not finished yet.
                item.pending = !input.getHaveProcess();
                OmniUtil subtitleHelper = OmniUtil.INSTANCE;
                String name = input.getName();
                if (name == null) {
                    name = "";
                }
                // The display name is the default subtitle; an ELEMENT input below replaces it
                // with its subject name when one is found.
                item.setSubtitle(subtitleHelper.getItemDisplayName(name, taskInfo));
                item.canReplace = input.getCanReplace();
                item.setIdentity(input.getElementInfo());
                if (Intrinsics.areEqual(input.getResourceType(), "ELEMENT")) {
                    String elementName = input.getName();
                    if (elementName == null) {
                        elementName = "";
                    }
                    String elementSubtitle = subtitleHelper.findSubjectName(taskInfo, elementName);
                    if (elementSubtitle != null) {
                        item.setSubtitle(elementSubtitle);
                    }
                }
                // for image tasks the doodle mask of the input replaces its cover
                if (taskInfo.isAIImage()) {
                    Iterable<ValmeDexCallbackPayloadItem> callbackPayloads = taskInfo.getCallbackPayloads();
                    if (callbackPayloads != null) {
                        ValmeDexCallbackPayloadItem imageMasks = null;
                        for (ValmeDexCallbackPayloadItem payload : callbackPayloads) {
                            if (Intrinsics.areEqual(payload.getName(), "imageMasks")) {
                                imageMasks = payload;
                                break;
                            }
                        }
                        if (imageMasks != null) {
                            Iterable<CallbackPayloadResource> resources = imageMasks.getResources();
                            if (resources != null) {
                                CallbackPayloadResource doodle = null;
                                for (CallbackPayloadResource resource : resources) {
                                    // Masks are matched by name: an input named img1 looks for a
                                    // resource named img1__doodle in the first imageMasks payload,
                                    // and a match whose url is null keeps the cover.
                                    if (Intrinsics.areEqual(resource.getName(), input.getName() + "__doodle")) {
                                        doodle = resource;
                                        break;
                                    }
                                }
                                if (doodle != null) {
                                    String url = doodle.getUrl();
                                    if (url != null) {
                                        item.setName(url);
                                    }
                                }
                            }
                        }
                    }
                }
                this.items.add(item);
            }
        }
        // The limit below is judged from taskInfo's own counts, so inputs skipped above still
        // count toward it.
        list.addAll(this.items);
        // whether one more asset may still be added
        OmniUtil limitChecker = OmniUtil.INSTANCE;
        // OmniUtil's PatchProxy entry can decide the limit outright; the branches below run only
        // when it returns the sentinel.
        Object limitResult = PatchProxy.applyOneRefs(taskInfo, limitChecker, OmniUtil.class, "2");
        boolean canAdd;
        if (limitResult != PatchProxyResult.class) {
            canAdd = (Boolean) limitResult;
        } else if (taskInfo.isOmni3()) {
            if (taskInfo.isAIVideo()) {
                ValmeDexTaskInput videoInput = null;
                for (ValmeDexTaskInput input : taskInfo.inputs()) {
                    if (input.isVideo()) {
                        videoInput = input;
                        break;
                    }
                }
                if (videoInput != null) {
                    canAdd = OmniInputUtilKt.countVideoElements(taskInfo) <= 0 && OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 4;
                } else {
                    canAdd = OmniInputUtilKt.countImageOrElementInputs(taskInfo) + OmniInputUtilKt.countVideoElements(taskInfo) < 7;
                }
            } else {
                // Omni 3 image tasks allow another asset while there are fewer than 10 image or
                // element inputs.
                canAdd = OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 10;
            }
        } else if (taskInfo.isAIVideo()) {
            boolean noVideo = true;
            for (ValmeDexTaskInput input : taskInfo.inputs()) {
                if (input.isVideo()) {
                    noVideo = false;
                    break;
                }
            }
            canAdd = noVideo ? OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 7 : OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 4;
        } else {
            // Other image tasks: fewer than 10 image or element inputs.
            canAdd = OmniInputUtilKt.countImageOrElementInputs(taskInfo) < 10;
        }
        if (canAdd) {
            list.add(new OmniEditItem("add_asset_item"));
        }
        ValmeDexRecycleViewModel listViewModel = this.itemListViewModel;
        // Unless SimpleListViewModel's PatchProxy entry takes over, every entry is wrapped in a
        // ValueWrapper and sent as one refreshing update stamped with the list's currentVersion.
        if (!PatchProxy.applyVoidOneRefs(list, listViewModel, SimpleListViewModel.class, "2")) {
            ArrayList wrappers = new ArrayList<>();
            for (Object data : list) {
                ValueWrapper wrapper = new ValueWrapper<>();
                wrapper.setValue(data);
                wrappers.add(wrapper);
            }
            ValmeDexRecycleViewModel.RecycleViewItem updateInfo = new ValmeDexRecycleViewModel.RecycleViewItem("", listViewModel.currentVersion);
            updateInfo.refresh = true;
            Unit unit = Unit.INSTANCE;
            listViewModel.onRefreshResult(wrappers, updateInfo);
        }
        // Points at the last entry, which is the add cell when present; an empty list gives -1.
        this.itemListViewModel.getCurrentPosition().setValue(list.size() - 1);
    }

    public final void requestSelect(int index, boolean scrollTo) {
        if (PatchProxy.applyVoidIntBoolean(OmniEditInputViewModel.class, "6", this, index, scrollTo)) {
            return;
        }
        // Dispatches a SelectAction carrying the index and whether to scroll; it does not change
        // selectedIndex itself.
        dispatchIntent(new EditAction.SelectAction(index, scrollTo));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Intents dispatched by this view model; each subclass is a plain marker except SelectAction,
     * which carries its arguments.
     */
    public abstract static class EditAction {
        public EditAction() {
        }

        public EditAction(DefaultConstructorMarker marker) {
        }

        public static final class ClearAction extends EditAction {
            public ClearAction() {
                super(null);
            }
        }

        public static final class ReloadAction extends EditAction {
            public ReloadAction() {
                super(null);
            }
        }

        // The parameter setting is finished (the settings dialog closed with code 8).
        public static final class SetFinish extends EditAction {
            public static final SetFinish INSTANCE = new SetFinish();

            public SetFinish() {
                super(null);
            }
        }

        public static final class ResetAction extends EditAction {
            public ResetAction() {
                super(null);
            }
        }

        public static final class SelectAction extends EditAction {
            public final int index;
            public final boolean scrollTo;

            public SelectAction(int index, boolean scrollTo) {
                super(null);
                this.index = index;
                this.scrollTo = scrollTo;
            }
        }
    }

    /**
     * One asset cell in the row; the id add_asset_item marks the trailing add cell rather than an
     * input.
     */
    public static final class OmniEditItem implements DiffableItem {
        @NotNull
        public String resUrl;
        public int index;
        @Nullable
        public IdentityItem identity = null;
        public boolean pending = false;
        @NotNull
        public String name = "";
        @NotNull
        public String subtitle = "";
        public boolean canReplace = false;
        @NotNull
        public final String itemId;

        public OmniEditItem(@NotNull String id) {
            this.itemId = id;
            this.resUrl = "";
        }

        public final boolean getCanReplace() {
            return this.canReplace;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getItemId() {
            return this.itemId;
        }

        @Nullable
        public final IdentityItem getIdentity() {
            return this.identity;
        }

        public final int getIndex() {
            return this.index;
        }

        @NotNull
        public final String getSubtitle() {
            return this.subtitle;
        }

        public final void setIdentity(@Nullable IdentityItem identity) {
            this.identity = identity;
        }

        @Override
        public boolean isSame(@NotNull Object obj) {
            Object result = PatchProxy.applyOneRefs(obj, this, OmniEditItem.class, "5");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // Returns true for every argument unless PatchProxy answers, so whether an entry
            // changed rests on isSameContent.
            return true;
        }

        @Override
        public boolean isSameContent(@NotNull Object obj) {
            Object result = PatchProxy.applyOneRefs(obj, this, OmniEditItem.class, "6");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // A non-OmniEditItem never matches; itemId, canReplace and index are not compared, so
            // changing only those does not count as new content.
            OmniEditItem omniEditItem = obj instanceof OmniEditItem ? (OmniEditItem) obj : null;
            return omniEditItem != null && Intrinsics.areEqual(omniEditItem.name, this.name) && omniEditItem.pending == this.pending && Intrinsics.areEqual(omniEditItem.identity, this.identity) && Intrinsics.areEqual(omniEditItem.subtitle, this.subtitle) && Intrinsics.areEqual(omniEditItem.resUrl, this.resUrl);
        }

        public final void setName(@NotNull String name) {
            if (PatchProxy.applyVoidOneRefs(name, this, OmniEditItem.class, "2")) {
                return;
            }
            this.name = name;
        }

        public final void setResUrl(@NotNull String resUrl) {
            if (PatchProxy.applyVoidOneRefs(resUrl, this, OmniEditItem.class, "3")) {
                return;
            }
            this.resUrl = resUrl;
        }

        public final void setSubtitle(@NotNull String subtitle) {
            if (PatchProxy.applyVoidOneRefs(subtitle, this, OmniEditItem.class, "4")) {
                return;
            }
            this.subtitle = subtitle;
        }

        public final boolean isAddAssetItem() {
            Object result = PatchProxy.apply(this, OmniEditItem.class, "1");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // Decided by id alone, so any cell built with the add_asset_item id counts as the add
            // cell.
            return Intrinsics.areEqual(this.itemId, "add_asset_item");
        }
    }
}
