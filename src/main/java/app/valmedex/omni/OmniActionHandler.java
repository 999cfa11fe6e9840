/*
 * Turns each editor state event from the omni editor into changes on an OmniEditViewModel: panel
 * visibility, edits to its task info, price and parameter refreshes, analytics actions, an asset
 * picker launch, or a route to a preview page. The class is a one-argument function whose invoke
 * casts the argument to EditorState and branches on its subtype, with InputFocusChanged as the
 * last accepted case and a NoWhenBranchMatchedException for anything else. State shared across
 * calls lives on the view model, mainly its taskInfo, plus the captured IntRef that records the
 * animating editor height. Branches that edit taskInfo change it first and then call syncTaskInfo
 * before refreshParams or refreshPrice.
 */
package app.valmedex.omni;

import android.app.Activity;
import android.graphics.Point;

import androidx.lifecycle.MutableLiveData;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import album.bridge.params.CustomLimitCount;
import album.bridge.params.ImageFileLimit;
import album.bridge.params.SelectAssetParams;
import album.bridge.params.VideoFileLimit;

import airesponse.VideoDuration;

import app.exception.AppContext;
import app.feed.TextStyler;
import json.JsonSerializer;
import app.valmedex.api2.ValmedexApiFactory;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import network.ResponseMapper;
import app.prefs2.ValmedexPrefs;
import app.router3.KrouterDispatcher;
import route.RouteRequest;
import schedulers.AppSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import valmedex.create.skill.OmniMaterialItem;

import valmedex.model.CallbackPayloadResource;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexCallbackPayloadItem;
import valmedex.model.ValmeDexTaskInput;

import valmedex.omni.editor.AssetPickCallback;
import valmedex.omni.editor.EditorState;
import valmedex.omni.editor.OmniAssetUtil;
import valmedex.omni.editor.OmniInputUtilKt;
import valmedex.omni.editor.OmniUtil;

import app.animation5.ErrorConsumer;
import app.animation5.OmniPickEvents;
import app.animation5.SearchResponseConsumer;

import valmedex.picker.ValmeDexPickerLauncher;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback that receives EditorState values and applies them to one view model and one shared
 * height holder, both fixed at construction.
 */
public final class OmniActionHandler implements Function1 {
    /**
     * View model whose panels (list, asset, param, input, footer) and taskInfo every branch reads
     * or writes.
     */
    public final OmniEditViewModel viewModel;
    /**
     * Shared holder that is set to the editor height while it animates and cleared to 0 once
     * expanded, so code holding the same IntRef can read the latest height.
     */
    public final Ref.IntRef paddingBottom;

    /**
     * Both references are stored as given; nothing is copied, so writes to the IntRef are visible
     * to whoever passed it in.
     */
    public OmniActionHandler(OmniEditViewModel omniEditViewModel, Ref.IntRef elementRef) {
        this.viewModel = omniEditViewModel;
        this.paddingBottom = elementRef;
    }

