/*
 * Keeps the parameter groups for an omni creation panel and switches them between a video list and
 * an image list. The constructor builds fixed groups, some seeded from stored preferences, fills
 * both lists, then starts remote requests for vip, activity, membership and version data, which
 * land in nullable fields that the checks here read. applyParamsForTask rebuilds the shown list
 * for a task from a caller-supplied group list, collects the ids of groups to remove, writes the
 * result back into the matching mode list and dispatches a ParamPanelUpdateAction. onTaskSelected
 * only swaps in the last stored list for the task's mode. The recommend value of customParam,
 * "video" or "image", is the shared mode flag that isImageMode, findOmniAddition and
 * dispatchParamPanelUpdate read.
 */
package valmedex.omni.params;

import android.graphics.drawable.Drawable;

import airesponse.Choice;
import airesponse.OptionGroup;
import app.valmedex.ValmeDexApiFactory;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import io.reactivex.disposables.Disposable;
import valmedex.omni.editor.OmniUtil;
import io.reactivex.functions.Consumer;
import valmedex.item.ValueWrapper;
import valmedex.model.ValmeDexAccountTicketData;
import valmedex.model.AccountTicketWrapper;
import valmedex.model.ActivityReward;
import valmedex.model.ActivityRewardData;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexSupportVersionData;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.MembershipResponse;
import valmedex.model.SupportModelVersion;
import valmedex.model.VersionAddition;
import storage.KeyValueStore;
import network.ResponseMapper;
import app.animation5.OmniSelectViewModel;
import app.prefs2.ValmedexPrefs;
import io.reactivex.Observable;
import app.exception.AppContext;
import io.reactivex.schedulers.Schedulers;
import app.valmedex.simplelist.SimpleListViewModel;
import valmedex.create.skill.IdentityLimitDialogConfig;
import observable.ObservableValue;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import app.bramevio.VipTextStyler;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexOmniParamsViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniParamsViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/params/ValmeDexOmniParamsViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,707:1\n1#2:708\n1863#3,2:709\n1863#3:711\n1863#3,2:712\n1864#3:714\n1863#3:715\n1863#3,2:716\n1864#3:718\n1863#3,2:719\n1863#3,2:721\n1863#3,2:723\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniParamsViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/params/ValmeDexOmniParamsViewModel\n*L\n346#1:709,2\n352#1:711\n353#1:712,2\n352#1:714\n381#1:715\n385#1:716,2\n381#1:718\n403#1:719,2\n415#1:721,2\n695#1:723,2\n*E\n")
public final class ValmeDexOmniParamsViewModel extends OmniSelectViewModel {
    /**
     * Read by canUseImagePurchase; while it is null, the activity path grants nothing and only the
     * free o1 image quota can allow purchase.
     */
    @Nullable
    public ActivityRewardData activityInfo;
    /**
     * Searched by findOmniAddition; while it is null, that method returns null.
     */
    @Nullable
    public ValmeDexSupportVersionData additionContainer;
    /**
     * Read by isO1ImageFreeAvailable; while it is null, the free quota counts as unavailable.
     */
    @Nullable
    public MembershipResponse.MembershipInfo userInfo;
    /**
     * Set from the ticket detail response when its status is 200, and cleared to null when the
     * stored vip type already counts as a vip type.
     */
    @Nullable
    public ValmeDexAccountTicketData vipInfo;
    /**
     * Backs the visible list; dispatchParamPanelUpdate, updateRecommend and the duration scan in
     * applyParamsForTask all walk its data list.
     */
    @NotNull
    public SimpleListViewModel<OptionGroup> listModel;
    /**
     * Image-mode group list, shown by onTaskSelected for non-video tasks; applyParamsForTask
     * replaces its contents with the last list built in image mode.
     */
    @NotNull
    public ArrayList<OptionGroup> imageParamList;
    /**
     * Video-mode group list, the counterpart of imageParamList, refilled by applyParamsForTask
     * after each video task.
     */
    @NotNull
    public ArrayList<OptionGroup> videoParamList;
    /**
     * Empty until fetchVipInfo reads the stored value; canUseImagePurchase matches it against an
     * activity's membership types.
     */
    @NotNull
    public String vipType;
    /**
     * First and second are the smallest and largest numeric duration choice ids; the (2, 9)
     * default holds until applyParamsForTask finds a duration group with at least one numeric id.
     */
    @NotNull
    public Pair<Integer, Integer> durationRange;
    /**
     * Starts at 0 and is exposed through getIndexState; no method here changes it.
     */
    @NotNull
    public ObservableValue<Integer> indexState;
    /**
     * A LinkedHashMap, so iteration follows insertion order of the entries.
     */
    @NotNull
    public Map<String, ValmeDexOmniParamsViewModel.ParamAction.ParamsSelectedAction> selectedActions;
    /**
     * Mode selector whose recommend is "video" or "image"; its template id "custom" keeps it out
     * of panel updates.
     */
    @NotNull
    public OptionGroup customParam;
    /**
     * Video version group, recommend "3.0-omni" until a task's valmedex_version argument overrides
     * it.
     */
    @NotNull
    public OptionGroup valmedexVersionParam;
    /**
     * Image version group, recommend "3.0-omni" until a task's kolors_version argument overrides
     * it.
     */
    @NotNull
    public OptionGroup kolorsVersionParam;
    /**
     * Checkbox group with id "__isUnLimited"; applyParamsForTask adds it only in image mode when
     * the resolution is not "4k".
     */
    @NotNull
    public OptionGroup unlimitedParam;
    @NotNull
    public OptionGroup keepSoundParam;
    @NotNull
    public OptionGroup audioParam;
    @NotNull
    public OptionGroup multiShotsParam;
    @NotNull
    public OptionGroup storyModeParam;
    /**
     * Maps aspect ratio choice ids to drawable resources, used to give a task's aspect ratio
     * choices their icons.
     */
    @NotNull
    public Map<String, Integer> aspectRatioIcons;
    /**
     * Loaded once in the constructor from the cached switch object under "kl_omni_unlimited_tips".
     */
    @Nullable
    public IdentityLimitDialogConfig unlimitedTips;
    /**
     * Keyed by buildCacheKey and filled by applyParamsForTask; a second list for the same key
     * replaces the first.
     */
    @NotNull
    public HashMap<String, List<OptionGroup>> paramCache;

