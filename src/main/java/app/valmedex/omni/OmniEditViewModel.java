/*
 * Drives an editor that builds a task held in taskInfo (a type, inputs and arguments) and keeps
 * child panels in step with it: preview, input, params, footer, asset and skill list. The
 * constructor restores the type, creates the children, wires their actions to handler objects and
 * starts loading the element list. Assets enter the task through attachAsset, and syncTaskInfo
 * pushes each change to the preview and input panels. refreshParams posts a copy of the task for
 * option templates, deduplicated by JSON hash in requestStates with only the latest call live in
 * pendingRequest; refreshPrice queries the price. switchOmniType reshapes arguments and inputs for
 * a new type.
 */
package app.valmedex.omni;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import airesponse.VideoDuration;

import album.bridge.params.CustomLimitCount;
import album.bridge.params.ImageFileLimit;
import album.bridge.params.SelectAssetParams;
import album.bridge.params.VideoFileLimit;

import app.animation5.OmniPickEvents;
import app.animation5.OmniSelectViewModel;
import app.exception.AppContext;
import app.feed.TextStyler;
import app.insets.NavigationBarHelper;
import app.valmedex.api2.ValmedexApiFactory;
import app.valmedex.assets.AssetsResponse;
import app.valmedex.assets.IdentityItem;
import app.valmedex.assets.IdentityQuota;
import app.valmedex.component.BaseViewModel;
import dialogresult.DialogResult;
import json.JsonSerializer;
import network.ResponseMapper;
import observable.ObservableValue;
import app.valmedex.ui2.ValmeDexTaskSubmit;
import app.prefs2.ValmedexPrefs;
import app.skill.OmniSkillModel;
import app.skill.OmniSkillTabListViewModel;
import app.skill.SkillSelectModel;

import com.google.gson.Gson;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.create.event.OmniAssetsChangedEvent;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;
import com.velbeno.gifshow.valmedex.create.omni.model.KLOmniRequestState;
import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.utility.KLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import valmedex.create.skill.OmniInsertParams;

import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.VideoResource;

import valmedex.omni.editor.AssetSelectCallback;
import valmedex.omni.editor.EditorState;
import valmedex.omni.editor.ExpectedNameMatcher;
import valmedex.omni.editor.ValmeDexOmniEditPreviewViewModel;
import valmedex.omni.editor.NameMatchPredicate;
import valmedex.omni.editor.OmniAssetUtil;
import valmedex.omni.editor.OmniEditAction;
import valmedex.omni.editor.OmniEditInputViewModel;
import valmedex.omni.editor.OmniInputUtilKt;
import valmedex.omni.editor.OmniUtil;
import valmedex.omni.editor.TaskNameMatcher;

import valmedex.omni.params.ValmeDexOmniParamsViewModel;

import valmedex.picker.ValmeDexPickerLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nValmeDexOmniEditViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 SerializableSaveUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/SerializableSaveUtil\n*L\n1#1,1200:1\n1#2:1201\n1863#3,2:1202\n1863#3,2:1204\n1863#3,2:1208\n1863#3,2:1210\n1863#3,2:1214\n1863#3,2:1216\n1863#3,2:1218\n1863#3,2:1222\n1863#3,2:1224\n1863#3:1226\n1863#3,2:1227\n1864#3:1229\n1872#3,2:1230\n1872#3,3:1232\n1874#3:1235\n1863#3,2:1236\n42#4,2:1206\n42#4,2:1212\n42#4,2:1220\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniEditViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/ValmeDexOmniEditViewModel\n*L\n740#1:1202,2\n765#1:1204,2\n829#1:1208,2\n909#1:1210,2\n1145#1:1214,2\n228#1:1216,2\n234#1:1218,2\n680#1:1222,2\n1071#1:1224,2\n1075#1:1226\n1076#1:1227,2\n1075#1:1229\n1112#1:1230,2\n1113#1:1232,3\n1112#1:1235\n1120#1:1236,2\n802#1:1206,2\n983#1:1212,2\n490#1:1220,2\n*E\n")
public final class OmniEditViewModel extends BaseViewModel {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Nullable
    public Bundle bundle;
    /**
     * Selects the branch taken by updateParamIndex: true keeps the skill list in edit mode and
     * opens the params panel over the current layout, false switches to the input panel with
     * loading on.
     */
    public boolean isEditMode;
    /**
     * The input being edited; an idle tap on the preview clears it.
     */
    @Nullable
    public ValmeDexTaskInput editingItem;
    /**
     * Newest intent-config subscription started by refreshParams, paired with the hash of the JSON
     * it sent. The next refreshParams disposes it while it is still live and sets that hash's
     * state to IDLE; the completion action also disposes whatever pair is stored when it runs.
     */
    @Nullable
    public Pair<? extends Disposable, Integer> pendingRequest;
    /**
     * Loading flag: TRUE from showInputMode and the non-edit branch of updateParamIndex, FALSE at
     * construction and in resetEditState.
     */
    @NotNull
    public ObservableValue<Boolean> loading;
    /**
     * Skill tab list. The preview and input models receive it in their constructors, so it has to
     * be created before them; setupAssetPanel and switchOmniType reload its skills for the task
     * type.
     */
    @NotNull
    public OmniSkillTabListViewModel listViewModel;
    @NotNull
    public ValmeDexOmniEditPreviewViewModel backgroundViewModel;
    @NotNull
    public OmniEditInputViewModel inputViewModel;
    @NotNull
    public ValmeDexOmniParamsViewModel paramViewModel;
    @NotNull
    public OmniPickEvents footerViewModel;
    @NotNull
    public OmniSkillModel assetViewModel;
    /**
     * Kotlin Lazy built from ProviderFactory.INSTANCE; getTaskSubmit creates its value on first
     * access, casts it to ValmeDexTaskSubmit and gets the cached value afterwards.
     */
    @NotNull
    public Lazy lazyTemplateConfig;
    /**
     * Holds the navigation bar height, read once in the constructor.
     */
    public int maxCount;
    /**
     * The task being edited. Methods here and the response consumers in this package change it in
     * place (inputs, arguments, type), and loadTask replaces it. After a change, syncTaskInfo must
     * run for the preview and input panels to receive it.
     */
    @NotNull
    public ValmeDexTaskInfo taskInfo;
    /**
     * Insertion-ordered map from the hash of the request JSON built by refreshParams to that
     * request's state. A REQUESTING entry makes an identical call return early. It is assigned
     * last in the constructor, after loadElementList has started its request.
     */
    @NotNull
    public Map<Integer, KLOmniRequestState> requestStates;

    /**
     * Submit outcomes, registered as an intent type in the constructor: the Idle and Empty
     * singletons, and SubmitSuccess with the created task record and optional pairs of work ids.
     */
    public abstract static class SubmitState {

        public SubmitState() {
        }

        public SubmitState(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public static final class Idle extends SubmitState {

            @NotNull
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class Empty extends SubmitState {

            @NotNull
            public static final Empty INSTANCE = new Empty();

            public Empty() {
                super(null);
            }
        }

        public static final class SubmitSuccess extends SubmitState {

            @NotNull
            public final ValmeDexTaskRecord task;

            @Nullable
            public final List<Pair<String, String>> workIds;

            public SubmitSuccess(@NotNull ValmeDexTaskRecord valmeDexTaskRecord, @Nullable List<Pair<String, String>> list) {
                super(null);
                this.task = valmeDexTaskRecord;
                this.workIds = list;
            }

            /**
             * Equal when both hold equal task records and equal workIds lists; Intrinsics.areEqual
             * treats two null lists as equal, which matches hashCode.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, SubmitSuccess.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SubmitSuccess)) {
                    return false;
                }
                SubmitSuccess submitSuccess = (SubmitSuccess) obj;
                if (!Intrinsics.areEqual(this.task, submitSuccess.task)) {
                    return false;
                }
                return Intrinsics.areEqual(this.workIds, submitSuccess.workIds);
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, SubmitSuccess.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // 31 times the task hash plus the list hash, or plus 0 for a null list; e.g. a
                // task hash of 2 and no list give 62.
                int hashCode = this.task.hashCode() * 31;
                List<Pair<String, String>> list = this.workIds;
                return hashCode + (list == null ? 0 : list.hashCode());
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, SubmitSuccess.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "SubmitSuccess(task=" + this.task + ", workIds=" + this.workIds + ")";
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @NotNull
    public final OmniEditInputViewModel getInputViewModel() {
        return this.inputViewModel;
    }

    @NotNull
    public final ValmeDexOmniParamsViewModel getParamViewModel() {
        return this.paramViewModel;
    }

    @NotNull
    public final ValmeDexOmniEditPreviewViewModel getBackgroundViewModel() {
        return this.backgroundViewModel;
    }

    /**
     * Arguments every new task starts with: forceSubmit false, an empty prompt and an empty
     * rich_prompt. Each call returns a fresh mutable list, since later steps append to and remove
     * from the task's arguments. As in each method here, a PatchProxy result other than the
     * PatchProxyResult sentinel is returned instead of running the body.
     */
    public final ArrayList<ValmeDexArgument> buildDefaultArguments() {
        Object apply = PatchProxy.apply(this, OmniEditViewModel.class, "4");
        if (apply != PatchProxyResult.class) {
            return (ArrayList) apply;
        }
        return CollectionsKt.arrayListOf(new ValmeDexArgument("forceSubmit", "false"), new ValmeDexArgument("prompt", ""),
                new ValmeDexArgument("rich_prompt", ""));
    }

    /**
     * Back to the preview layout: loading off, preview and skill list shown, input, params and
     * asset panels hidden, then the input panel is asked to reload. The footer's visibility is
     * left as it is.
     */
    public final void resetEditState() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "19")) {
            return;
        }
        this.loading.setValue(Boolean.FALSE);
        this.backgroundViewModel.setVisible(true);
        this.inputViewModel.setVisible(false);
        this.paramViewModel.setVisible(false);
        this.assetViewModel.setVisible(false);
        this.listViewModel.setVisible(true);
        this.inputViewModel.requestReload();
    }