    /**
     * Returns Unit after handling the state, or whatever the proxy call returns when it
     * intercepts; any Throwable from the body is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            OmniEditViewModel omniEditViewModel = this.viewModel;
            Ref.IntRef elementRef = this.paddingBottom;
            // A ClassCastException here is caught below and rethrown as is, so the caller must
            // only pass EditorState values.
            EditorState editorState = (EditorState) obj;
            // Any return value other than the PatchProxyResult.class marker is used as the result
            // and the whole dispatch below is skipped.
            Object proxyResult = PatchProxy.applyThreeRefsWithListener(omniEditViewModel, elementRef, editorState, null,
                    OmniEditViewModel.class, "53");
            Unit result;
            if (proxyResult != PatchProxyResult.class) {
                result = (Unit) proxyResult;
            } else {
                // Hiding the editor brings the list back and closes the asset panel.
                if (editorState instanceof EditorState.Hidden) {
                    omniEditViewModel.listViewModel.setVisible(true);
                    omniEditViewModel.assetViewModel.setVisible(false);
                } else if (editorState instanceof EditorState.HeightAnimating) {
                    // Example: if dpToPx(48) gives 96 and the height is 300, the param panel's
                    // index state becomes 396 and the asset panel's selected index becomes 300.
                    MutableLiveData bottomMargin = omniEditViewModel.paramViewModel.getIndexState();
                    EditorState.HeightAnimating heightAnimating = (EditorState.HeightAnimating) editorState;
                    bottomMargin.setValue(heightAnimating.getHeight() + AppContext.dpToPx(48.0F));
                    omniEditViewModel.assetViewModel.getSelectedIndex().setValue(heightAnimating.getHeight());
                    omniEditViewModel.paramViewModel.setVisible(false);
                    // Edit mode is switched on while the height animates and off again in the
                    // Expanded branch.
                    omniEditViewModel.isEditMode = true;
                    omniEditViewModel.inputViewModel.setSelectedIndex(omniEditViewModel.maxCount);
                    // Expanded resets this to 0, so a non-zero value means the editor is still
                    // animating.
                    elementRef.element = heightAnimating.getHeight();
                } else if (editorState instanceof EditorState.Expanded) {
                    omniEditViewModel.isEditMode = false;
                    elementRef.element = 0;
                } else if (editorState instanceof EditorState.Collapsed) {
                    omniEditViewModel.footerViewModel.setVisible(false);
                    // Edit state is reset only when neither the param panel nor the asset panel is
                    // still open; otherwise the open panel keeps its context.
                    if (!omniEditViewModel.paramViewModel.isVisible() && !omniEditViewModel.assetViewModel.isVisible()) {
                        omniEditViewModel.resetEditState();
                    }
                } else if (editorState instanceof EditorState.TouchDown) {
                    // A touch closes the asset panel before the footer candidate list opens at the
                    // touch point.
                    omniEditViewModel.assetViewModel.setVisible(false);
                    OmniPickEvents pickEvents = omniEditViewModel.footerViewModel;
                    EditorState.TouchDown touchDown = (EditorState.TouchDown) editorState;
                    pickEvents.touchPosition = touchDown.position;
                    // A fresh Point is posted so observers get their own object rather than the
                    // one held by the event.
                    Point position = new Point(touchDown.getPosition().x, touchDown.getPosition().y);
                    // The position is posted only if the proxy does not handle the call.
                    if (!PatchProxy.applyVoidOneRefs(position, pickEvents, OmniPickEvents.class, "4")) {
                        pickEvents.positionData.setValue(position);
                    }
                    // The second argument tells the footer whether the task can still take another
                    // identity input.
                    omniEditViewModel.footerViewModel.showCandidates(omniEditViewModel.inputViewModel.getItems(),
                            OmniAssetUtil.canAddIdentityInputDefault(OmniAssetUtil.INSTANCE, omniEditViewModel.taskInfo, null, 2, null));
                    omniEditViewModel.footerViewModel.setVisible(true);
                } else if (editorState instanceof EditorState.Dismissed) {
                    omniEditViewModel.footerViewModel.setVisible(false);
                } else if (editorState instanceof EditorState.ElementTapped) {
                    // Removes the tapped element's input from taskInfo, then syncs before
                    // refreshing params so the refresh sees the reduced inputs.
                    OmniUtil.INSTANCE.removeInputById(omniEditViewModel.taskInfo, ((EditorState.ElementTapped) editorState).elementId);
                    omniEditViewModel.syncTaskInfo();
                    omniEditViewModel.refreshParams(omniEditViewModel.taskInfo.getType(), 14);
                } else if (editorState instanceof EditorState.TextChanged) {
                    OmniPickEvents pickEvents = omniEditViewModel.footerViewModel;
                    EditorState.TextChanged textChanged = (EditorState.TextChanged) editorState;
                    // The cursor is stored even when the footer is hidden, so it is current by the
                    // time the footer opens.
                    pickEvents.cursorPosition = textChanged.cursor;
                    // Mention handling only runs while the footer is already showing and the text
                    // holds an "@".
                    if (pickEvents.isVisible() && StringsKt.contains(textChanged.getContent(), "@", false)) {
                        // text typed after the last "@" is used as the mention search key
                        String searchKey = (String) CollectionsKt.last(StringsKt.split(textChanged.getContent(),
                                new String[]{"@"}, false, 0));
                        // A key longer than 20 characters closes the footer instead of searching.
                        if (searchKey.length() > 20) {
                            omniEditViewModel.footerViewModel.setVisible(false);
                        } else {
                            OmniAssetUtil assetUtil = OmniAssetUtil.INSTANCE;
                            // If the task cannot take another identity input, the footer is closed
                            // whatever the key is.
                            if (!OmniAssetUtil.canAddIdentityInputDefault(assetUtil, omniEditViewModel.taskInfo, null, 2, null)) {
                                omniEditViewModel.footerViewModel.setVisible(false);
                            } else if (searchKey.length() > 0) {
                                OmniPickEvents mentionEvents = omniEditViewModel.footerViewModel;
                                if (!PatchProxy.applyVoidOneRefs(searchKey, mentionEvents, OmniPickEvents.class, "5")) {
                                    // A non-empty key queries up to 40 elements of kind "ALL"; the
                                    // result goes to SearchResponseConsumer on the main thread and
                                    // any error to ErrorConsumer.
                                    ValmedexApiFactory.getApi().searchElements("ALL", searchKey, "", 40)
                                            .subscribeOn(AppSchedulers.background())
                                            .map(new ResponseMapper<>()).observeOn(AppSchedulers.background())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SearchResponseConsumer(mentionEvents), ErrorConsumer.INSTANCE);
                                }
                            } else if (searchKey.length() == 0) {
                                omniEditViewModel.footerViewModel.showCandidates(omniEditViewModel.inputViewModel.getItems(),
                                        OmniAssetUtil.canAddIdentityInputDefault(assetUtil, omniEditViewModel.taskInfo, null, 2, null));
                            }
                        }
                    }
                    // The raw text, "@" mentions included, is written into the "rich_prompt"
                    // argument on every change, whether or not a search ran.
                    OmniUtil.INSTANCE.upsertArgument(omniEditViewModel.taskInfo, "rich_prompt", textChanged.getContent(), true);
                    // Sync and param refresh run only when the proxy does not handle this call.
                    if (!PatchProxy.applyVoid(omniEditViewModel, OmniEditViewModel.class, "16")) {
                        omniEditViewModel.syncTaskInfo();
                        omniEditViewModel.refreshParams(omniEditViewModel.taskInfo.getType(), 5);
                    }
                } else if (editorState instanceof EditorState.Reset) {
                    if (!PatchProxy.applyVoid(omniEditViewModel, OmniEditViewModel.class, "17")) {
                        // Builds a new task info of the same type with default arguments and an
                        // empty input list, so all inputs and argument edits are dropped.
                        ValmeDexTaskInfo newTaskInfo = new ValmeDexTaskInfo();
                        newTaskInfo.setType(omniEditViewModel.taskInfo.getType());
                        newTaskInfo.setArguments(omniEditViewModel.buildDefaultArguments());
                        newTaskInfo.setInputs(new ArrayList<>());
                        // The field is replaced before onTaskSelected and syncTaskInfo so both
                        // work on the new task info.
                        omniEditViewModel.taskInfo = newTaskInfo;
                        // The param panel shows the lists for the new task's type.
                        omniEditViewModel.paramViewModel.onTaskSelected(newTaskInfo);
                        omniEditViewModel.syncTaskInfo();
                    }
                } else if (editorState instanceof EditorState.CheckboxChanged) {
                    OmniUtil omniUtil = OmniUtil.INSTANCE;
                    ValmeDexTaskInfo taskInfo = omniEditViewModel.taskInfo;
                    String argName = ((EditorState.CheckboxChanged) editorState).argName;
                    // The toggle below runs only if the proxy does not handle the call.
                    if (!PatchProxy.applyVoidTwoRefs(taskInfo, argName, omniUtil, OmniUtil.class, "28")) {
                        // Finds the first argument with the given name; a null argument list
                        // leaves it unset.
                        ValmeDexArgument toggled = null;
                        List<ValmeDexArgument> arguments = taskInfo.getArguments();
                        if (arguments != null) {
                            for (ValmeDexArgument argument : arguments) {
                                if (Objects.equals(argument.getName(), argName)) {
                                    toggled = argument;
                                    break;
                                }
                            }
                        }
                        if (toggled != null) {
                            // Any value other than "true", null included, becomes "true"; "true"
                            // becomes "false".
                            toggled.setValue(!Objects.equals(toggled.getValue(), "true") ? "true" : "false");
                        } else {
                            // An argument not yet present is added as "false", not toggled.
                            taskInfo.safeArgList().add(new ValmeDexArgument(argName, "false"));
                        }
                        // The argument is looked up again after the change so the stored value is
                        // the one now in taskInfo, including a newly added one.
                        List<ValmeDexArgument> savedArguments = taskInfo.getArguments();
                        if (savedArguments != null) {
                            ValmeDexArgument saved = null;
                            for (ValmeDexArgument argument : savedArguments) {
                                if (Objects.equals(argument.getName(), argName)) {
                                    saved = argument;
                                    break;
                                }
                            }
                            if (saved != null) {
                                // Persists the value under the argument's own name in the create
                                // store.
                                ValmedexPrefs.instance.getCreateStore().putString(saved.getName(), saved.getValue());
                            }
                        }
                    }
                    omniEditViewModel.syncTaskInfo();
                    // A checkbox change refreshes the price rather than the parameter lists.
                    omniEditViewModel.refreshPrice(1);
                } else if (editorState instanceof EditorState.ElementSelected) {
                    String inputName = ((EditorState.ElementSelected) editorState).inputName;
                    Activity activity = omniEditViewModel.getActivity();
                    // The picker needs a GifshowActivity; with any other activity, or none, this
                    // state does nothing.
                    GifshowActivity gifshowActivity = activity instanceof GifshowActivity ? (GifshowActivity) activity : null;
                    if (gifshowActivity != null) {
                        List<ValmeDexTaskInput> inputs = omniEditViewModel.taskInfo.getInputs();
                        if (inputs != null) {
                            ValmeDexTaskInput input = null;
                            for (ValmeDexTaskInput candidate : inputs) {
                                // Matches the selected input by name and uses the first match;
                                // with no match nothing is launched.
                                if (Objects.equals(candidate.getName(), inputName)) {
                                    input = candidate;
                                    break;
                                }
                            }
                            if (input != null) {
                                OmniAssetUtil assetUtil = OmniAssetUtil.INSTANCE;
                                ValmeDexTaskInfo taskInfo = omniEditViewModel.taskInfo;
                                // The action gets both the input being replaced and the view
                                // model, and the picker reports its pick through it.
                                ApplyAssetAction action = new ApplyAssetAction(input, omniEditViewModel);
                                // The limit building and picker launch run only when the proxy
                                // does not handle the call; onMethodExit closes that call at the
                                // end.
                                if (!PatchProxy.applyVoidFourRefsWithListener(gifshowActivity, input, taskInfo, action, assetUtil,
                                        OmniAssetUtil.class, "7")) {
                                    ArrayList<CustomLimitCount> limits = new ArrayList<>();
                                    // The limits depend on whether the task is omni3 and whether
                                    // it is an AI video task.
                                    if (taskInfo.isOmni3()) {
                                        if (taskInfo.isAIVideo()) {
                                            ValmeDexTaskInput otherVideo = null;
                                            // Looks for a video input other than the one being
                                            // replaced.
                                            for (ValmeDexTaskInput candidate : taskInfo.inputs()) {
                                                if (candidate.isVideo() && !Objects.equals(candidate, input)) {
                                                    otherVideo = candidate;
                                                    break;
                                                }
                                            }
                                            // When another video is already present, only the one
                                            // limit below is added.
                                            if (otherVideo != null) {
                                                String label = AppContext.string(2131831083);
                                                limits.add(new CustomLimitCount(false, 1, 0, 0, 1, 1, label));
                                            } else {
                                                // When this condition holds, an extra limit with a
                                                // true first flag is added ahead of the one that is
                                                // always added.
                                                if (OmniInputUtilKt.countVideoElements(taskInfo) <= 0
                                                        && (OmniInputUtilKt.countVideoElements(taskInfo) != 1
                                                        || OmniInputUtilKt.getVideoCount(taskInfo) <= 0)) {
                                                    String label = AppContext.string(2131831083);
                                                    // Example: with no video elements this gives 1; with
                                                    // one it gives 0.
                                                    int maxCameoCount = 1 - OmniInputUtilKt.countVideoElements(taskInfo);
                                                    limits.add(new CustomLimitCount(true, 0, 1, maxCameoCount, 1, 1, label));
                                                }
                                                String label = AppContext.string(2131831083);
                                                int maxCameoCount = 1 - OmniInputUtilKt.countVideoElements(taskInfo);
                                                limits.add(new CustomLimitCount(false, 1, 0, maxCameoCount, 1, 1, label));
                                            }
                                        } else {
                                            // Omni3 tasks that are not AI video get a single limit
                                            // whose fifth value is 1 and sixth is 0.
                                            String label = AppContext.string(2131831083);
                                            limits.add(new CustomLimitCount(false, 1, 0, 0, 1, 0, label));
                                        }
                                    } else if (taskInfo.isAIVideo()) {
                                        ValmeDexTaskInput otherVideo = null;
                                        for (ValmeDexTaskInput candidate : taskInfo.inputs()) {
                                            if (candidate.isVideo() && !Objects.equals(candidate, input)) {
                                                otherVideo = candidate;
                                                break;
                                            }
                                        }
                                        // Outside omni3, another video present means one limit;
                                        // otherwise two limits are added.
                                        if (otherVideo != null) {
                                            String label = AppContext.string(2131831083);
                                            limits.add(new CustomLimitCount(false, 1, 0, 0, 0, 0, label));
                                        } else {
                                            String label = AppContext.string(2131831083);
                                            limits.add(new CustomLimitCount(true, 0, 1, 0, 0, 0, label));
                                            String imageLabel = AppContext.string(2131831083);
                                            limits.add(new CustomLimitCount(false, 1, 0, 0, 0, 0, imageLabel));
                                        }
                                    } else {
                                        String label = AppContext.string(2131831083);
                                        limits.add(new CustomLimitCount(false, 1, 0, 0, 0, 0, label));
                                    }
                                    // True when any limit reports a positive getMaxCameoCount,
                                    // which with the limits built above can only come from the
                                    // omni3 video case.
                                    boolean allowsCameo = false;
                                    for (CustomLimitCount limit : limits) {
                                        if (limit.getMaxCameoCount() > 0) {
                                            allowsCameo = true;
                                        }
                                    }
                                    // Omni3 video duration bounds come from a cached switch
                                    // object, with a default VideoDuration when none is cached.
                                    VideoDuration duration = (VideoDuration) ValmeDexSwitchManager.INSTANCE.readCachedObject(VideoDuration.class, "omni_3_video_duration", false);
                                    if (duration == null) {
                                        duration = new VideoDuration();
                                    }
                                    ImageFileLimit imageLimit = new ImageFileLimit(10485760L, 4096, 4096, 300, 300);
                                    // Omni3 uses the cached bounds; other tasks use fixed values
                                    // of 10050 and 3000.
                                    long maxDuration = taskInfo.isOmni3() ? duration.getMax() : 10050L;
                                    long minDuration = taskInfo.isOmni3() ? duration.getMin() : 3000L;
                                    VideoFileLimit videoLimit = new VideoFileLimit(314572800L, maxDuration, minDuration);
                                    String title = AppContext.string(2131826138);
                                    // "ALL" is only used for an omni3 AI video task whose limits
                                    // allow cameos; every other case shows "IMAGE".
                                    String mediaType = !taskInfo.isOmni3() || !taskInfo.isAIVideo() || !allowsCameo ? "IMAGE" : "ALL";
                                    Boolean enabled = Boolean.TRUE;
                                    // The pick result reaches the view model through
                                    // AssetPickCallback wrapping the action built above.
                                    ValmeDexPickerLauncher.launch(gifshowActivity,
                                            new SelectAssetParams(imageLimit, videoLimit, limits, "", title, true, "", enabled,
                                                    enabled, enabled, mediaType, null, 2048, null),
                                            new AssetPickCallback(action));
                                    PatchProxy.onMethodExit(OmniAssetUtil.class, "7");
                                }
                            }
                        }
                    }
                } else if (editorState instanceof EditorState.ItemRemoved) {
                    Activity activity2 = omniEditViewModel.getActivity();
                    // With no activity to route from, removal does nothing.
                    if (activity2 != null) {
                        OmniUtil omniUtil = OmniUtil.INSTANCE;
                        ValmeDexTaskInfo taskInfo = omniEditViewModel.taskInfo;
                        String selectId = ((EditorState.ItemRemoved) editorState).selectId;
                        // The preview route is built and opened only when the proxy does not
                        // handle the call.
                        if (!PatchProxy.applyVoidThreeRefs(activity2, taskInfo, selectId, omniUtil, OmniUtil.class, "23")) {
                            // Finds the position of the chosen item among the non-doodle inputs;
                            // example: names a, b, c with selectId b give clickedCount=1.
                            List<ValmeDexTaskInput> mediaInputs = OmniInputUtilKt.getNonDoodleInputs(taskInfo);
                            int clickedIndex;
                            if (mediaInputs != null) {
                                // -1 is sent when the id is not found; a null list sends 0.
                                clickedIndex = -1;
                                int index = 0;
                                for (ValmeDexTaskInput mediaInput : mediaInputs) {
                                    if (Objects.equals(mediaInput.getName(), selectId)) {
                                        clickedIndex = index;
                                        break;
                                    }
                                    index++;
                                }
                            } else {
                                clickedIndex = 0;
                            }
                            String bundleParam = "bundleId=" + ValmeDexTypes.CreateType.instance.getName();
                            String clickedParam = "clickedCount=" + clickedIndex;
                            ArrayList<OmniMaterialItem> items = new ArrayList<>();
                            List<ValmeDexTaskInput> sourceInputs = OmniInputUtilKt.getNonDoodleInputs(taskInfo);
                            if (sourceInputs != null) {
                                for (ValmeDexTaskInput sourceInput : sourceInputs) {
                                    String name = sourceInput.getName();
                                    // A null name is treated as empty so the contains check below
                                    // cannot fail.
                                    if (name == null) {
                                        name = "";
                                    }
                                    // doodle masks are attached to their source item below
                                    if (!StringsKt.contains(name, "doodle_", false)) {
                                        // Video takes precedence, then element inputs become
                                        // "identity", and everything else is "image".
                                        String type = sourceInput.isVideo() ? "video"
                                                : sourceInput.isElement() ? "identity" : "image";
                                        OmniMaterialItem item = new OmniMaterialItem();
                                        String itemName = sourceInput.getName();
                                        item.setName(itemName == null ? "" : itemName);
                                        item.setType(type);
                                        item.setUrl(sourceInput.getUrl());
                                        item.setCover(sourceInput.cover());
                                        item.setIdentityId(sourceInput.getFromElementId());
                                        item.setIdentityItem(sourceInput.getElementInfo());
                                        // Inputs not yet processed are sent as "uploading" so the
                                        // preview can show progress.
                                        item.setUploadStatus(sourceInput.getHaveProcess() ? "finished" : "uploading");
                                        List<ValmeDexCallbackPayloadItem> callbackPayloads = taskInfo.getCallbackPayloads();
                                        if (callbackPayloads != null) {
                                            ValmeDexCallbackPayloadItem imageMasks = null;
                                            for (ValmeDexCallbackPayloadItem payload : callbackPayloads) {
                                                // Only the first callback payload named "imageMasks"
                                                // is searched.
                                                if (Objects.equals(payload.getName(), "imageMasks")) {
                                                    imageMasks = payload;
                                                    break;
                                                }
                                            }
                                            if (imageMasks != null) {
                                                List<CallbackPayloadResource> resources = imageMasks.getResources();
                                                if (resources != null) {
                                                    CallbackPayloadResource doodled = null;
                                                    for (CallbackPayloadResource resource : resources) {
                                                        // Example: an input named img1 takes the doodled url
                                                        // from a resource named img1__doodle.
                                                        if (Objects.equals(resource.getName(),
                                                                sourceInput.getName() + "__doodle")) {
                                                            doodled = resource;
                                                            break;
                                                        }
                                                    }
                                                    if (doodled != null) {
                                                        item.setDoodledImageUrl(doodled.getUrl());
                                                    }
                                                }
                                            }
                                        }
                                        List<ValmeDexTaskInput> taskInputs = taskInfo.getInputs();
                                        if (taskInputs != null) {
                                            ValmeDexTaskInput mask = null;
                                            for (ValmeDexTaskInput taskInput : taskInputs) {
                                                // Example: an input named img1 takes its mask url
                                                // from an input named doodle_img1.
                                                if (Objects.equals(taskInput.getName(), "doodle_" + sourceInput.getName())) {
                                                    mask = taskInput;
                                                    break;
                                                }
                                            }
                                            if (mask != null) {
                                                item.setMaskImageUrl(mask.getUrl());
                                            }
                                        }
                                        items.add(item);
                                    }
                                }
                            }
                            // The JSON item list is URL encoded as UTF-8 so it can travel as a
                            // single query value.
                            String resourceParam = "serializedResourceForEdt="
                                    + URLEncoder.encode(JsonSerializer.INSTANCE.toJson(items), "UTF-8");
                            String url = "app://kds/react?enableLoading=0&themeStyle=3&" + bundleParam
                                    + "&componentName=omniEditPreview&" + clickedParam + "&bgColor=%23222329&isPresent=0&"
                                    + resourceParam;
                            // AI image tasks also get supportImageDoodle=true appended to the
                            // route.
                            KrouterDispatcher.route(RouteRequest.create(activity2,
                                    taskInfo.isAIImage() ? url + "&supportImageDoodle=true" : url), null);
                        }
                    }
                } else if (editorState instanceof EditorState.IdentityUsed) {
                    EditorState.IdentityUsed identityUsed = (EditorState.IdentityUsed) editorState;
                    // Two reserved item ids act as commands instead of identities: one opens
                    // identity creation, the other opens the asset picker.
                    if (Objects.equals(identityUsed.getItem().getId(), "identity_create")) {
                        omniEditViewModel.sendAction("CREATE_OBJECT", omniEditViewModel.inputViewModel.getLogParams());
                        Activity activity3 = omniEditViewModel.getActivity();
                        if (activity3 != null) {
                            ValmeDexPageJumper.INSTANCE.openIdentityCreate(activity3);
                        }
                    } else if (Objects.equals(identityUsed.getItem().getId(), "identity_more")) {
                        // Opens the asset picker on "library", with the remaining arguments left
                        // to their defaults.
                        OmniEditViewModel.showAssetPicker$default(omniEditViewModel, "library", null, 2, null);
                    } else {
                        OmniAssetUtil assetUtil = OmniAssetUtil.INSTANCE;
                        // An identity is added only if the task can take it; otherwise a message
                        // is shown and nothing is added.
                        if (assetUtil.canAddIdentityInput(omniEditViewModel.taskInfo, identityUsed.getItem())) {
                            omniEditViewModel.addIdentityAsset(identityUsed.getItem());
                        } else if (identityUsed.getItem().isCameoVideoIdentity()
                                && !assetUtil.supportsCameoVideo(omniEditViewModel.taskInfo)) {
                            if (OmniInputUtilKt.hasCameoInput(omniEditViewModel.taskInfo)) {
                                TextStyler.INSTANCE.applyAltTextStyle(AppContext.string(2131831083));
                            } else {
                                TextStyler.INSTANCE.applyAltTextStyle(AppContext.string(2131831672, 3));
                            }
                        } else {
                            TextStyler.INSTANCE.applyAltTextStyle(AppContext.string(2131831083));
                        }
                        // Sent for every ordinary identity tap, added or not; in Kotlin's map plus
                        // the log params win if they also hold an "id" key.
                        omniEditViewModel.sendAction("OBJECT_CHOICE",
                                MapsKt.plus(MapsKt.mapOf(TuplesKt.to("id", identityUsed.getItem().getId())),
                                        omniEditViewModel.inputViewModel.getLogParams()));
                    }
                } else if (Objects.equals(editorState, EditorState.Cancelled.INSTANCE)) {
                    // With no scope the cancel is ignored; otherwise DelayedRefreshCoroutine
                    // starts at once with the default start mode.
                    CoroutineScope viewModelScope = omniEditViewModel.getScope();
                    if (viewModelScope != null) {
                        BuildersKt.launch(viewModelScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedRefreshCoroutine(omniEditViewModel));
                    }
                } else {
                    // InputFocusChanged is the last accepted state; any other subtype ends the
                    // method with onMethodExit and then a NoWhenBranchMatchedException.
                    if (!(editorState instanceof EditorState.InputFocusChanged)) {
                        NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                        PatchProxy.onMethodExit(OmniEditViewModel.class, "53");
                        throw exception;
                    }
                    EditorState.InputFocusChanged focusChanged = (EditorState.InputFocusChanged) editorState;
                    // Gaining focus logs PROMPT_INPUT.
                    if (focusChanged.getHaveFocus()) {
                        omniEditViewModel.sendEvent("PROMPT_INPUT", omniEditViewModel.inputViewModel.getLogParams());
                    }
                    if (!focusChanged.getHaveFocus()) {
                        // Losing focus logs PROMPT_FILL_FINISH only if "rich_prompt" exists and is
                        // not blank.
                        ValmeDexArgument prompt = omniEditViewModel.taskInfo.arg("rich_prompt");
                        String value;
                        if (prompt != null && (value = prompt.getValue()) != null && !StringsKt.isBlank(value)) {
                            omniEditViewModel.sendEvent("PROMPT_FILL_FINISH", omniEditViewModel.inputViewModel.getLogParams());
                        }
                    }
                }
                result = Unit.INSTANCE;
                // Closes the proxy call for the normal path; the exception path above makes its
                // own exit call before throwing.
                PatchProxy.onMethodExit(OmniEditViewModel.class, "53");
            }
            return result;
        } catch (Throwable thrown) {
            // The catch covers the cast, the proxy calls and every branch, and passes each
            // Throwable on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased at runtime; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