    public ValmeDexOmniParamsViewModel() {
        // If PatchProxy handles construction, the body is skipped and none of the fields below get
        // assigned.
        if (PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "1")) {
            return;
        }
        this.listModel = new SimpleListViewModel<>(null, 1, null);
        this.imageParamList = new ArrayList<>();
        this.videoParamList = new ArrayList<>();
        this.vipType = "";
        this.durationRange = new Pair<>(2, 9);
        this.indexState = new ObservableValue<>(0);
        this.selectedActions = new LinkedHashMap<>();
        String string = AppContext.getString2(2131832122);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        String string2 = AppContext.getString2(2131831471);
        Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
        ArrayList<Choice> choices = CollectionsKt.arrayListOf(new Choice("video", string), new Choice("image", string2));
        // The mode group starts on "video", so isImageMode is false until a task or a selection
        // sets "image".
        OptionGroup optionGroup = new OptionGroup("omni_custom_type", "", "video", choices);
        // dispatchParamPanelUpdate drops any group with template id "custom", so this selector is
        // never sent to the panel.
        optionGroup.setTemplateId("custom");
        this.customParam = optionGroup;
        String string3 = AppContext.getString2(2131831858);
        Intrinsics.checkNotNullExpressionValue(string3, "string(...)");
        String string4 = AppContext.getString2(2131832120);
        Intrinsics.checkNotNullExpressionValue(string4, "string(...)");
        Choice choice = new Choice("3.0-omni", string4);
        String string5 = AppContext.getString2(2131832123);
        Intrinsics.checkNotNullExpressionValue(string5, "string(...)");
        choice.setDesc(string5);
        Drawable drawable = AppContext.getDrawable(2131232507);
        Choice.UIOptions uIOptions = new Choice.UIOptions(drawable, null);
        // The "3.0-omni" choice is marked checked, matching the group's starting recommend below.
        uIOptions.setChecked(true);
        choice.setUiOptions(uIOptions);
        String string19 = AppContext.getString2(2131832118);
        Intrinsics.checkNotNullExpressionValue(string19, "string(...)");
        Choice choice2 = new Choice("o1", string19);
        String string6 = AppContext.getString2(2131832123);
        Intrinsics.checkNotNullExpressionValue(string6, "string(...)");
        choice2.setDesc(string6);
        choice2.setUiOptions(new Choice.UIOptions(AppContext.getDrawable(2131232506), null));
        ArrayList<Choice> choices2 = CollectionsKt.arrayListOf(choice, choice2);
        this.valmedexVersionParam = new OptionGroup("valmedex_version", string3, "3.0-omni", choices2);
        String string7 = AppContext.getString2(2131831858);
        Intrinsics.checkNotNullExpressionValue(string7, "string(...)");
        String string8 = AppContext.getString2(2131832017);
        Intrinsics.checkNotNullExpressionValue(string8, "string(...)");
        Choice choice3 = new Choice("3.0-omni", string8);
        String string9 = AppContext.getString2(2131832123);
        Intrinsics.checkNotNullExpressionValue(string9, "string(...)");
        choice3.setDesc(string9);
        // Both image version choices allow choosing; that is what lets the kolors version group
        // pass the filter in dispatchParamPanelUpdate, while the video version choices do not set
        // it.
        choice3.setAllowChoose("true");
        Choice.UIOptions uIOptions5 = new Choice.UIOptions(AppContext.getDrawable(2131232507), null);
        uIOptions5.setChecked(true);
        choice3.setUiOptions(uIOptions5);
        String string20 = AppContext.getString2(2131832015);
        Intrinsics.checkNotNullExpressionValue(string20, "string(...)");
        Choice choice4 = new Choice("o1", string20);
        String string10 = AppContext.getString2(2131832123);
        Intrinsics.checkNotNullExpressionValue(string10, "string(...)");
        choice4.setDesc(string10);
        choice4.setAllowChoose("true");
        choice4.setUiOptions(new Choice.UIOptions(AppContext.getDrawable(2131232506), null));
        ArrayList<Choice> choices3 = CollectionsKt.arrayListOf(choice3, choice4);
        this.kolorsVersionParam = new OptionGroup("kolors_version", string7, "3.0-omni", choices3);
        String string11 = AppContext.getString2(2131831647);
        Intrinsics.checkNotNullExpressionValue(string11, "string(...)");
        ArrayList<Choice> choices4 = CollectionsKt.arrayListOf(new Choice("true", string11));
        // Starts with recommend "false" while its single choice id is "true".
        OptionGroup optionGroup2 = new OptionGroup("__isUnLimited", "", "false", choices4);
        optionGroup2.setChooseType("checkbox");
        this.unlimitedParam = optionGroup2;
        ValmedexPrefs valmedexPrefs = ValmedexPrefs.instance;
        // Restored from the create store, defaulting to "false" when nothing is stored; the
        // group's only choice id is also "false".
        String string12 = valmedexPrefs.getCreateStore().getString("keep_original_sound", "false");
        String string13 = AppContext.getString2(2131831887);
        Intrinsics.checkNotNullExpressionValue(string13, "string(...)");
        ArrayList<Choice> choices5 = CollectionsKt.arrayListOf(new Choice("false", string13));
        OptionGroup optionGroup3 = new OptionGroup("keep_original_sound", "", string12, choices5);
        optionGroup3.setChooseType("checkbox");
        this.keepSoundParam = optionGroup3;
        // Restored from the create store, defaulting to "true".
        String string14 = valmedexPrefs.getCreateStore().getString("enable_audio", "true");
        String string15 = AppContext.getString2(2131831868);
        Intrinsics.checkNotNullExpressionValue(string15, "string(...)");
        ArrayList<Choice> choices6 = CollectionsKt.arrayListOf(new Choice("true", string15));
        OptionGroup optionGroup4 = new OptionGroup("enable_audio", "", string14, choices6);
        optionGroup4.setChooseType("checkbox");
        this.audioParam = optionGroup4;
        String string16 = valmedexPrefs.getCreateStore().getString("prefer_multi_shots", "true");
        String string17 = AppContext.getString2(2131831766);
        Intrinsics.checkNotNullExpressionValue(string17, "string(...)");
        ArrayList<Choice> choices7 = CollectionsKt.arrayListOf(new Choice("true", string17));
        OptionGroup optionGroup5 = new OptionGroup("prefer_multi_shots", "", string16, choices7);
        optionGroup5.setChooseType("checkbox");
        this.multiShotsParam = optionGroup5;
        String string18 = AppContext.getString2(2131831777);
        Intrinsics.checkNotNullExpressionValue(string18, "string(...)");
        ArrayList<Choice> choices8 = CollectionsKt.arrayListOf(new Choice("false", string18));
        // Not read from preferences, so story mode starts at "false" on every construction.
        OptionGroup optionGroup6 = new OptionGroup("story_mode", "", "false", choices8);
        optionGroup6.setChooseType("checkbox");
        this.storyModeParam = optionGroup6;
        // Eight ratio ids; applyParamsForTask leaves a choice's options alone when its id is
        // missing here.
        this.aspectRatioIcons = MapsKt.mapOf(TuplesKt.to("1:1", 2131232201), TuplesKt.to("9:16", 2131232207), TuplesKt.to("16:9", 2131232200), TuplesKt.to("21:9", 2131232202), TuplesKt.to("4:3", 2131232206), TuplesKt.to("3:2", 2131232204), TuplesKt.to("2:3", 2131232203), TuplesKt.to("3:4", 2131232205));
        ValmeDexRecycleViewModel.LinearLayoutConfig layoutConfig = new ValmeDexRecycleViewModel.LinearLayoutConfig();
        layoutConfig.setEdgeSpacing(AppContext.dpToPx(16.0f));
        // Edge spacing of 16dp and item spacing of 18dp are converted to pixels before being set.
        layoutConfig.setSpacing(AppContext.dpToPx(18.0f));
        this.listModel.setLayoutConfig(layoutConfig);
        // ParamAction must be registered as an intent type before dispatchParamPanelUpdate can
        // send ParamPanelUpdateAction through dispatchIntent.
        registerIntentType(ParamAction.class);
        initAddition();
        initUnlimitedTips();
        // Both lists start with the shared mode selector followed by their version group, the same
        // order applyParamsForTask rebuilds.
        this.videoParamList.add(this.customParam);
        this.videoParamList.add(this.valmedexVersionParam);
        this.imageParamList.add(this.customParam);
        this.imageParamList.add(this.kolorsVersionParam);
        ArrayList<OptionGroup> arrayList = this.videoParamList;
        OptionGroup[] optionGroupArr = new OptionGroup[6];
        optionGroupArr[0] = this.audioParam;
        optionGroupArr[1] = this.multiShotsParam;
        Choice[] choiceArr = new Choice[2];
        choiceArr[0] = new Choice("std", "720p");
        Choice choice5 = new Choice("pro", "1080p");
        // The 1080p choice is tagged "vip" and carries the badge drawable as the second UIOptions
        // argument, while 720p has none.
        choice5.setVipType(CollectionsKt.arrayListOf("vip"));
        Drawable drawable2 = AppContext.getDrawable(2131232774);
        choice5.setUiOptions(new Choice.UIOptions(null, drawable2));
        choiceArr[1] = choice5;
        optionGroupArr[2] = createParam("model_mode", 2131828537, "pro", CollectionsKt.listOf(choiceArr));
        // Eight choices from "3" to "10" with default "5"; the duration scan in applyParamsForTask
        // would turn these into a range of (3, 10).
        optionGroupArr[3] = createParam("duration", 2131828535, "5", CollectionsKt.listOf(new Choice("3", "3s"), new Choice("4", "4s"), new Choice("5", "5s"), new Choice("6", "6s"), new Choice("7", "7s"), new Choice("8", "8s"), new Choice("9", "9s"), new Choice("10", "10s")));
        Choice[] choiceArr2 = new Choice[3];
        Choice choice6 = new Choice("9:16", "9:16");
        Drawable drawable3 = AppContext.getDrawable(2131232207);
        Choice.UIOptions uIOptions2 = new Choice.UIOptions(drawable3, null);
        uIOptions2.setEnabled(true);
        choice6.setUiOptions(uIOptions2);
        choiceArr2[0] = choice6;
        Choice choice7 = new Choice("1:1", "1:1");
        Drawable drawable4 = AppContext.getDrawable(2131232201);
        Choice.UIOptions uIOptions3 = new Choice.UIOptions(drawable4, null);
        uIOptions3.setEnabled(true);
        choice7.setUiOptions(uIOptions3);
        choiceArr2[1] = choice7;
        Choice choice8 = new Choice("16:9", "16:9");
        Drawable drawable5 = AppContext.getDrawable(2131232200);
        Choice.UIOptions uIOptions4 = new Choice.UIOptions(drawable5, null);
        uIOptions4.setEnabled(true);
        choice8.setUiOptions(uIOptions4);
        choiceArr2[2] = choice8;
        optionGroupArr[4] = createParam("aspect_ratio", 2131847065, "9:16", CollectionsKt.listOf(choiceArr2));
        Choice[] choiceArr3 = new Choice[4];
        choiceArr3[0] = new Choice("1", "1");
        Choice choice9 = new Choice("2", "2");
        choice9.setVipType(CollectionsKt.arrayListOf("vip"));
        Drawable drawable6 = AppContext.getDrawable(2131232774);
        choice9.setUiOptions(new Choice.UIOptions(null, drawable6));
        choiceArr3[1] = choice9;
        Choice choice10 = new Choice("3", "3");
        choice10.setVipType(CollectionsKt.arrayListOf("vip"));
        Drawable drawable7 = AppContext.getDrawable(2131232774);
        choice10.setUiOptions(new Choice.UIOptions(null, drawable7));
        choiceArr3[2] = choice10;
        Choice choice11 = new Choice("4", "4");
        choice11.setVipType(CollectionsKt.arrayListOf("vip"));
        Drawable drawable8 = AppContext.getDrawable(2131232774);
        choice11.setUiOptions(new Choice.UIOptions(null, drawable8));
        choiceArr3[3] = choice11;
        // Image counts 2 to 4 are tagged "vip" with the badge; only 1 is untagged.
        optionGroupArr[5] = createParam("imageCount", 2131825408, "1", CollectionsKt.listOf(choiceArr3));
        arrayList.addAll(CollectionsKt.listOf(optionGroupArr));
        ArrayList<OptionGroup> arrayList2 = this.imageParamList;
        OptionGroup[] optionGroupArr2 = new OptionGroup[4];
        optionGroupArr2[0] = this.storyModeParam;
        String string21 = AppContext.getString2(2131831488);
        Intrinsics.checkNotNullExpressionValue(string21, "string(...)");
        String string22 = AppContext.getString2(2131831489);
        Intrinsics.checkNotNullExpressionValue(string22, "string(...)");
        // Image resolution offers "1k" and "2k", defaulting to "2k"; a task argument of "4k" is
        // what later hides the unlimited checkbox.
        optionGroupArr2[1] = createParam("img_resolution", 2131828537, "2k", CollectionsKt.listOf(new Choice("1k", string21), new Choice("2k", string22)));
        optionGroupArr2[2] = createParam("aspect_ratio", 2131829946, "9:16", CollectionsKt.listOf(new Choice("9:16", "9:16"), new Choice("2:3", "2:3"), new Choice("3:4", "3:4"), new Choice("1:1", "1:1"), new Choice("4:3", "4:3"), new Choice("3:2", "3:2"), new Choice("16:9", "16:9"), new Choice("21:9", "21:9")));
        optionGroupArr2[3] = createParam("imageCount", 2131825408, "1", CollectionsKt.listOf(new Choice("1", "1"), new Choice("2", "2"), new Choice("3", "3"), new Choice("4", "4"), new Choice("5", "5"), new Choice("6", "6"), new Choice("7", "7"), new Choice("8", "8"), new Choice("9", "9")));
        arrayList2.addAll(CollectionsKt.listOf(optionGroupArr2));
        // Starts the remote requests; their results arrive later on the main thread.
        fetchRemoteConfig();
        this.paramCache = new HashMap<>();
    }

    @NotNull
    public final ObservableValue<Integer> getIndexState() {
        return this.indexState;
    }

    public final void notifyParamsChanged() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "31")) {
            return;
        }
        // Any change to fields the list reads needs this call for the view to redraw, as the vip
        // callback does.
        this.listModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
    }

    /** Returns the kolors omni addition with a non-empty text, only while the image mode is selected. */
    @Nullable
    public final VersionAddition findOmniAddition() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniParamsViewModel.class, "22");
        if (apply != PatchProxyResult.class) {
            return (VersionAddition) apply;
        }
        // Outside image mode the containers are not searched and the result is null.
        boolean isImageMode = isImageMode();
        VersionAddition found = null;
        if (isImageMode) {
            ValmeDexSupportVersionData valmeDexSupportVersionData = this.additionContainer;
            if (valmeDexSupportVersionData != null) {
                Iterable<VersionAddition> addition = valmeDexSupportVersionData.getAddition();
                if (addition != null) {
                    for (VersionAddition versionAddition : addition) {
                        boolean z = false;
                        // The first addition with type "kolors", version "3.0-omni" and a
                        // non-null, non-empty text wins; a matching one with empty text is
                        // skipped.
                        if (Intrinsics.areEqual(versionAddition.getType(), "kolors") && Intrinsics.areEqual(versionAddition.getVersion(), "3.0-omni")) {
                            CharSequence additionText = versionAddition.getAdditionText();
                            z = additionText != null && additionText.length() != 0;
                        }
                        if (z) {
                            found = versionAddition;
                            break;
                        }
                    }
                    return found;
                }
            }
        }
        return found;
    }

    public final boolean isO1ImageFreeAvailable() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniParamsViewModel.class, "15");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        MembershipResponse.MembershipInfo membershipInfo = this.userInfo;
        // Comparing against Boolean.TRUE makes a null flag count as false.
        return membershipInfo != null ? Intrinsics.areEqual(membershipInfo.getUserO1ImageFreeAvailable(), Boolean.TRUE) : false;
    }

    public final boolean isImageMode() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniParamsViewModel.class, "24");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        // Only the exact text "image" means image mode; any other recommend, null included, counts
        // as video.
        return Intrinsics.areEqual(this.customParam.getRecommend(), "image");
    }

    public final boolean hasVipType() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniParamsViewModel.class, "17");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        // Uses the vipType stored by fetchVipInfo, so before that it checks the empty string.
        return VipTextStyler.INSTANCE.isVipType(this.vipType);
    }

    private void initUnlimitedTips() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "3")) {
            return;
        }
        this.unlimitedTips = (IdentityLimitDialogConfig) ValmeDexSwitchManager.INSTANCE.readCachedObject(IdentityLimitDialogConfig.class, "kl_omni_unlimited_tips", false);
    }

    private void initAddition() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "33")) {
            return;
        }
        // The intent type is registered before its handler is bound, so KeyedAddition intents
        // reach AdditionChangeHandler.
        registerIntentType(KeyedAddition.class);
        onAction(KeyedAddition.class, new AdditionChangeHandler(this));
    }

    public final void fetchVipInfo() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "26")) {
            return;
        }
        KeyValueStore kvStore = KeyValueStore.instance;
        // When nothing is stored the type becomes "", which then goes through the vip check below.
        String string2 = kvStore.getString("valmedex_vip_type", "");
        this.vipType = string2;
        // A stored vip type clears vipInfo and skips the ticket request altogether.
        if (VipTextStyler.INSTANCE.isVipType(string2)) {
            this.vipInfo = null;
            return;
        }
        // The ticket request runs on the io scheduler, goes through ResponseMapper and is
        // delivered on the main thread; errors go to IgnoreErrorConsumer, leaving vipInfo as it
        // was.
        Disposable subscribe = ValmeDexApiFactory.getService().getAccountTicketDetail().subscribeOn(Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                AccountTicketWrapper ticketWrapper = (AccountTicketWrapper) obj;
                // A status other than 200 keeps the previous vipInfo and skips the redraw.
                if (PatchProxy.applyVoidOneRefs(ticketWrapper, this, getClass(), "1") || ticketWrapper.getStatus() != 200) {
                    return;
                }
                ValmeDexOmniParamsViewModel.this.vipInfo = ticketWrapper.getData();
                ValmeDexOmniParamsViewModel.this.notifyParamsChanged();
            }
        }, IgnoreErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        // The subscription is registered through addDisposable rather than dropped.
        addDisposable(subscribe);
    }

    /** True when the running purchase activity covers the user's vip type, or the free o1 image quota is left. */
    public final boolean canUseImagePurchase() {
        Object apply = PatchProxy.apply(this, ValmeDexOmniParamsViewModel.class, "19");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        ActivityRewardData activityRewardData = this.activityInfo;
        boolean coveredByActivity = false;
        if (activityRewardData != null) {
            Iterable<ActivityReward> activityList = activityRewardData.getActivityList();
            if (activityList != null) {
                Iterator<ActivityReward> it2 = activityList.iterator();
                ActivityReward activityReward;
                while (true) {
                    if (!it2.hasNext()) {
                        activityReward = null;
                        break;
                    }
                    activityReward = it2.next();
                    Integer status;
                    // The loop stops at the first activity named "omni_image_purchase_activity"
                    // whose status is 2; later matches are never looked at.
                    if (Intrinsics.areEqual(activityReward.getName(), "omni_image_purchase_activity") && (status = activityReward.getStatus()) != null && status.intValue() == 2) {
                        break;
                    }
                }
                List<SupportModelVersion> supportModelVersion;
                SupportModelVersion firstVersion;
                List<String> membershipType;
                // Only the first support version is consulted; for example vipType "vip" with
                // membership types ["vip", "svip"] covers, while an empty version list does not.
                if (activityReward != null && (supportModelVersion = activityReward.getSupportModelVersion()) != null
                        && (firstVersion = CollectionsKt.getOrNull(supportModelVersion, 0)) != null
                        && (membershipType = firstVersion.getMembershipType()) != null && membershipType.contains(this.vipType)) {
                    coveredByActivity = true;
                }
            }
        }
        // When the activity does not cover the user, the free o1 image quota is the only remaining
        // way to return true.
        if (!coveredByActivity && !isO1ImageFreeAvailable()) {
            return false;
        }
        return true;
    }

    public final void fetchRemoteConfig() {
        if (PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "25")) {
            return;
        }
        // Three separate requests start here, each behind its own PatchProxy check, so a patched
        // one does not stop the others.
        fetchVipInfo();
        if (!PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "27")) {
            // ActivityRewardSubscriber receives the mapped reward list on the main thread;
            // failures are ignored.
            Disposable subscribe = ValmeDexApiFactory.getService().getRewardActivityList().subscribeOn(Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityRewardSubscriber(this), IgnoreErrorConsumer.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
            addDisposable(subscribe);
        }
        if (!PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "28")) {
            // zip emits only once both membership info and version config have produced a value.
            // An error from either goes to IgnoreErrorConsumer.
            Disposable subscribe2 = Observable.zip(ValmeDexApiFactory.getService().getUserInfo().subscribeOn(Schedulers.io()).map(new ResponseMapper<>()), ValmeDexApiFactory.getService().getSupportedVersion().subscribeOn(Schedulers.io()).map(new ResponseMapper<>()), MembershipConfigZipper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new MembershipConfigSubscriber(this), IgnoreErrorConsumer.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(subscribe2, "subscribe(...)");
            addDisposable(subscribe2);
        }
    }

    /**
     * Sent to the panel's model when the shown params must be drawn again.
     */
    public static final class PanelEvent {
    }

    /**
     * Redraws the list, as notifyParamsChanged does.
     */
    public final void onParamsEvent() {
        // Carries no PatchProxy check of its own; the one inside notifyParamsChanged still
        // applies.
        notifyParamsChanged();
    }

    /** Actions the params panel dispatches. */
    public abstract static class ParamAction {
        public ParamAction() {
        }

        /**
         * Subclasses call this with null through super(null).
         */
        public ParamAction(DefaultConstructorMarker marker) {
        }

        public static final class ParamPanelUpdateAction extends ParamAction {
            @NotNull
            public final String type;
            @NotNull
            public final List<OptionGroup> paramList;
            @Nullable
            public final List<String> deleteList;

            /**
             * deleteList holds group ids the panel should remove; onTaskSelected passes null.
             */
            public ParamPanelUpdateAction(@NotNull String type, @NotNull List<OptionGroup> paramList, @Nullable List<String> list) {
                super(null);
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(paramList, "paramList");
                this.type = type;
                this.paramList = paramList;
                this.deleteList = list;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ParamPanelUpdateAction.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return (Boolean) applyOneRefs;
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ParamPanelUpdateAction)) {
                    return false;
                }
                ParamPanelUpdateAction other = (ParamPanelUpdateAction) obj;
                // Value equality over all three fields, with Intrinsics.areEqual treating two null
                // delete lists as equal.
                if (!Intrinsics.areEqual(this.type, other.type)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.paramList, other.paramList)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.deleteList, other.deleteList)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, ParamPanelUpdateAction.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // The standard 31 multiplier fold; with a null deleteList the result is (typeHash
                // * 31 + listHash) * 31 + 0.
                int hashCode = ((this.type.hashCode() * 31) + this.paramList.hashCode()) * 31;
                List<String> list = this.deleteList;
                return hashCode + (list != null ? list.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, ParamPanelUpdateAction.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "ParamPanelUpdateAction(type=" + this.type + ", paramList=" + this.paramList + ", deleteList=" + this.deleteList + ')';
            }
        }

        public static final class ParamsSelectedAction extends ParamAction {
            @NotNull
            public final String name;
            @NotNull
            public final String value;
            @NotNull
            public final String showName;

            @NotNull
            public final String getName() {
                return this.name;
            }

            @NotNull
            public final String getValue() {
                return this.value;
            }

            /** Maps checkbox values to "open"/"close", other values unchanged. */
            @NotNull
            public final String getDisplayValue() {
                Object apply = PatchProxy.apply(this, ParamsSelectedAction.class, "1");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                String str = this.value;
                // For example value "true" shows "open", "false" shows "close", and "9:16" comes
                // back unchanged.
                return Intrinsics.areEqual(str, "true") ? "open" : Intrinsics.areEqual(str, "false") ? "close" : str;
            }

            public ParamsSelectedAction(@NotNull String name, @NotNull String value, @NotNull String showName) {
                super(null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(value, "value");
                Intrinsics.checkNotNullParameter(showName, "showName");
                this.name = name;
                this.value = value;
                this.showName = showName;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ParamsSelectedAction.class, "6");
                if (applyOneRefs != PatchProxyResult.class) {
                    return (Boolean) applyOneRefs;
                }
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ParamsSelectedAction)) {
                    return false;
                }
                ParamsSelectedAction other = (ParamsSelectedAction) obj;
                if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.showName, other.showName)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, ParamsSelectedAction.class, "5");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // Folds name, value and showName with multiplier 31 in that order.
                return (((this.name.hashCode() * 31) + this.value.hashCode()) * 31) + this.showName.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, ParamsSelectedAction.class, "4");
                return apply != PatchProxyResult.class ? (String) apply : "ParamsSelectedAction(name=" + this.name + ", value=" + this.value + ", showName=" + this.showName + ')';
            }
        }
    }

    public final void onTaskSelected(@NotNull ValmeDexTaskInfo taskInfo) {
        if (PatchProxy.applyVoidOneRefs(taskInfo, this, ValmeDexOmniParamsViewModel.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        // The mode comes from isAIVideo, and the list shown is whatever applyParamsForTask last
        // stored for that mode, or the constructor defaults.
        if (taskInfo.isAIVideo()) {
            this.customParam.setRecommend("video");
            this.listModel.setDataList(this.videoParamList);
        } else {
            this.customParam.setRecommend("image");
            this.listModel.setDataList(this.imageParamList);
        }
        // A null delete list tells the panel there is nothing to remove.
        dispatchParamPanelUpdate(null);
    }

    /**
     * The key is the task type followed directly by the version argument value, with no separator.
     * The version argument is valmedex_version for video and kolors_version otherwise. When that
     * argument is missing, StringBuilder appends "null". For example, version "o1" gives the type
     * text followed by "o1".
     */
    public final String buildCacheKey(ValmeDexTaskInfo valmeDexTaskInfo) {
        Object obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(valmeDexTaskInfo, this, ValmeDexOmniParamsViewModel.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(valmeDexTaskInfo.getType());
        Iterable<ValmeDexArgument> arguments = valmeDexTaskInfo.getArguments();
        ValmeDexArgument valmeDexArgument = null;
        if (arguments != null) {
            Iterator<ValmeDexArgument> it2 = arguments.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                // The wanted argument name is chosen per task, and the first argument with that
                // name ends the search.
                if (Intrinsics.areEqual(((ValmeDexArgument) obj).getName(), valmeDexTaskInfo.isAIVideo() ? "valmedex_version" : "kolors_version")) {
                    break;
                }
            }
            valmeDexArgument = (ValmeDexArgument) obj;
        }
        // When arguments are null or no name matches, the value appended is null.
        sb.append(valmeDexArgument != null ? valmeDexArgument.getValue() : null);
        return sb.toString();
    }

    /** Sends the selectable, non-custom params and the params to remove to the panel. */
    public final void dispatchParamPanelUpdate(List<String> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, ValmeDexOmniParamsViewModel.class, "11")) {
            return;
        }
        ArrayList<OptionGroup> arrayList = new ArrayList<>();
        Iterator<ValueWrapper<OptionGroup>> it2 = this.listModel.getDataList().iterator();
        while (true) {
            boolean z = false;
            if (!it2.hasNext()) {
                break;
            }
            OptionGroup value = it2.next().getValue();
            if (value != null) {
                // The group qualifies when any of its choices has allowChoose "true"; with the
                // constructor groups only the image version group does.
                Iterator<Choice> it3 = value.getChoices().iterator();
                Choice allowedChoice;
                while (true) {
                    if (!it3.hasNext()) {
                        allowedChoice = null;
                        break;
                    }
                    allowedChoice = it3.next();
                    if (Intrinsics.areEqual(allowedChoice.getAllowChoose(), "true")) {
                        break;
                    }
                }
                boolean hasAllowedChoice = allowedChoice != null;
                if (!Intrinsics.areEqual(value.getTemplateId(), "custom") && hasAllowedChoice) {
                    z = true;
                }
                if (z) {
                    arrayList.add(value);
                }
            }
        }
        // The update carries the current mode text as its type.
        dispatchIntent(new ParamAction.ParamPanelUpdateAction(this.customParam.getRecommend(), arrayList, list));
    }

    public final void updateRecommend(@NotNull String name, @NotNull String value) {
        if (PatchProxy.applyVoidTwoRefs(name, value, this, ValmeDexOmniParamsViewModel.class, "10")) {
            return;
        }
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // Every group with the given id is updated, so duplicate ids all change; no match still
        // causes a redraw.
        Iterator<ValueWrapper<OptionGroup>> it2 = this.listModel.getDataList().iterator();
        while (it2.hasNext()) {
            OptionGroup value2 = it2.next().getValue();
            if (value2 != null && Intrinsics.areEqual(value2.getId(), name)) {
                value2.setRecommend(value);
            }
        }
        this.listModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
    }

    public final void applyParamsForTask(@NotNull ValmeDexTaskInfo taskInfo, @NotNull List<OptionGroup> list) {
        Object obj;
        if (PatchProxy.applyVoidTwoRefs(taskInfo, list, this, ValmeDexOmniParamsViewModel.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        Intrinsics.checkNotNullParameter(list, "list");
        // The cache is written first, so it holds the caller's list even though later steps change
        // its choices' UI options.
        this.paramCache.put(buildCacheKey(taskInfo), list);
        // The first list collects ids for the panel to remove; the second is the new list to show.
        ArrayList<String> arrayList = new ArrayList<>();
        String str = "image";
        if (taskInfo.isAIVideo()) {
            str = "video";
        }
        ArrayList arrayList2 = new ArrayList();
        this.customParam.setRecommend(str);
        arrayList2.add(this.customParam);
        if (Intrinsics.areEqual(str, "video")) {
            OptionGroup optionGroup = this.valmedexVersionParam;
            applyArgumentValue(taskInfo, optionGroup, "valmedex_version");
            arrayList2.add(optionGroup);
            // For omni3 tasks, a video input shows the keep-sound checkbox and removes
            // enable_audio, otherwise the reverse; multi shots is always shown.
            if (taskInfo.isOmni3()) {
                Iterable<ValmeDexTaskInput> inputs = taskInfo.getInputs();
                if (inputs != null) {
                    Iterator<ValmeDexTaskInput> it2 = inputs.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        if (((ValmeDexTaskInput) obj).isVideo()) {
                            break;
                        }
                    }
                } else {
                    obj = null;
                }
                if (obj != null) {
                    OptionGroup optionGroup2 = this.keepSoundParam;
                    applyArgumentValue(taskInfo, optionGroup2, "keep_original_sound");
                    arrayList2.add(optionGroup2);
                    arrayList.add("enable_audio");
                } else {
                    OptionGroup optionGroup3 = this.audioParam;
                    applyArgumentValue(taskInfo, optionGroup3, "enable_audio");
                    arrayList2.add(optionGroup3);
                    arrayList.add("keep_original_sound");
                }
                OptionGroup optionGroup4 = this.multiShotsParam;
                applyArgumentValue(taskInfo, optionGroup4, "prefer_multi_shots");
                arrayList2.add(optionGroup4);
            } else {
                arrayList.add("prefer_multi_shots");
                Iterable<ValmeDexTaskInput> inputs2 = taskInfo.getInputs();
                if (inputs2 != null) {
                    Iterator<ValmeDexTaskInput> it3 = inputs2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it3.next();
                        if (((ValmeDexTaskInput) obj).isVideo()) {
                            break;
                        }
                    }
                } else {
                    obj = null;
                }
                if (obj != null) {
                    OptionGroup optionGroup5 = this.keepSoundParam;
                    applyArgumentValue(taskInfo, optionGroup5, "keep_original_sound");
                    arrayList2.add(optionGroup5);
                } else {
                    arrayList.add("keep_original_sound");
                }
            }
        } else {
            OptionGroup optionGroup6 = this.kolorsVersionParam;
            applyArgumentValue(taskInfo, optionGroup6, "kolors_version");
            arrayList2.add(optionGroup6);
            // Whether story mode is offered for an omni image task, driven by a remote switch
            OmniUtil omniUtil = OmniUtil.INSTANCE;
            Objects.requireNonNull(omniUtil);
            // A PatchProxy result on OmniUtil replaces the story mode decision below.
            Object applyOneRefs = PatchProxy.applyOneRefs(taskInfo, omniUtil, OmniUtil.class, "34");
            boolean showStoryMode;
            if (applyOneRefs != PatchProxyResult.class) {
                showStoryMode = (Boolean) applyOneRefs;
            } else {
                showStoryMode = false;
                Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
                if (taskInfo.isAIImage()) {
                    Iterable<ValmeDexArgument> arguments = taskInfo.getArguments();
                    String kolorsVersion = null;
                    if (arguments != null) {
                        Iterator<ValmeDexArgument> it4 = arguments.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it4.next();
                            if (Intrinsics.areEqual(((ValmeDexArgument) obj).getName(), "kolors_version")) {
                                break;
                            }
                        }
                        ValmeDexArgument valmeDexArgument = (ValmeDexArgument) obj;
                        if (valmeDexArgument != null) {
                            kolorsVersion = valmeDexArgument.getValue();
                        }
                    }
                    if (Intrinsics.areEqual(kolorsVersion, "3.0-omni")) {
                        // Story mode needs an AI image task at kolors_version "3.0-omni"; the
                        // switch value "show" shows it, "hide" or no value hides it, "onlyImage"
                        // needs at least one input, "onlyText" needs none, and any other value
                        // hides it.
                        String mode = ValmeDexSwitchManager.INSTANCE.getString("omni_image_story_mdoeomni", "hide");
                        if (Intrinsics.areEqual(mode, "show")) {
                            showStoryMode = true;
                        } else if (!Intrinsics.areEqual(mode, "hide")) {
                            ArrayList<ValmeDexTaskInput> inputs3 = taskInfo.getInputs();
                            int inputCount = inputs3 != null ? inputs3.size() : 0;
                            if (Intrinsics.areEqual(mode, "onlyImage")) {
                                showStoryMode = inputCount > 0;
                            } else if (Intrinsics.areEqual(mode, "onlyText")) {
                                showStoryMode = inputCount == 0;
                            }
                        }
                    }
                }
            }
            if (showStoryMode) {
                OptionGroup optionGroup7 = this.storyModeParam;
                applyArgumentValue(taskInfo, optionGroup7, "story_mode");
                arrayList2.add(optionGroup7);
            } else {
                arrayList.add("story_mode");
            }
            // Image mode always asks the panel to drop prefer_multi_shots.
            arrayList.add("prefer_multi_shots");
        }
        Iterator<OptionGroup> it5 = list.iterator();
        while (true) {
            if (!it5.hasNext()) {
                obj = null;
                break;
            }
            obj = it5.next();
            // Only the first group with id "aspect_ratio" in the caller's list gets icons from
            // aspectRatioIcons.
            if (Intrinsics.areEqual(((OptionGroup) obj).getId(), "aspect_ratio")) {
                break;
            }
        }
        OptionGroup optionGroup8 = (OptionGroup) obj;
        if (optionGroup8 != null) {
            for (Choice choice : optionGroup8.getChoices()) {
                Integer num = this.aspectRatioIcons.get(choice.getId());
                if (num != null) {
                    int intValue = num.intValue();
                    // A new UIOptions replaces whatever the choice had, with the icon as its first
                    // argument.
                    Choice.UIOptions uIOptions = new Choice.UIOptions(AppContext.getDrawable(intValue), null);
                    uIOptions.setEnabled(true);
                    choice.setUiOptions(uIOptions);
                }
            }
        }
        // Every choice with a vip type gets the vip badge
        Iterator<OptionGroup> it7 = list.iterator();
        while (it7.hasNext()) {
            for (Choice choice2 : it7.next().getChoices()) {
                Iterable<String> vipTypes = choice2.getVipType();
                String vipName;
                if (vipTypes != null) {
                    Iterator<String> it9 = vipTypes.iterator();
                    while (true) {
                        if (!it9.hasNext()) {
                            vipName = null;
                            break;
                        }
                        vipName = it9.next();
                        // The match is case-sensitive and by substring, so a type such as "svip"
                        // also counts.
                        if (StringsKt.contains(vipName, "vip", false)) {
                            break;
                        }
                    }
                } else {
                    vipName = null;
                }
                if (vipName != null) {
                    // This replaces the whole UIOptions, so a vip aspect ratio choice loses the
                    // icon set just above.
                    choice2.setUiOptions(new Choice.UIOptions(null, AppContext.getDrawable(2131232774)));
                }
            }
        }
        // The caller's groups follow the built ones, after the mode selector and toggles.
        arrayList2.addAll(list);
        // For example an image task with img_resolution "2k" gets the unlimited checkbox, while
        // "4k" or any video task lists "__isUnLimited" for removal.
        if (Intrinsics.areEqual(str, "image") && !Intrinsics.areEqual(taskInfo.argValue("img_resolution"), "4k")) {
            arrayList2.add(this.unlimitedParam);
        } else {
            arrayList.add("__isUnLimited");
        }
        this.listModel.setDataList(arrayList2);
        // Storing the built list back lets a later onTaskSelected for the same mode show it again.
        if (Intrinsics.areEqual(str, "video")) {
            this.videoParamList.clear();
            this.videoParamList.addAll(arrayList2);
        } else {
            this.imageParamList.clear();
            this.imageParamList.addAll(arrayList2);
        }
        dispatchParamPanelUpdate(arrayList);
        // Track the shortest and longest selectable duration
        if (!PatchProxy.applyVoid(this, ValmeDexOmniParamsViewModel.class, "9")) {
            // Every duration group is scanned, so when several exist the last one with a numeric
            // id sets the range.
            for (OptionGroup optionGroup9 : this.listModel.getValueList()) {
                if (Intrinsics.areEqual(optionGroup9.getId(), "duration")) {
                    Iterator<Choice> it11 = optionGroup9.getChoices().iterator();
                    int minDuration = Integer.MAX_VALUE;
                    int maxDuration = Integer.MIN_VALUE;
                    while (it11.hasNext()) {
                        Integer parseIntOrNull = StringsKt.toIntOrNull(it11.next().getId());
                        if (parseIntOrNull != null) {
                            int intValue2 = parseIntOrNull.intValue();
                            if (intValue2 < minDuration) {
                                minDuration = intValue2;
                            }
                            if (intValue2 > maxDuration) {
                                maxDuration = intValue2;
                            }
                        }
                    }
                    // The range changes only if some id parsed; for example ids "3", "5" and "10s"
                    // give (3, 5), since "10s" is not a number.
                    if (minDuration != Integer.MAX_VALUE && maxDuration != Integer.MIN_VALUE) {
                        this.durationRange = new Pair<>(minDuration, maxDuration);
                    }
                }
            }
        }
    }

    /**
     * Copies the value of the first argument named argumentName into the group's recommend.
     */
    public final void applyArgumentValue(ValmeDexTaskInfo valmeDexTaskInfo, OptionGroup optionGroup, String argumentName) {
        // Gets the value of the first argument named argumentName and stores it as the group's
        // recommend.
        if (PatchProxy.applyVoidThreeRefs(valmeDexTaskInfo, optionGroup, argumentName, this, ValmeDexOmniParamsViewModel.class, "5")) {
            return;
        }
        Iterable<ValmeDexArgument> arguments = valmeDexTaskInfo.getArguments();
        if (arguments != null) {
            Iterator<ValmeDexArgument> it2 = arguments.iterator();
            ValmeDexArgument valmeDexArgument;
            while (true) {
                if (!it2.hasNext()) {
                    valmeDexArgument = null;
                    break;
                }
                valmeDexArgument = it2.next();
                if (Intrinsics.areEqual(valmeDexArgument.getName(), argumentName)) {
                    break;
                }
            }
            // A missing argument, or null arguments, leaves the group's current recommend as it
            // was.
            if (valmeDexArgument != null) {
                optionGroup.setRecommend(valmeDexArgument.getValue());
            }
        }
    }

    /**
     * Builds a group titled from string resource titleRes, whose default choice id is defaultChoiceId.
     */
    public final OptionGroup createParam(String groupId, int titleRes, String defaultChoiceId, List<Choice> choices) {
        // Builds a group whose title comes from string resource titleRes and whose default choice
        // id is defaultChoiceId; PatchProxy is consulted only when isSupport reports the class.
        if (PatchProxy.isSupport(ValmeDexOmniParamsViewModel.class)) {
            Object applyFourRefs = PatchProxy.applyFourRefs(groupId, titleRes, defaultChoiceId, choices, this, ValmeDexOmniParamsViewModel.class, "2");
            if (applyFourRefs != PatchProxyResult.class) {
                return (OptionGroup) applyFourRefs;
            }
        }
        String string = AppContext.getString2(titleRes);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        // The group gets its own new ArrayList filled from choices, so later changes to the
        // group's choice list do not write into the passed list.
        OptionGroup optionGroup = new OptionGroup(groupId, string, defaultChoiceId, new ArrayList<>());
        optionGroup.getChoices().addAll(choices);
        return optionGroup;
    }

    /**
     * Pairs a text key with a version addition that may be null; instances are handled by the
     * AdditionChangeHandler that initAddition binds.
     */
    public static final class KeyedAddition {
        @NotNull
        public final String key;
        @Nullable
        public final VersionAddition addition;

        @Nullable
        public final VersionAddition getAddition() {
            return this.addition;
        }

        public KeyedAddition(@NotNull String key, @Nullable VersionAddition versionAddition) {
            Intrinsics.checkNotNullParameter(key, "key");
            this.key = key;
            this.addition = versionAddition;
        }
    }

    public static final class Companion {
    }
}