    public final ValmeDexTaskSubmit getTaskSubmit() {
        Object apply = PatchProxy.apply(this, OmniEditViewModel.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexTaskSubmit) apply;
        }
        return (ValmeDexTaskSubmit) this.lazyTemplateConfig.getValue();
    }

    /**
     * Switches to the input panel and asks it to clear its content, with loading set TRUE.
     * addIdentityAsset and addWorkAsset call it before attachAsset changes the task. The skill
     * list and footer keep their visibility.
     */
    public final void showInputMode() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "18")) {
            return;
        }
        this.backgroundViewModel.setVisible(false);
        this.inputViewModel.setVisible(true);
        this.paramViewModel.setVisible(false);
        this.assetViewModel.setVisible(false);
        this.inputViewModel.requestClear();
        this.loading.setValue(Boolean.TRUE);
    }

    public final void updateEditingItem(@Nullable ValmeDexTaskInput valmeDexTaskInput) {
        this.editingItem = valmeDexTaskInput;
    }

    /**
     * Loads the latest elements for the identity list and the preview. It calls latestElements
     * with "ALL", an empty string and 30, maps the response through ResponseMapper and delivers
     * the result on the main thread; failures are only logged, by IdentityListErrorHandler.
     */
    public final void loadElementList() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "34")) {
            return;
        }
        // Only the final observeOn affects where the subscriber runs, so accept and the error
        // handler both run on the Android main thread.
        ValmedexApiFactory.getApi().latestElements("ALL", "", 30).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                AssetsResponse assetsResponse = (AssetsResponse) obj;
                if (PatchProxy.applyVoidOneRefs(assetsResponse, this, getClass(), "1")) {
                    return;
                }
                // A missing data block or a missing element list ends the callback with the
                // preview and the identity list unchanged.
                IdentityQuota data = assetsResponse.getData();
                if (data == null) {
                    return;
                }
                OmniEditViewModel omniEditViewModel = OmniEditViewModel.this;
                List<IdentityItem> elementsList = data.getElementsList();
                if (elementsList == null) {
                    return;
                }
                ValmeDexOmniEditPreviewViewModel backgroundViewModel = omniEditViewModel.getBackgroundViewModel();
                // Unless the preview model's PatchProxy hook handles it, the three preview text
                // values are cleared first, so a short list leaves no URL from an earlier load;
                // e.g. two elements fill left and right, and bottom stays empty. Elements after
                // the third are ignored here.
                if (!PatchProxy.applyVoidOneRefs(elementsList, backgroundViewModel, ValmeDexOmniEditPreviewViewModel.class, "2")) {
                    backgroundViewModel.leftTextLiveData.setValue("");
                    backgroundViewModel.rightTextLiveData.setValue("");
                    backgroundViewModel.bottomTextLiveData.setValue("");
                    int i = 0;
                    for (IdentityItem identityItem : elementsList) {
                        if (i == 0) {
                            backgroundViewModel.leftTextLiveData.setValue(identityItem.backgroundImageUrl());
                        }
                        if (i == 1) {
                            backgroundViewModel.rightTextLiveData.setValue(identityItem.backgroundImageUrl());
                        }
                        if (i == 2) {
                            backgroundViewModel.bottomTextLiveData.setValue(identityItem.backgroundImageUrl());
                        }
                        i++;
                    }
                }
                OmniEditInputViewModel inputViewModel = omniEditViewModel.getInputViewModel();
                ValmeDexTaskInfo valmeDexTaskInfo = omniEditViewModel.taskInfo;
                // The response's user count and quota become the input model's limit info.
                IdentityLimitInfo identityLimitInfo = new IdentityLimitInfo(data.getUserCount(), data.getQuota());
                // Rebuilds the identity list shown by the input panel, unless its PatchProxy hook
                // handles it.
                if (!PatchProxy.applyVoidThreeRefs(valmeDexTaskInfo, elementsList, identityLimitInfo, inputViewModel,
                        OmniEditInputViewModel.class, "14")) {
                    inputViewModel.inputModel = identityLimitInfo;
                    // The create entry always leads the rebuilt list.
                    ArrayList arrayList = new ArrayList<>();
                    arrayList.add(inputViewModel.createIdentity);
                    // identityItems receives every element, filtered ones included, appended after
                    // whatever it already holds.
                    inputViewModel.identityItems.addAll(elementsList);
                    int i3 = 0;
                    for (IdentityItem identityItem2 : elementsList) {
                        // An element is shown unless it is a cameo video identity in an AI image
                        // task, and only while its position is below maxItems; the position counts
                        // hidden elements too. E.g. with maxItems 4 and elements A, B (cameo), C,
                        // D, E in an AI image task, A, C and D are shown.
                        if ((!valmeDexTaskInfo.isAIImage() || !identityItem2.isCameoVideoIdentity()) && i3 < inputViewModel.maxItems) {
                            arrayList.add(identityItem2);
                        }
                        i3++;
                    }
                    // The more entry is added once the response holds maxItems or more elements,
                    // counted before filtering; e.g. maxItems 4 and five elements give create, the
                    // shown items, then more.
                    if (elementsList.size() >= inputViewModel.maxItems) {
                        arrayList.add(inputViewModel.moreIdentity);
                    }
                    inputViewModel.identityListViewModel.setDataList(arrayList);
                }
            }
        }, IdentityListErrorHandler.INSTANCE);
    }

    /**
     * Runs OmniUtil.checkTaskInfo on the task, then posts it to the preview and, unless the input
     * model's hook handles it, sets it on the input panel's task LiveData.
     */
    public final void syncTaskInfo() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "13")) {
            return;
        }
        OmniUtil.INSTANCE.checkTaskInfo(this.taskInfo);
        this.backgroundViewModel.postTaskInfo(this.taskInfo);
        OmniEditInputViewModel omniEditInputViewModel = this.inputViewModel;
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        if (!PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, omniEditInputViewModel, OmniEditInputViewModel.class, "9")) {
            omniEditInputViewModel.taskInfoLiveData.setValue(valmeDexTaskInfo);
        }
    }

    /**
     * Order matters here. The skill list is created before the preview and input models that take
     * it, taskInfo is built before the setup methods read it, and loadElementList runs before
     * requestStates is assigned. Each handler object is constructed with this model.
     */
    public OmniEditViewModel() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "1")) {
            return;
        }
        this.loading = new ObservableValue<>(Boolean.FALSE);
        this.listViewModel = addChild(new OmniSkillTabListViewModel());
        this.backgroundViewModel = addChild(new ValmeDexOmniEditPreviewViewModel(this.listViewModel));
        this.inputViewModel = addChild(new OmniEditInputViewModel(this.listViewModel));
        this.paramViewModel = addChild(new ValmeDexOmniParamsViewModel());
        this.footerViewModel = addChild(new OmniPickEvents());
        this.assetViewModel = addChild(new OmniSkillModel());
        // Only stored here; its value is created on the first getTaskSubmit call.
        this.lazyTemplateConfig = LazyKt.lazy(ProviderFactory.INSTANCE);
        this.maxCount = NavigationBarHelper.INSTANCE.getNavigationBarHeight();
        ValmeDexTaskInfo valmeDexTaskInfo = new ValmeDexTaskInfo();
        // The type is restored from the omni_custom_type preference in the create store,
        // defaulting to the OMNI_VIDEO value. Inputs start as an empty list and arguments come
        // from buildDefaultArguments.
        String string = ValmedexPrefs.instance.getCreateStore().getString("omni_custom_type", ValmeDexTaskType.OMNI_VIDEO.getValue());
        KLogger.f("ValmeDexOmniEditViewModel", "init task info: type ; " + string);
        valmeDexTaskInfo.setType(string);
        valmeDexTaskInfo.setInputs(new ArrayList<>());
        valmeDexTaskInfo.setArguments(buildDefaultArguments());
        this.taskInfo = valmeDexTaskInfo;
        registerIntentType(SubmitState.class);
        setupBackground();
        if (!PatchProxy.applyVoid(this, OmniEditViewModel.class, "9")) {
            // one handler instance serves both the preview and the input panel
            EditActionHandler2 omniEditActionHandler = new EditActionHandler2(this);
            this.backgroundViewModel.onAction(OmniEditAction.class, omniEditActionHandler);
            this.inputViewModel.onAction(OmniEditAction.class, omniEditActionHandler);
        }
        setupEditInput();
        if (!PatchProxy.applyVoid(this, OmniEditViewModel.class, "10")) {
            // Footer pick actions are handled by AddAssetHandler; this is wired unless this
            // model's PatchProxy hook handles the step.
            this.footerViewModel.onAction(OmniPickEvents.PickAction.class, new AddAssetHandler(this));
        }
        setupParamPanel();
        setupAssetPanel();
        if (!PatchProxy.applyVoid(this, OmniEditViewModel.class, "5")) {
            // Asset panel view events go to EditActionHandler.
            this.assetViewModel.onAction(OmniSelectViewModel.ViewEvent.class, new EditActionHandler(this));
        }
        // Starts the element request; its callback runs later on the main thread.
        loadElementList();
        this.requestStates = new LinkedHashMap<>();
    }

    private void setupBackground() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "8")) {
            return;
        }
        this.backgroundViewModel.postTaskInfo(this.taskInfo);
    }

    /**
     * Hides the input, params and footer panels at start and wires the input panel. Dialog results
     * go to OmniTypeHandler. Editor state goes to OmniActionHandler with an IntRef created once
     * here, so its value persists across editor state actions. OmniAssetsChangedEvent goes to
     * AssetsChangedConsumer.
     */
    private void setupEditInput() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "14")) {
            return;
        }
        this.inputViewModel.setVisible(false);
        this.paramViewModel.setVisible(false);
        this.footerViewModel.setVisible(false);
        this.inputViewModel.onAction(DialogResult.class, new OmniTypeHandler(this));
        Ref.IntRef objectRef = new Ref.IntRef();
        this.inputViewModel.onAction(EditorState.class, new OmniActionHandler(this, objectRef));
        subscribeEvent(OmniAssetsChangedEvent.class, new AssetsChangedConsumer<>(this));
    }

    /**
     * Wires the params panel's dialog results and param actions, then gives it the task so it
     * starts from the restored type.
     */
    private void setupParamPanel() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "7")) {
            return;
        }
        this.paramViewModel.onAction(DialogResult.class, new SetFinishHandler(this));
        this.paramViewModel.onAction(ValmeDexOmniParamsViewModel.ParamAction.class, new OptionSelectHandler(this));
        this.paramViewModel.onTaskSelected(this.taskInfo);
    }

    /**
     * Hides the asset panel and configures the skill list: 8 dp between items, 12 dp at the edges
     * and 8 dp on top, converted to pixels. It then loads skills for the current type and wires
     * handlers for tab, skill and sub-skill selection.
     */
    private void setupAssetPanel() {
        if (PatchProxy.applyVoid(this, OmniEditViewModel.class, "31")) {
            return;
        }
        this.assetViewModel.setVisible(false);
        this.assetViewModel.onAction(DialogResult.class, new OmniClearSelectionHandler(this));
        ValmeDexRecycleViewModel.LinearLayoutConfig layoutConfig = new ValmeDexRecycleViewModel.LinearLayoutConfig(false);
        layoutConfig.setSpacing(AppContext.dpToPx(8.0f));
        layoutConfig.setEdgeSpacing(AppContext.dpToPx(12.0f));
        layoutConfig.topSpacing = AppContext.dpToPx(8.0f);
        this.listViewModel.setLayoutConfig(layoutConfig);
        this.listViewModel.loadSkills(this.taskInfo.getType());
        this.listViewModel.onAction(OmniSkillTabListViewModel.TabAction.class, new OmniStateHandler(this));
        this.assetViewModel.getSkillList().onAction(ValmeDexRecycleViewModel.OnSelectedAction.class, new SkillChoiceHandler(this));
        this.assetViewModel.getAdapter().onAction(SkillSelectModel.ItemSelectAction.class, new SubSkillSelectHandler(this));
    }

    /**
     * Adds an element from the identity list at the input panel's current index. The element id is
     * both the asset id and fromElementId, so attachAsset finds an input made from the same
     * element and only inserts a tag for it instead of adding a second input.
     */
    public final void addIdentityAsset(@NotNull IdentityItem identityItem) {
        if (PatchProxy.applyVoidOneRefs(identityItem, this, OmniEditViewModel.class, "15")) {
            return;
        }
        showInputMode();
        OmniPickAssetData omniPickAssetData = new OmniPickAssetData(identityItem.getId(), OmniPickAssetData.Type.Identity);
        omniPickAssetData.setCover(identityItem.backgroundImageUrl());
        omniPickAssetData.setUrl(identityItem.resourceUrl());
        omniPickAssetData.setFromElementId(identityItem.getId());
        omniPickAssetData.setElementName(identityItem.getName());
        omniPickAssetData.setIdentity(identityItem);
        attachAsset(omniPickAssetData, new OmniInsertParams(this.inputViewModel.getCurrentIndex(), 0, 2, null));
    }

    /**
     * Replaces the task with a saved one and prepares it for editing: inputs are reprocessed,
     * every argument is marked as set by the user, and a non-blank submit_prompt is copied into
     * rich_prompt. Then the panels are synced, the input panel receives a ResetAction and the
     * input layout is shown. Params refresh with reason 6, a number that, like every reason here,
     * only tags log lines.
     */
    public final void loadTask(@NotNull ValmeDexTaskInfo valmeDexTaskInfo) {
        if (PatchProxy.applyVoidOneRefs(valmeDexTaskInfo, this, OmniEditViewModel.class, "24")) {
            return;
        }
        this.taskInfo = valmeDexTaskInfo;
        ArrayList<ValmeDexTaskInput> inputs = valmeDexTaskInfo.getInputs();
        if (inputs != null) {
            for (ValmeDexTaskInput valmeDexTaskInput : inputs) {
                // Inputs start as processed. Video inputs go back to unprocessed and are handed to
                // normalizeInput with a callback holding the input, the task and this model.
                // Element inputs fetch info for their saved version, and continue keeps videos out
                // of that step.
                valmeDexTaskInput.setHaveProcess(true);
                if (valmeDexTaskInput.isVideo()) {
                    valmeDexTaskInput.setHaveProcess(false);
                    OmniUtil.INSTANCE.normalizeInput(valmeDexTaskInput, new NormalizeResultCallback(valmeDexTaskInput, valmeDexTaskInfo, this));
                    continue;
                }
                if (valmeDexTaskInput.isElement()) {
                    OmniUtil.INSTANCE.fetchVersionInfo(valmeDexTaskInput.getFromElementId(),
                            String.valueOf(valmeDexTaskInput.getElementVersion()), new ElementInfoListener(valmeDexTaskInput));
                }
            }
        }
        String str = "";
        ArrayList<ValmeDexArgument> arguments = this.taskInfo.getArguments();
        if (arguments != null) {
            for (ValmeDexArgument valmeDexArgument : arguments) {
                // setByUser true makes RefreshParamsConsumer turn these saved values into
                // recommendations when they are still choosable.
                valmeDexArgument.setSetByUser(true);
                // If several submit_prompt arguments exist, the last one's value is kept.
                if (Intrinsics.areEqual(valmeDexArgument.getName(), "submit_prompt")) {
                    str = valmeDexArgument.getValue();
                }
            }
        }
        // A blank or missing submit_prompt leaves rich_prompt as it was, and a task without a
        // rich_prompt argument gets none added; only the first rich_prompt is updated.
        if (!StringsKt.isBlank(str)) {
            ArrayList<ValmeDexArgument> arguments2 = this.taskInfo.getArguments();
            if (arguments2 != null) {
                ValmeDexArgument valmeDexArgument2 = null;
                for (ValmeDexArgument argument : arguments2) {
                    if (Intrinsics.areEqual(argument.getName(), "rich_prompt")) {
                        valmeDexArgument2 = argument;
                        break;
                    }
                }
                if (valmeDexArgument2 != null) {
                    valmeDexArgument2.setValue(str);
                }
            }
        }
        syncTaskInfo();
        // The ResetAction goes through the input model's lifecycle intent dispatch, unless its
        // hook handles it.
        FenmeRexModel inputModel = this.inputViewModel;
        if (!PatchProxy.applyVoid(inputModel, OmniEditInputViewModel.class, "3")) {
            inputModel.dispatchLifecycleIntent(new OmniEditInputViewModel.EditAction.ResetAction());
        }
        showInputMode();
        refreshParams(valmeDexTaskInfo.getType(), 6);
    }

    /**
     * Moves the params list selection to its last item when z is true, or to its first when false;
     * with an empty list the last-item position is -1. After that, an enabled params panel keeps
     * the current layout; otherwise the layout changes according to isEditMode.
     */
    public final void updateParamIndex(boolean z) {
        if (PatchProxy.applyVoidBoolean(OmniEditViewModel.class, "22", this, z)) {
            return;
        }
        int defaultIndex = 0;
        if (z) {
            ValmeDexOmniParamsViewModel paramModel = this.paramViewModel;
            if (!PatchProxy.applyVoid(paramModel, ValmeDexOmniParamsViewModel.class, "12")) {
                paramModel.listModel.getCurrentPosition().setValue(paramModel.listModel.getDataList().size() - 1);
            }
        } else {
            ValmeDexOmniParamsViewModel paramModel = this.paramViewModel;
            if (!PatchProxy.applyVoid(paramModel, ValmeDexOmniParamsViewModel.class, "13")) {
                paramModel.listModel.getCurrentPosition().setValue(0);
            }
        }
        if (this.paramViewModel.isEnabled()) {
            return;
        }
        // Edit mode: the skill list enters edit mode and the params panel is shown. The input
        // panel's selection follows the asset panel's selected index, 0 when unset, before the
        // input panel reloads.
        if (this.isEditMode) {
            this.listViewModel.setEditMode(true);
            this.paramViewModel.setVisible(true);
            OmniEditInputViewModel omniEditInputViewModel = this.inputViewModel;
            Integer value = (Integer) this.assetViewModel.getSelectedIndex().getValue();
            omniEditInputViewModel.setSelectedIndex(value != null ? value.intValue() : defaultIndex);
            this.inputViewModel.requestReload();
        } else {
            this.backgroundViewModel.setVisible(false);
            this.inputViewModel.setVisible(true);
            this.assetViewModel.setVisible(false);
            this.loading.setValue(Boolean.TRUE);
            this.inputViewModel.requestReload();
            this.paramViewModel.setShowCompleteListener(IntegerNoOpAction.instance);
        }
    }

    /**
     * Requests the price of the current task once it is complete enough. omniRecognition must be
     * non-empty, each video input needs a positive duration, and the task needs a non-empty
     * rich_prompt or at least one input. The whole task is posted as JSON; RequestPriceConsumer
     * publishes the price and RequestPriceErrorHandler logs failures. The number i only tags log
     * lines.
     */
    public final void refreshPrice(int i) {
        if (PatchProxy.applyVoidInt(OmniEditViewModel.class, "28", this, i)) {
            return;
        }
        KLogger.f("ValmeDexOmniEditViewModel", "start refreshPrice " + i);
        CharSequence omniRecognition = (CharSequence) this.taskInfo.argList().get("omniRecognition");
        if (omniRecognition == null || omniRecognition.length() == 0) {
            KLogger.f("ValmeDexOmniEditViewModel", "refreshPrice abort " + i + ": ARG_OMNI_RECOGNITION isNullOrEmpty");
            return;
        }
        ArrayList<ValmeDexTaskInput> inputs = this.taskInfo.getInputs();
        if (inputs != null) {
            for (ValmeDexTaskInput valmeDexTaskInput : inputs) {
                // A video duration of 0.0 or less aborts the request, and the log calls it not yet
                // fetched.
                if (valmeDexTaskInput.isVideo() && valmeDexTaskInput.getDuration() <= 0.0d) {
                    KLogger.f("ValmeDexOmniEditViewModel", "refreshPrice abort " + i + ": video duration is not fetched");
                    return;
                }
            }
        }
        CharSequence quanoTro = (CharSequence) this.taskInfo.argList().get("rich_prompt");
        // Only an empty prompt together with no inputs aborts here, and that case also clears the
        // price shown by the input panel; an empty prompt with one image still requests a price.
        if (quanoTro == null || quanoTro.length() == 0) {
            ArrayList<ValmeDexTaskInput> inputs2 = this.taskInfo.getInputs();
            if (inputs2 == null || inputs2.isEmpty()) {
                KLogger.f("ValmeDexOmniEditViewModel", "refreshPrice abort " + i
                        + ": ARG_RICH_PROMPT isNullOrEmpty && mCurTaskInfo.inputs.isNullOrEmpty()");
                this.inputViewModel.getElementLiveData().setValue(null);
                return;
            }
        }
        Gson gson = JsonSerializer.GSON;
        String p = gson.toJson(this.taskInfo);
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), gson.toJson(this.taskInfo));
        KLogger.f("ValmeDexOmniEditViewModel", "requestTaskPrice " + i + ": " + p);
        Disposable subscribe = ValmedexApiFactory.getApi().queryTaskPrice(create).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestPriceConsumer(i, this), new RequestPriceErrorHandler(i));
        // Tracked by the model's disposables.
        addDisposable(subscribe);
    }

    /**
     * Adds a generated work as an image or video input when the task's caps allow it; a refused
     * add shows a styled error text and leaves the task unchanged. The work id becomes the asset
     * id and fromWorkId, so attachAsset only inserts a tag when this work is already an input. A
     * missing resource or url gives an empty url.
     */
    public final void addWorkAsset(@NotNull ValmeDexWorkItem valmeDexWorkItem) {
        if (PatchProxy.applyVoidOneRefs(valmeDexWorkItem, this, OmniEditViewModel.class, "25")) {
            return;
        }
        OmniAssetUtil omniAssetUtil = OmniAssetUtil.INSTANCE;
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        Object applyTwoRefs = PatchProxy.applyTwoRefs(valmeDexTaskInfo, valmeDexWorkItem, omniAssetUtil, OmniAssetUtil.class, "1");
        boolean canAdd;
        if (applyTwoRefs != PatchProxyResult.class) {
            canAdd = (Boolean) applyTwoRefs;
        } else if (valmeDexTaskInfo.isOmni3()) {
            if (valmeDexTaskInfo.isAIVideo()) {
                ValmeDexTaskInput videoInput = null;
                for (ValmeDexTaskInput input : valmeDexTaskInfo.inputs()) {
                    if (input.isVideo()) {
                        videoInput = input;
                        break;
                    }
                }
                if (videoInput != null) {
                    canAdd = OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) <= 0 && !valmeDexWorkItem.isVideo()
                            && OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) < 4;
                } else if (valmeDexWorkItem.isVideo()) {
                    canAdd = OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) <= 0
                            && (OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) != 1
                            || OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) <= 0)
                            && OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) <= 1
                            && OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) + OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) < 4;
                } else {
                    // Adding an image when there is no video allows at most 7 inputs in total
                    // after adding. For example, 6 existing inputs are allowed (6 + 1 <= 7) and 7
                    // are rejected.
                    canAdd = OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) + OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) + 1 <= 7;
                }
            } else {
                // Omni3 tasks that are not AI video accept up to 10 image or element inputs: 9
                // existing pass, 10 refuse.
                canAdd = OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) < 10;
            }
        } else if (valmeDexTaskInfo.isAIVideo()) {
            List<ValmeDexTaskInput> inputs = valmeDexTaskInfo.inputs();
            boolean noVideo = true;
            for (ValmeDexTaskInput input : inputs) {
                if (input.isVideo()) {
                    noVideo = false;
                    break;
                }
            }
            canAdd = !(noVideo ? OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) >= 7
                    : OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) >= 4);
        } else {
            // Remaining tasks accept up to 10 image or element inputs.
            canAdd = OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) < 10;
        }
        if (canAdd) {
            showInputMode();
            OmniPickAssetData omniPickAssetData = new OmniPickAssetData(String.valueOf(valmeDexWorkItem.getWorkId()),
                    valmeDexWorkItem.isVideo() ? OmniPickAssetData.Type.Video : OmniPickAssetData.Type.Image);
            omniPickAssetData.setCover(valmeDexWorkItem.coverUrl());
            omniPickAssetData.setFromWorkId(valmeDexWorkItem.getWorkId());
            VideoResource resource = valmeDexWorkItem.getResource();
            String url;
            if (resource == null || (url = resource.getUrl()) == null) {
                url = "";
            }
            omniPickAssetData.setUrl(url);
            attachAsset(omniPickAssetData, new OmniInsertParams(this.inputViewModel.getCurrentIndex(), 0, 2, null));
            // Reason 7. When attachAsset has just called refreshParams with reason 13 for the same
            // task, this call builds identical JSON, finds that hash still REQUESTING and returns
            // early.
            refreshParams(this.taskInfo.getType(), 7);
        } else {
            TextStyler textStyler = TextStyler.INSTANCE;
            String string = AppContext.getString(2131831083);
            textStyler.applyAltTextStyle(string);
        }
    }

    /**
     * Changes the task type and adapts arguments and inputs to it, unless the OmniUtil hook
     * handles that reshape. Afterwards the panels sync, the params panel gets the task, params
     * refresh with reason 0 and the skill list reloads for the new type. Arguments that do not
     * apply to the new type are copied into omniEditExtraArgs by name before they are removed.
     */
    public final void switchOmniType(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, OmniEditViewModel.class, "6")) {
            return;
        }
        KLogger.f("ValmeDexOmniEditViewModel", "switchOmniType: " + str);
        OmniUtil omniUtil = OmniUtil.INSTANCE;
        ValmeDexTaskInfo valmeDexTaskInfo2 = this.taskInfo;
        if (!PatchProxy.applyVoidTwoRefs(valmeDexTaskInfo2, str, omniUtil, OmniUtil.class, "25")) {
            valmeDexTaskInfo2.setType(str);
            if (valmeDexTaskInfo2.isAIVideo()) {
                // For AI video, the first argument matching each image-side key is copied into
                // omniEditExtraArgs. Arguments are then removed with the TaskNameMatcher built
                // from that key.
                for (String key : CollectionsKt.listOf("kolors_version", "omniRecognition", "img_resolution", "story_mode")) {
                    ArrayList<ValmeDexArgument> arguments = valmeDexTaskInfo2.getArguments();
                    if (arguments != null) {
                        ValmeDexArgument found = null;
                        for (ValmeDexArgument argument : arguments) {
                            if (Intrinsics.areEqual(argument.getName(), key)) {
                                found = argument;
                                break;
                            }
                        }
                        if (found != null) {
                            valmeDexTaskInfo2.getOmniEditExtraArgs().put(found.getName(), found.getValue());
                        }
                    }
                    ArrayList<ValmeDexArgument> arguments1 = valmeDexTaskInfo2.getArguments();
                    if (arguments1 != null) {
                        CollectionsKt.removeAll(arguments1, new TaskNameMatcher(key));
                    }
                }
                // prefer_multi_shots is removed without being stashed. Omni3 then adds it again
                // from the create-store preference, with default "true".
                for (String key : CollectionsKt.listOf("prefer_multi_shots")) {
                    ArrayList<ValmeDexArgument> arguments = valmeDexTaskInfo2.getArguments();
                    if (arguments != null) {
                        CollectionsKt.removeAll(arguments, new ExpectedNameMatcher(key));
                    }
                }
                if (valmeDexTaskInfo2.isOmni3()) {
                    ArrayList<ValmeDexArgument> arguments = valmeDexTaskInfo2.getArguments();
                    if (arguments != null) {
                        arguments.add(new ValmeDexArgument("prefer_multi_shots",
                                ValmedexPrefs.instance.getCreateStore().getString("prefer_multi_shots", "true")));
                    }
                } else {
                    // Not Omni3: inputs whose element info is a cameo video identity are collected
                    // first and removed by name in a second loop, so the inputs list is not
                    // changed while it is being walked. A null name is passed as an empty string.
                    ArrayList<ValmeDexTaskInput> inputs = valmeDexTaskInfo2.getInputs();
                    if (inputs != null) {
                        ArrayList<ValmeDexTaskInput> cameoInputs = new ArrayList<>();
                        for (ValmeDexTaskInput input : inputs) {
                            IdentityItem elementInfo = input.getElementInfo();
                            if (elementInfo != null && elementInfo.isCameoVideoIdentity()) {
                                cameoInputs.add(input);
                            }
                        }
                        for (ValmeDexTaskInput input : cameoInputs) {
                            String name = input.getName();
                            if (name == null) {
                                name = "";
                            }
                            OmniUtil.INSTANCE.removeInputById(valmeDexTaskInfo2, name);
                        }
                    }
                }
                // Cap on image-like inputs: 7 without a video input, 4 with one. A null inputs
                // list counts as having video and gives 4, but then nothing is trimmed.
                ArrayList<ValmeDexTaskInput> inputs2 = valmeDexTaskInfo2.getInputs();
                boolean noVideo;
                if (inputs2 != null) {
                    noVideo = true;
                    for (ValmeDexTaskInput input : inputs2) {
                        if (input.isVideo()) {
                            noVideo = false;
                            break;
                        }
                    }
                } else {
                    noVideo = false;
                }
                int limit = noVideo ? 7 : 4;
                // image and non-video element inputs, doodle layers excluded
                Object filteredInputs = PatchProxy.applyOneRefs(valmeDexTaskInfo2, null, OmniInputUtilKt.class, "3");
                Iterable<ValmeDexTaskInput> imageInputs;
                if (filteredInputs != PatchProxyResult.class) {
                    imageInputs = (List<ValmeDexTaskInput>) filteredInputs;
                } else {
                    // Image-like means an image, or an element whose info type is not VIDEO; a
                    // missing info counts as image-like. Names starting with doodle_ are left out,
                    // so doodle layers are neither counted nor trimmed here.
                    ArrayList<ValmeDexTaskInput> allInputs = valmeDexTaskInfo2.getInputs();
                    if (allInputs != null) {
                        ArrayList<ValmeDexTaskInput> list = new ArrayList<>();
                        for (ValmeDexTaskInput input : allInputs) {
                            boolean isImageLike;
                            if (!input.isImage()) {
                                if (!input.isElement()) {
                                    isImageLike = false;
                                } else {
                                    IdentityItem elementInfo = input.getElementInfo();
                                    isImageLike = !Intrinsics.areEqual(elementInfo != null ? elementInfo.getType() : null, "VIDEO");
                                }
                            } else {
                                isImageLike = true;
                            }
                            if (isImageLike) {
                                String name = input.getName();
                                if (name == null) {
                                    name = "";
                                }
                                isImageLike = !StringsKt.startsWith(name, "doodle_", false);
                            }
                            if (isImageLike) {
                                list.add(input);
                            }
                        }
                        imageInputs = list;
                    } else {
                        imageInputs = null;
                    }
                }
                // Inputs past the cap are removed by name together with their doodle_ companion;
                // e.g. a cap of 4 and six image-like inputs removes the fifth and sixth. The loop
                // walks the filtered list built above, not the task's own list.
                if (imageInputs != null) {
                    int index = 0;
                    for (ValmeDexTaskInput input : imageInputs) {
                        if (index >= limit) {
                            String name = input.getName();
                            if (name == null) {
                                name = "";
                            }
                            OmniUtil.INSTANCE.removeInputById(valmeDexTaskInfo2, name);
                            ArrayList<ValmeDexTaskInput> inputs3 = valmeDexTaskInfo2.getInputs();
                            if (inputs3 != null) {
                                ValmeDexTaskInput doodleInput = null;
                                for (ValmeDexTaskInput candidate : inputs3) {
                                    // The companion's name is doodle_ followed by the removed
                                    // input's name; a null name gives doodle_null through string
                                    // concatenation.
                                    if (Intrinsics.areEqual(candidate.getName(), "doodle_" + input.getName())) {
                                        doodleInput = candidate;
                                        break;
                                    }
                                }
                                if (doodleInput != null) {
                                    String doodleName = doodleInput.getName();
                                    if (doodleName == null) {
                                        doodleName = "";
                                    }
                                    OmniUtil.INSTANCE.removeInputById(valmeDexTaskInfo2, doodleName);
                                }
                            }
                        }
                        index++;
                    }
                }
            } else {
                // Switching to a non-video type: video-side arguments are stashed in
                // omniEditExtraArgs and removed with NameMatchPredicate. Omni3 then gets a
                // story_mode argument from the create-store preference, with default "false".
                for (String key : CollectionsKt.listOf("valmedex_version", "omniRecognition", "model_mode", "duration",
                        "prefer_multi_shots", "keep_original_sound", "enable_audio")) {
                    ArrayList<ValmeDexArgument> arguments = valmeDexTaskInfo2.getArguments();
                    if (arguments != null) {
                        ValmeDexArgument found = null;
                        for (ValmeDexArgument argument : arguments) {
                            if (Intrinsics.areEqual(argument.getName(), key)) {
                                found = argument;
                                break;
                            }
                        }
                        if (found != null) {
                            valmeDexTaskInfo2.getOmniEditExtraArgs().put(found.getName(), found.getValue());
                        }
                    }
                    ArrayList<ValmeDexArgument> arguments1 = valmeDexTaskInfo2.getArguments();
                    if (arguments1 != null) {
                        CollectionsKt.removeAll(arguments1, new NameMatchPredicate(key));
                    }
                }
                if (valmeDexTaskInfo2.isOmni3()) {
                    ArrayList<ValmeDexArgument> arguments = valmeDexTaskInfo2.getArguments();
                    if (arguments != null) {
                        arguments.add(new ValmeDexArgument("story_mode",
                                ValmedexPrefs.instance.getCreateStore().getString("story_mode", "false")));
                    }
                }
                // Only the first video input or cameo video identity is removed, even if more
                // exist.
                ArrayList<ValmeDexTaskInput> inputs = valmeDexTaskInfo2.getInputs();
                if (inputs != null) {
                    ValmeDexTaskInput videoInput = null;
                    for (ValmeDexTaskInput input : inputs) {
                        boolean isVideoLike;
                        if (!input.isVideo()) {
                            IdentityItem elementInfo = input.getElementInfo();
                            isVideoLike = elementInfo != null && elementInfo.isCameoVideoIdentity();
                        } else {
                            isVideoLike = true;
                        }
                        if (isVideoLike) {
                            videoInput = input;
                            break;
                        }
                    }
                    if (videoInput != null) {
                        String name = videoInput.getName();
                        OmniUtil.INSTANCE.removeInputById(valmeDexTaskInfo2, name != null ? name : "");
                    }
                }
            }
            omniUtil.checkTaskInfo(valmeDexTaskInfo2);
        }
        // These steps run whether or not the OmniUtil hook handled the reshape.
        syncTaskInfo();
        this.paramViewModel.onTaskSelected(this.taskInfo);
        refreshParams(this.taskInfo.getType(), 0);
        this.listViewModel.loadSkills(this.taskInfo.getType());
    }

    /**
     * Sends a copy of the task to the intent-config endpoint, with type str and without the
     * arguments matched by RecognitionNamePredicate; RefreshParamsConsumer applies the result.
     * Each call is keyed by the hash of that JSON. Identical JSON still REQUESTING returns early,
     * and a still-live earlier request is disposed and its state set IDLE, so only the latest call
     * can deliver results. The number i only tags logs.
     */
    public final void refreshParams(String str, int i) {
        if (PatchProxy.applyVoidObjectInt(OmniEditViewModel.class, "30", this, str, i)) {
            return;
        }
        KLogger.f("ValmeDexOmniEditViewModel", "refreshParams: start refreshParams : " + str + " : " + i);
        ArrayList<ValmeDexArgument> currentArguments = this.taskInfo.getArguments();
        // A null or empty argument list aborts before anything is recorded in requestStates.
        if (currentArguments == null || currentArguments.isEmpty()) {
            KLogger.f("ValmeDexOmniEditViewModel", "refreshParams abort : arguments.isNullOrEmpty() : " + str + " : " + i);
            return;
        }
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        Gson gson = JsonSerializer.GSON;
        // The Gson round trip yields a separate copy, so setting the type and removing arguments
        // here leaves taskInfo untouched.
        ValmeDexTaskInfo valmeDexTaskInfo2 = gson.fromJson(gson.toJson(valmeDexTaskInfo), ValmeDexTaskInfo.class);
        valmeDexTaskInfo2.setType(str);
        ArrayList<ValmeDexArgument> arguments = valmeDexTaskInfo2.getArguments();
        if (arguments != null) {
            CollectionsKt.removeAll(arguments, RecognitionNamePredicate.instance);
        }
        final String p = gson.toJson(valmeDexTaskInfo2);
        // The same task and type give the same JSON and so the same key; e.g. two calls with
        // nothing changed in between map to one entry.
        final int hashCode = p.hashCode();
        KLOmniRequestState kLOmniRequestState = this.requestStates.get(hashCode);
        KLOmniRequestState.Status a = kLOmniRequestState != null ? kLOmniRequestState.getStatus() : null;
        KLOmniRequestState.Status status = KLOmniRequestState.Status.REQUESTING;
        // A SUCCESS, FAILED or IDLE entry does not block; it is replaced by a new REQUESTING state
        // for this call.
        if (a == status) {
            KLogger.f("ValmeDexOmniEditViewModel", "refreshParams : " + i + " 请求已在处理中，hashCode: " + hashCode + " : " + p + "  : " + str);
            return;
        }
        KLOmniRequestState kLOmniRequestState2 = new KLOmniRequestState(hashCode, status);
        this.requestStates.put(hashCode, kLOmniRequestState2);
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), p);
        Pair<? extends Disposable, Integer> pair = this.pendingRequest;
        Disposable first;
        boolean z = pair != null && (first = pair.getFirst()) != null && !first.isDisposed();
        // A live earlier subscription is disposed, which drops its pending callbacks, and the
        // state stored under its key goes back to IDLE so that JSON can be sent again.
        if (z) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("refreshParams : : ").append(i).append(' ').append(str).append(" 上次任务未结束，新任务来了，主动释放掉：");
            Pair<? extends Disposable, Integer> pair2 = this.pendingRequest;
            sb4.append(pair2 != null ? pair2.getSecond() : null);
            sb4.append(' ');
            Pair<? extends Disposable, Integer> pair3 = this.pendingRequest;
            sb4.append(pair3 != null ? pair3.toString() : null);
            KLogger.f("ValmeDexOmniEditViewModel", sb4.toString());
            Pair<? extends Disposable, Integer> pair4 = this.pendingRequest;
            if (pair4 != null) {
                Disposable previous = pair4.getFirst();
                if (previous != null) {
                    previous.dispose();
                }
            }
            Pair<? extends Disposable, Integer> pair5 = this.pendingRequest;
            KLOmniRequestState kLOmniRequestState3 = this.requestStates.get(pair5 != null ? pair5.getSecond() : null);
            if (kLOmniRequestState3 != null) {
                kLOmniRequestState3.setStatus(KLOmniRequestState.Status.IDLE);
            }
        }
        KLogger.f("ValmeDexOmniEditViewModel", "refreshParams  real start request : " + i + " : " + hashCode + " :" + p);
        // The success and error handlers hold this call's own state object, so they update it even
        // if the map later holds a newer state for the same key.
        Disposable subscribe = ValmedexApiFactory.getApi().submitIntentConfig(create).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshParamsConsumer(kLOmniRequestState2, i, hashCode, this),
                        new RefreshParamsErrorHandler(kLOmniRequestState2, i, hashCode), new Action() {
            // On completion, disposes pendingRequest if it is still live and logs it. The field is
            // read when this runs, so the disposed pair is whichever one is latest at that moment.
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                Pair<? extends Disposable, Integer> pair6 = OmniEditViewModel.this.pendingRequest;
                boolean active = false;
                if (pair6 != null) {
                    Disposable current = pair6.getFirst();
                    if (current != null && !current.isDisposed()) {
                        active = true;
                    }
                }
                if (active) {
                    Pair<? extends Disposable, Integer> pair7 = OmniEditViewModel.this.pendingRequest;
                    if (pair7 != null) {
                        Disposable current = pair7.getFirst();
                        if (current != null) {
                            current.dispose();
                        }
                    }
                    StringBuilder sb5 = new StringBuilder().append("refreshParams 任务结束 : ")
                            .append(i).append("，主动释放掉 ").append(hashCode).append(" ：");
                    Pair<? extends Disposable, Integer> pair8 = OmniEditViewModel.this.pendingRequest;
                    KLogger.f("ValmeDexOmniEditViewModel", sb5.append(pair8 != null ? pair8.toString() : null).toString());
                }
            }
        });
        // Stored so the next call can cancel it, and added to the model's disposables.
        if (subscribe != null) {
            addDisposable(subscribe);
            this.pendingRequest = new Pair<>(subscribe, hashCode);
        }
    }

    /**
     * Puts a picked asset into the task. An asset already present, matched first by a non-blank
     * fromElementId and then by a positive fromWorkId, only gets a tag inserted at the given
     * position for the existing input's name. Otherwise a new URL input named by buildInputName is
     * added at that position and synced. It is then processed by source: local assets are
     * uploaded, remote videos are normalized, and anything else refreshes params with reason 13.
     * Each new input sends a MATERIAL_FILL event.
     */
    public final void attachAsset(OmniPickAssetData omniPickAssetData, OmniInsertParams omniInsertParams) {
        if (PatchProxy.applyVoidTwoRefs(omniPickAssetData, omniInsertParams, this, OmniEditViewModel.class, "11")) {
            return;
        }
        ArrayList<ValmeDexTaskInput> inputs = this.taskInfo.getInputs();
        String workInputName = null;
        String elementInputName;
        if (inputs != null) {
            ValmeDexTaskInput matched = null;
            for (ValmeDexTaskInput input : inputs) {
                // The element match uses Intrinsics.areEqual on fromElementId; a matched input
                // with a null name falls through to the work-id check.
                if (Intrinsics.areEqual(input.getFromElementId(), omniPickAssetData.getFromElementId())) {
                    matched = input;
                    break;
                }
            }
            if (matched != null) {
                elementInputName = matched.getName();
            } else {
                elementInputName = null;
            }
        } else {
            elementInputName = null;
        }
        // A blank asset element id never reuses an input, even one whose id is also blank.
        if (!StringsKt.isBlank(omniPickAssetData.getFromElementId()) && elementInputName != null) {
            OmniUtil.INSTANCE.insertTagPosition(this.taskInfo, elementInputName, omniInsertParams);
            syncTaskInfo();
            return;
        }
        ArrayList<ValmeDexTaskInput> inputs2 = this.taskInfo.getInputs();
        if (inputs2 != null) {
            ValmeDexTaskInput matched = null;
            for (ValmeDexTaskInput input : inputs2) {
                Long fromWorkId = input.getFromWorkId();
                long fromWorkId2 = omniPickAssetData.getFromWorkId();
                // Inputs with a null fromWorkId never match, and the check below also needs a
                // positive id, so an asset with work id 0 goes on to become a new input.
                if (fromWorkId != null && fromWorkId.longValue() == fromWorkId2) {
                    matched = input;
                    break;
                }
            }
            if (matched != null) {
                workInputName = matched.getName();
            }
        }
        if (omniPickAssetData.getFromWorkId() > 0L && workInputName != null) {
            OmniUtil.INSTANCE.insertTagPosition(this.taskInfo, workInputName, omniInsertParams);
            syncTaskInfo();
            return;
        }
        OmniUtil omniUtil = OmniUtil.INSTANCE;
        String inputName = omniUtil.buildInputName(this.taskInfo, omniPickAssetData.getType());
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        boolean haveProcess;
        // Only remote non-video assets start processed; local assets are uploaded and videos
        // normalized below.
        if (!omniPickAssetData.isLocalAsset() && !omniPickAssetData.isVideo()) {
            haveProcess = true;
        } else {
            haveProcess = false;
        }
        boolean support = PatchProxy.isSupport(OmniUtil.class);
        String materialType = "video";
        Object applied;
        ValmeDexTaskInput valmeDexTaskInput;
        if (support && (applied = PatchProxy.apply(new Object[]{valmeDexTaskInfo, omniPickAssetData, inputName,
                Boolean.valueOf(haveProcess), omniInsertParams}, omniUtil, OmniUtil.class, "11")) != PatchProxyResult.class) {
            valmeDexTaskInput = (ValmeDexTaskInput) applied;
        } else {
            OmniPickAssetData.Type type = omniPickAssetData.getType();
            String resourceType;
            // Picker type to resource type: Image to image, Video to video, Identity to ELEMENT.
            switch (type) {
                case Image:
                    resourceType = "image";
                    break;
                case Video:
                    resourceType = "video";
                    break;
                case Identity:
                    resourceType = "ELEMENT";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A null inputs list is replaced by an empty one before the new input is added.
            if (valmeDexTaskInfo.getInputs() == null) {
                valmeDexTaskInfo.setInputs(new ArrayList<>());
            }
            valmeDexTaskInput = new ValmeDexTaskInput();
            valmeDexTaskInput.setName(inputName);
            valmeDexTaskInput.setUrl(omniPickAssetData.getUrl());
            valmeDexTaskInput.setCover(omniPickAssetData.getCover());
            valmeDexTaskInput.setType("URL");
            valmeDexTaskInput.setResourceType(resourceType);
            valmeDexTaskInput.setFromWorkId(omniPickAssetData.getFromWorkId());
            valmeDexTaskInput.setFromElementId(omniPickAssetData.getFromElementId());
            valmeDexTaskInput.setHaveProcess(haveProcess);
            valmeDexTaskInput.setElementName(omniPickAssetData.getElementName());
            valmeDexTaskInput.setElementInfo(omniPickAssetData.getIdentity());
            IdentityItem identity = omniPickAssetData.getIdentity();
            if (identity != null) {
                // The element version comes from the identity's current version when present;
                // otherwise the input keeps its default.
                Number currentVersion = identity.getCurrentVersion();
                if (currentVersion != null) {
                    valmeDexTaskInput.setElementVersion(currentVersion.intValue());
                }
            }
            omniUtil.addInput(valmeDexTaskInfo, valmeDexTaskInput, omniInsertParams);
        }
        // Synced before processing starts, so the panels receive the new input while it may still
        // be unprocessed.
        syncTaskInfo();
        // Local assets are uploaded with the url and the video flag. Both callbacks receive the
        // new input's name, and the first also receives the input object.
        if (omniPickAssetData.isLocalAsset()) {
            omniUtil.uploadMedia(omniPickAssetData.getUrl(), omniPickAssetData.isVideo(),
                    new CoverUrlWithTitleListener(valmeDexTaskInput, this, inputName), new DeferredTaskRefreshAction(this, inputName));
        } else if (valmeDexTaskInput.isVideo()) {
            omniUtil.normalizeInput(valmeDexTaskInput, new ProcessCompleteCallback(valmeDexTaskInput, this, inputName));
        } else {
            // Remote images and elements: an element's identity is added to the input panel, and
            // params refresh at once with reason 13.
            IdentityItem elementInfo = valmeDexTaskInput.getElementInfo();
            if (elementInfo != null) {
                this.inputViewModel.addIdentityItem(elementInfo);
            }
            refreshParams(this.taskInfo.getType(), 13);
        }
        // material_type is image for images, object for elements, and video otherwise.
        if (omniPickAssetData.isImage()) {
            materialType = "image";
        } else if (omniPickAssetData.isElement()) {
            materialType = "object";
        }
        ArrayList<ValmeDexTaskInput> inputs3 = this.taskInfo.getInputs();
        // Position of the new input in the task's list: -1 if that exact object is not in it, 0
        // when the list is null.
        int indexOf = inputs3 != null ? inputs3.indexOf(valmeDexTaskInput) : 0;
        Long fromWorkId3 = valmeDexTaskInput.getFromWorkId();
        long reWorkId = fromWorkId3 != null ? fromWorkId3.longValue() : 0L;
        // The input panel's log params are merged after the material fields, so on a key clash the
        // log params value wins.
        sendEvent("MATERIAL_FILL", MapsKt.plus(MapsKt.mapOf(TuplesKt.to("material_type", materialType),
                TuplesKt.to("url", omniPickAssetData.getUrl()), TuplesKt.to("index", String.valueOf(indexOf)),
                TuplesKt.to("re_work_id", String.valueOf(reWorkId))), this.inputViewModel.getLogParams()));
    }

    /**
     * Opens the media picker with selection limits and a tip computed from the task's inputs, and
     * delivers picks to AssetListHandler with the insert position. Only a GifshowActivity opens
     * it; a missing or different activity returns quietly. At most two limit entries are built:
     * one flagged false for the base case and, when a video may still be added, one flagged true.
     */
    public final void showAssetPicker(String str, OmniInsertParams omniInsertParams) {
        if (PatchProxy.applyVoidTwoRefs(str, omniInsertParams, this, OmniEditViewModel.class, "20")) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        OmniAssetUtil omniAssetUtil = OmniAssetUtil.INSTANCE;
        ValmeDexTaskInfo valmeDexTaskInfo = this.taskInfo;
        AssetListHandler resultCallback = new AssetListHandler(this, omniInsertParams);
        if (PatchProxy.applyVoidFourRefs(activity, valmeDexTaskInfo, str, resultCallback, omniAssetUtil, OmniAssetUtil.class, "6")) {
            return;
        }
        GifshowActivity gifshowActivity;
        if (activity instanceof GifshowActivity) {
            gifshowActivity = (GifshowActivity) activity;
        } else {
            gifshowActivity = null;
        }
        if (gifshowActivity == null) {
            return;
        }
        ArrayList<CustomLimitCount> limitCounts = new ArrayList<>();
        String mediaType = "IMAGE";
        String fullMediaType;
        // The full media type applies to Omni3 AI video tasks. Other AI video tasks widen it below
        // when a video slot remains.
        if (valmeDexTaskInfo.isOmni3() && valmeDexTaskInfo.isAIVideo()) {
            fullMediaType = "ALL";
        } else {
            fullMediaType = "IMAGE";
        }
        int remainingWithVideo = 0;
        String tip;
        if (valmeDexTaskInfo.isOmni3()) {
            int remainingMixed;
            int remainingImages;
            int remainingVideos;
            if (valmeDexTaskInfo.isAIVideo()) {
                ValmeDexTaskInput videoInput = null;
                for (ValmeDexTaskInput input : valmeDexTaskInfo.inputs()) {
                    if (input.isVideo()) {
                        videoInput = input;
                        break;
                    }
                }
                // Omni3 AI video with a video input: mixed slots are 1 minus video elements.
                // Images left are 4 minus images and video elements, or 0 once a video element
                // exists; e.g. 2 images and no video element leave 2 images.
                if (videoInput != null) {
                    OmniInputUtilKt.countVideoElements(valmeDexTaskInfo);
                    OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo);
                    remainingMixed = 1 - OmniInputUtilKt.countVideoElements(valmeDexTaskInfo);
                    if (OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) > 0) {
                        remainingImages = 0;
                    } else {
                        remainingImages = 4 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) - OmniInputUtilKt.countVideoElements(valmeDexTaskInfo);
                    }
                    tip = AppContext.getContext().getString(2131831665, Integer.valueOf(remainingImages));
                    remainingVideos = 0;
                } else {
                    // Without a video input, videos left are 3 minus video elements, and there is
                    // one video slot while no video element exists. Images and mixed left are 7
                    // minus images and video elements; e.g. 2 images give 3 videos, 1 slot and 5
                    // images. The tip is chosen first by videos left, then by the slot.
                    remainingVideos = 3 - OmniInputUtilKt.countVideoElements(valmeDexTaskInfo);
                    int videoSlots;
                    if (OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) > 0) {
                        videoSlots = 0;
                    } else {
                        videoSlots = 1;
                    }
                    remainingImages = 7 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) - OmniInputUtilKt.countVideoElements(valmeDexTaskInfo);
                    remainingMixed = 7 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) - OmniInputUtilKt.countVideoElements(valmeDexTaskInfo);
                    if (remainingVideos == 0) {
                        tip = AppContext.getString(2131831667);
                    } else if (videoSlots > 0) {
                        tip = AppContext.getContext().getString(2131831666, Integer.valueOf(videoSlots), Integer.valueOf(remainingImages));
                    } else {
                        tip = AppContext.getContext().getString(2131831664, Integer.valueOf(remainingImages));
                    }
                }
            } else {
                // Omni3 tasks that are not AI video: 10 minus image or element inputs, e.g. 4
                // inputs leave 6; there are no video or mixed slots.
                remainingImages = 10 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo);
                tip = AppContext.getContext().getString(2131831664, Integer.valueOf(remainingImages));
                remainingVideos = 0;
                remainingMixed = 0;
            }
            // The wider media type is used only while videos remain.
            if (remainingVideos != 0) {
                mediaType = fullMediaType;
            }
            // The entry flagged false is added while images or videos remain.
            if (remainingImages > 0 || remainingVideos > 0) {
                String errorText = AppContext.getString(2131831083);
                limitCounts.add(new CustomLimitCount(false, remainingImages, 0, remainingVideos, remainingImages, remainingMixed, errorText));
            }
            // A second entry, flagged true with one video, is added only for AI video tasks with
            // no video input and no video element. Its two image limits are 7 and 4 minus images
            // and video elements; e.g. 2 images give 5 and 2.
            boolean allowVideo;
            if (valmeDexTaskInfo.isAIVideo()) {
                boolean noVideo = true;
                for (ValmeDexTaskInput input : valmeDexTaskInfo.inputs()) {
                    if (input.isVideo()) {
                        noVideo = false;
                        break;
                    }
                }
                allowVideo = noVideo;
            } else {
                allowVideo = false;
            }
            if (allowVideo) {
                if (OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) > 1) {
                    allowVideo = false;
                }
                if (OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) > 0) {
                    allowVideo = false;
                }
            }
            if (allowVideo) {
                int mixedImageLimit = OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) > 0 ? 0
                        : 7 - OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo);
                String errorText = AppContext.getString(2131831083);
                int imageOnlyLimit = OmniInputUtilKt.countVideoElements(valmeDexTaskInfo) <= 0
                        ? 4 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo) - OmniInputUtilKt.countVideoElements(valmeDexTaskInfo)
                        : remainingWithVideo;
                limitCounts.add(new CustomLimitCount(true, mixedImageLimit, 1, 0, imageOnlyLimit, 0, errorText));
            }
        } else {
            int videoSlots;
            int remainingImages;
            if (valmeDexTaskInfo.isAIVideo()) {
                ValmeDexTaskInput videoInput = null;
                for (ValmeDexTaskInput input : valmeDexTaskInfo.inputs()) {
                    if (input.isVideo()) {
                        videoInput = input;
                        break;
                    }
                }
                // Other AI video tasks without a video input: 4 minus images alongside a video, 7
                // minus images without one, and one video slot; e.g. 2 images give 2 and 5. When
                // exactly 3 remain without a video, a tip with the fixed values 3 and 1 is used.
                if (videoInput == null) {
                    remainingWithVideo = 4 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo);
                    remainingImages = 7 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo);
                    if (remainingImages == 3) {
                        Context context = AppContext.getContext();
                        videoSlots = 1;
                        tip = context.getString(2131831663, 3, 1);
                    } else {
                        videoSlots = 1;
                        tip = AppContext.getContext().getString(2131831662, Integer.valueOf(remainingImages), Integer.valueOf(1),
                                Integer.valueOf(remainingWithVideo));
                    }
                } else {
                    // With a video input: 4 minus images and no video slot.
                    remainingImages = 4 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo);
                    tip = AppContext.getContext().getString(2131831664, Integer.valueOf(remainingImages));
                    videoSlots = 0;
                }
            } else {
                remainingImages = 10 - OmniInputUtilKt.countImageOrElementInputs(valmeDexTaskInfo);
                tip = AppContext.getContext().getString(2131831664, Integer.valueOf(remainingImages));
                videoSlots = 0;
            }
            // Entry flagged false: images only, added while any remain.
            if (remainingImages > 0) {
                String errorText = AppContext.getString(2131831083);
                limitCounts.add(new CustomLimitCount(false, remainingImages, 0, 0, 0, 0, errorText));
            }
            // Entry flagged true: the images allowed alongside a video, plus the video slot.
            if (remainingWithVideo > 0 || videoSlots > 0) {
                String errorText = AppContext.getString(2131831083);
                limitCounts.add(new CustomLimitCount(true, remainingWithVideo, videoSlots, 0, 0, 0, errorText));
            }
            // ALL while a video slot remains; otherwise fullMediaType, which is IMAGE outside
            // Omni3 AI video.
            mediaType = videoSlots > 0 ? "ALL" : fullMediaType;
        }
        // Omni3 duration bounds come from the cached omni_3_video_duration switch object, or from
        // a default VideoDuration when none is cached; other tasks use 10050 as the maximum and
        // 3000 as the minimum.
        VideoDuration videoDuration = (VideoDuration) ValmeDexSwitchManager.INSTANCE.readCachedObject(VideoDuration.class, "omni_3_video_duration", false);
        if (videoDuration == null) {
            videoDuration = new VideoDuration();
        }
        ImageFileLimit imageFileLimit = new ImageFileLimit(10485760L, 4096, 4096, 300, 300);
        long maxDuration = valmeDexTaskInfo.isOmni3() ? videoDuration.getMax() : 10050L;
        long minDuration = valmeDexTaskInfo.isOmni3() ? videoDuration.getMin() : 3000L;
        VideoFileLimit videoFileLimit = new VideoFileLimit(314572800L, maxDuration, minDuration);
        String title = AppContext.getString(2131826138);
        Boolean enabled = Boolean.TRUE;
        SelectAssetParams selectAssetParams = new SelectAssetParams(imageFileLimit, videoFileLimit, limitCounts, tip, title, true, "",
                enabled, enabled, enabled, mediaType, null, 2048, null);
        // The picker opens on the tab named str.
        selectAssetParams.setSelectTabName(str);
        ValmeDexPickerLauncher.launch(gifshowActivity, selectAssetParams, new AssetSelectCallback(resultCallback));
    }

    /**
     * Calls showAssetPicker with str and a null insert position; the mask and marker arguments do
     * not change the call.
     */
    public static void showAssetPicker$default(OmniEditViewModel omniEditViewModel, String str, OmniInsertParams omniInsertParams, int i, Object marker) {
        if (PatchProxy.isSupport(OmniEditViewModel.class)
                && PatchProxy.applyVoid(new Object[]{omniEditViewModel, str, null, Integer.valueOf(i), null}, null, OmniEditViewModel.class, "21")) {
            return;
        }
        omniEditViewModel.showAssetPicker(str, null);
    }
}
