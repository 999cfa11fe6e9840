/*
 * Page view model that registers four components, keeps the current inference state string, and
 * holds undo and redo stacks of component UI data deep-copied through JSON. handleInferenceResult
 * turns an InitResponse into MaskFrames, timeline markers and a first snapshot.
 * requestSegmentation posts points for one frame; through SegmentationResultConsumer it replaces
 * the inference state and passes a parsed MaskFrame to its callback. pushUndoState records the
 * live UI data and applyLatestSnapshot restores the newest entry. refreshButtonStates sets the
 * three edit icons from the stacks and from the mask frames.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import app.valmedex.ValmeDexApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import json.JsonSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import aldatro.ApplyMaskDataAction;
import aldatro.ApplyVideoResultAction;
import aldatro.FinishOnCloseAction;
import aldatro.UndoAction;
import aldatro.FrameTypeToken;
import aldatro.ProgressResetBinder;
import aldatro.RedoAction;
import aldatro.UpdateVideoEditStateAction;
import aldatro.VideoResultBinder;

import segmentation.RequestArgument;
import segmentation.FrameMask;
import segmentation.InitResponse;
import segmentation.RequestInput;
import segmentation.MaskFrame;
import segmentation.SegmentationRequest;
import segmentation.MaskResponse;
import segmentation.MaskResponseData;
import segmentation.MaskResultItem;
import segmentation.RleMask;

import app.edit.state.VideoEditMaskStatus;

import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.exception.AppContext;

import app.upload2.TitleBarViewModel;

import app.feed.ToastHelper;

import app.valmedex.videomask.ValmeDexMaskVideoComponent;
import app.valmedex.videomask.MaskVideoComponentModel;
import app.valmedex.videomask.VideoEditComponent;
import app.valmedex.videomask.VideoEditItemModel;
import app.valmedex.videomask.VideoEditItemUiData;

public final class ValmeDexVideoAldaTroPageViewModel extends ValmeDexPageViewModel {
    @NotNull
    public ValmeDexPageTitle.PageTitleModel uploadComponent;
    @NotNull
    public MaskVideoComponentModel maskComponent;
    @NotNull
    public VideoEditItemModel pageComponent;
    @NotNull
    public TitleBarViewModel toolbarComponent;

    /**
     * This is the last response passed to handleInferenceResult. When there is no history,
     * applyLatestSnapshot reads its inference state.
     */
    @Nullable
    public InitResponse inferenceResult;

    /**
     * This state goes out as the sam2State URL of each segmentation request. setInferenceState
     * mirrors it into the mask component's subtitle.
     */
    @NotNull
    public String inferenceState;

    /**
     * The newest snapshot sits at the head (push/peek) and the oldest at the tail, where
     * pushUndoState trims the stack.
     */
    @NotNull
    public LinkedList<VideoEditMaskStatus> undoStack;

    /**
     * Every pushUndoState clears this stack, and its emptiness decides whether the second icon is
     * shown.
     */
    @NotNull
    public LinkedList<VideoEditMaskStatus> redoStack;

    public ValmeDexVideoAldaTroPageViewModel() {
        // If PatchProxy handles the constructor, none of the setup below runs, so every component
        // field and both stacks stay null.
        if (PatchProxy.applyVoid(this, ValmeDexVideoAldaTroPageViewModel.class, "1")) {
            return;
        }
        // Components are registered with the base page view model in this order: title, mask
        // video, page item, toolbar.
        this.uploadComponent = addComponent(new ValmeDexPageTitle.PageTitleModel());
        this.maskComponent = addComponent(new MaskVideoComponentModel());
        this.pageComponent = addComponent(new VideoEditItemModel());
        this.toolbarComponent = addComponent(new TitleBarViewModel());
        // The state starts empty, so a segmentation request sent before any response sets it
        // carries an empty sam2State URL.
        this.inferenceState = "";
        this.pageComponent.getPlayerController().seekOnTap = true;
        ((TitleBarViewModel.TitleBarState) this.toolbarComponent.getUiData()).setTitle(AppContext.getString(2131831888));
        this.pageComponent.onAction(VideoEditItemModel.EditAction.class, new PageEventHandler(this));
        this.maskComponent.onAction(MaskVideoComponentModel.MaskAction.class, new MaskActionHandler(this));
        // Wire the click handlers of the three edit icons.
        if (!PatchProxy.applyVoid(this, ValmeDexVideoAldaTroPageViewModel.class, "11")) {
            // Redo goes on the second icon, undo on the first and StartTrackingAction on the
            // third. PatchProxy can take over each assignment separately.
            VideoEditComponent.VideoEditViewModel pendingClick = this.maskComponent.getPendingClick();
            RedoAction secondIconClickHandler = new RedoAction(this);
            if (!PatchProxy.applyVoidOneRefs(secondIconClickHandler, pendingClick, VideoEditComponent.VideoEditViewModel.class, "3")) {
                pendingClick.secondIconClick = secondIconClickHandler;
            }
            VideoEditComponent.VideoEditViewModel firstIconTarget = this.maskComponent.getPendingClick();
            UndoAction firstIconClickHandler = new UndoAction(this);
            if (!PatchProxy.applyVoidOneRefs(firstIconClickHandler, firstIconTarget, VideoEditComponent.VideoEditViewModel.class, "2")) {
                firstIconTarget.firstIconClick = firstIconClickHandler;
            }
            VideoEditComponent.VideoEditViewModel thirdIconTarget = this.maskComponent.getPendingClick();
            StartTrackingAction thirdIconClickHandler = new StartTrackingAction(this);
            if (!PatchProxy.applyVoidOneRefs(thirdIconClickHandler, thirdIconTarget, VideoEditComponent.VideoEditViewModel.class, "4")) {
                thirdIconTarget.thirdIconClick = thirdIconClickHandler;
            }
        }
        this.toolbarComponent.onAction(TitleBarViewModel.TitleBarAction.class, new FinishOnCloseAction(this));
        // The stacks are created last, after the handlers above are registered;
        // refreshButtonStates, pushUndoState and applyLatestSnapshot all read them.
        this.undoStack = new LinkedList<>();
        this.redoStack = new LinkedList<>();
    }

    public final boolean hasMasks() {
        Object patchResult = PatchProxy.apply(this, ValmeDexVideoAldaTroPageViewModel.class, "21");
        // True when the mask component's UI data holds at least one frame; this drives the third
        // icon.
        return patchResult != PatchProxyResult.class ? (Boolean) patchResult : !((ValmeDexMaskVideoComponent.VideoComponentUiData) this.maskComponent.getUiData()).getFrames().isEmpty();
    }

    // Default-argument bridge: bit 0 of mask set means refreshButtons takes its default of true.
    public static void pushUndoState$default(ValmeDexVideoAldaTroPageViewModel viewModel, boolean refreshButtons, int mask, Object marker) {
        // The four-argument patch lookup is reached only when isSupport returns true. Example:
        // mask 1 with refreshButtons false calls pushUndoState(true), while mask 0 passes false
        // through unchanged.
        if (PatchProxy.isSupport(ValmeDexVideoAldaTroPageViewModel.class) && PatchProxy.applyVoidFourRefs(viewModel, Boolean.valueOf(refreshButtons), Integer.valueOf(mask), null, null, ValmeDexVideoAldaTroPageViewModel.class, "13")) {
            return;
        }
        viewModel.pushUndoState((mask & 1) != 0 ? true : refreshButtons);
    }

    public final void applyLatestSnapshot() {
        if (PatchProxy.applyVoid(this, ValmeDexVideoAldaTroPageViewModel.class, "18")) {
            return;
        }
        VideoEditMaskStatus videoEditMaskStatus;
        if (this.undoStack.isEmpty()) {
            // Without history, rebuild the initial state around the current inference state and video.
            ValmeDexMaskVideoComponent.VideoComponentUiData maskData = this.maskComponent.createUiData();
            InitResponse result = this.inferenceResult;
            // The subtitle and mask video URL are copied only when an inference result with a
            // non-null state exists; the page video URL is copied in every case.
            if (result != null) {
                String state = result.getInferenceState();
                if (state != null) {
                    maskData.setSubtitle(state);
                    maskData.videoUrl = this.maskComponent.getUiData().getVideoUrl();
                }
            }
            VideoEditItemUiData pageData = this.pageComponent.createUiData();
            pageData.videoUrl = this.pageComponent.getUiData().getVideoUrl();
            videoEditMaskStatus = new VideoEditMaskStatus(maskData, pageData);
        } else {
            // peek reads the head, which is the most recent pushUndoState snapshot, and leaves the
            // stack unchanged.
            videoEditMaskStatus = this.undoStack.peek();
        }
        // Deep copy through a JSON round trip.
        Gson gson = JsonSerializer.gson;
        VideoEditMaskStatus deepCopy = gson.fromJson(gson.toJson(videoEditMaskStatus), VideoEditMaskStatus.class);
        // The copy is what gets applied, so later edits to the live components do not alter the
        // stored snapshot and the same entry can be applied again.
        this.maskComponent.updateUi(new ApplyMaskDataAction(deepCopy));
        this.pageComponent.updateUi(new UpdateVideoEditStateAction(deepCopy, this));
        // The inference state follows the snapshot's mask subtitle, so the next segmentation
        // request uses the state stored with that snapshot.
        setInferenceState(deepCopy.getMaskVideoComponentData().getSubtitle());
    }

    @NotNull
    public final TitleBarViewModel getToolbarComponent() {
        return this.toolbarComponent;
    }

    public final boolean hasRedoHistory() {
        Object patchResult = PatchProxy.apply(this, ValmeDexVideoAldaTroPageViewModel.class, "20");
        return patchResult != PatchProxyResult.class ? (Boolean) patchResult : !this.redoStack.isEmpty();
    }

    public final boolean hasUndoHistory() {
        Object patchResult = PatchProxy.apply(this, ValmeDexVideoAldaTroPageViewModel.class, "19");
        return patchResult != PatchProxyResult.class ? (Boolean) patchResult : !this.undoStack.isEmpty();
    }

    public final void refreshButtonStates() {
        if (PatchProxy.applyVoid(this, ValmeDexVideoAldaTroPageViewModel.class, "17")) {
            return;
        }
        // The first icon shows only with undo history, the second with redo history and the third
        // when mask frames exist.
        this.maskComponent.getPendingClick().getShowFirstIcon().setValue(hasUndoHistory());
        this.maskComponent.getPendingClick().getShowSecondIcon().setValue(hasRedoHistory());
        this.maskComponent.getPendingClick().getShowThirdIcon().setValue(hasMasks());
    }

    public final void pushUndoState(boolean refreshButtons) {
        if (PatchProxy.applyVoidBoolean(ValmeDexVideoAldaTroPageViewModel.class, "12", this, refreshButtons)) {
            return;
        }
        // History is capped at 50 snapshots; the oldest one is dropped.
        if (this.undoStack.size() >= 50) {
            // push adds at the head, so removeLast takes the tail. With 50 entries stored, the
            // count goes 50, then 49, then 50 again after the push.
            this.undoStack.removeLast();
        }
        LinkedList<VideoEditMaskStatus> linkedList = this.undoStack;
        Object maskUiData = this.maskComponent.getUiData();
        Gson gson = JsonSerializer.gson;
        // Both live UI objects are deep-copied through JSON so the snapshot stays independent of
        // later changes to the components.
        ValmeDexMaskVideoComponent.VideoComponentUiData videoComponentUiData = gson.fromJson(gson.toJson(maskUiData), ValmeDexMaskVideoComponent.VideoComponentUiData.class);
        VideoEditItemUiData videoEditItemUiData = gson.fromJson(gson.toJson(this.pageComponent.getUiData()), VideoEditItemUiData.class);
        linkedList.push(new VideoEditMaskStatus(videoComponentUiData, videoEditItemUiData));
        // Recording any new snapshot discards the whole redo history.
        this.redoStack.clear();
        if (refreshButtons) {
            refreshButtonStates();
        }
    }

    public final void bindSubscriptions() {
        if (PatchProxy.applyVoid(this, ValmeDexVideoAldaTroPageViewModel.class, "26")) {
            return;
        }
        // Despite the name, this subscribes to nothing. It only applies ProgressResetBinder to the
        // page component and ResetMaskStateAction to the mask component.
        this.pageComponent.updateUi(new ProgressResetBinder(this));
        this.maskComponent.updateUi(ResetMaskStateAction.INSTANCE);
    }

    public final void setInferenceState(String state) {
        if (PatchProxy.applyVoidOneRefs(state, this, ValmeDexVideoAldaTroPageViewModel.class, "10")) {
            return;
        }
        this.inferenceState = state;
        // The live mask UI data's subtitle is kept equal to this field.
        this.maskComponent.getUiData().setSubtitle(state);
    }

    public final ValmeDexPageTitle.PageTitleModel getUploadComponent() {
        return this.uploadComponent;
    }

    public final MaskVideoComponentModel getMaskComponent() {
        return this.maskComponent;
    }

    public final VideoEditItemModel getPageComponent() {
        return this.pageComponent;
    }

    public final void handleInferenceResult(InitResponse initResponse) {
        if (PatchProxy.applyVoidOneRefs(initResponse, this, ValmeDexVideoAldaTroPageViewModel.class, "6")) {
            return;
        }
        this.inferenceResult = initResponse;
        // Masks are built once, so the mask component update and the marker loop below both work
        // from the same list.
        ArrayList<MaskFrame> masks = toMasks(initResponse);
        Float parsedFps = StringsKt.toFloatOrNull(initResponse.getFps());
        // A non-numeric fps string such as "abc" falls back to 30, while "24" gives 24.0.
        float fps = parsedFps != null ? parsedFps.floatValue() : 30.0f;
        long duration = initResponse.getDuration();
        this.maskComponent.updateUi(new ApplyVideoResultAction(initResponse, masks));
        // setScrollRatio receives the fps value itself, and durationMs gets the raw duration.
        this.maskComponent.setScrollRatio(fps);
        this.maskComponent.durationMs = duration;
        // Each marker is frameIndex / fps / duration * 1000, appended to the existing list.
        // Example: frame 45 at 30 fps with duration 3000 gives 1.5 / 3000 * 1000 = 0.5, the
        // frame's position as a fraction of the duration read as milliseconds. A duration of 0
        // makes the float division give Infinity, or NaN for frame 0, instead of throwing.
        for (MaskFrame mask : masks) {
            ((VideoEditItemUiData) this.pageComponent.getUiData()).getMarkList().add(Float.valueOf(((mask.getFrameIndex() / fps) / ((float) duration)) * 1000));
        }
        this.pageComponent.updateUi(new VideoResultBinder(initResponse, duration, this));
        refreshButtonStates();
        // A snapshot is recorded only when the response has frames. The buttons were already
        // refreshed just above, before this push, so false is passed.
        if (!masks.isEmpty()) {
            pushUndoState(false);
        }
    }

    public final void requestSegmentation(int i, List<float[]> list, final Function1<? super MaskFrame, Unit> onFrameResult) {
        if (PatchProxy.applyVoidIntObjectObject(ValmeDexVideoAldaTroPageViewModel.class, "8", this, i, list, onFrameResult)) {
            return;
        }
        // Builds a request of one URL input plus sam2Mode and sam2Input arguments. The request is
        // sent as JSON, and the result is routed to the two inner consumers.
        SegmentationRequest maskRequest = new SegmentationRequest();
        maskRequest.setType("multi_modal_video_edit_sam2_brush");
        List inputs = maskRequest.getInputs();
        RequestInput inputsBean = new RequestInput();
        // The current inference state is sent as the sam2State input, and a successful response
        // replaces it.
        inputsBean.setUrl(this.inferenceState);
        inputsBean.setName("sam2State");
        inputsBean.setInputType("URL");
        inputs.add(inputsBean);
        List arguments = maskRequest.getArguments();
        RequestArgument argumentsBean = new RequestArgument();
        argumentsBean.setName("sam2Mode");
        // An empty point list switches the mode to clearing the frame's points and boxes instead
        // of adding new ones.
        argumentsBean.setValue(list.isEmpty() ? "clearPointsBoxInFrame" : "addPointsBox");
        arguments.add(argumentsBean);
        String pointsJson = JsonSerializer.gson.toJson(list);
        // One label of 1 for every point.
        ArrayList<Integer> labels = new ArrayList<>();
        int size = list.size();
        for (int index = 0; index < size; index++) {
            labels.add(1);
        }
        String labelsJson = JsonSerializer.gson.toJson(labels);
        List arguments2 = maskRequest.getArguments();
        RequestArgument argumentsBean2 = new RequestArgument();
        argumentsBean2.setName("sam2Input");
        // Example: frame 12 with one point {10.0, 20.0} gives
        // {"objectId":0,"frameIndex":12,"points":[[10.0,20.0]],"labels":[1],"boxes":[],"clearOldPoints":true}.
        // The label count always equals the point count.
        argumentsBean2.setValue("{\"objectId\":0,\"frameIndex\":" + i + ",\"points\":" + pointsJson + ",\"labels\":" + labelsJson + ",\"boxes\":[],\"clearOldPoints\":true}");
        arguments2.add(argumentsBean2);
        // The whole request object is serialized with the shared Gson instance and posted as
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.gson.toJson(maskRequest));
        // The toolbar is updated before the call. Both outcomes then apply an action that sets
        // showTitle to false.
        this.toolbarComponent.updateUi(EnableSelectionOnlyAction.INSTANCE);
        // The call is subscribed on the io scheduler and mapped by ResponseMapper, and both
        // consumers run on the Android main thread.
        Disposable disposable = ValmeDexApiFactory.getService().prepareTaskPreprocess(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SegmentationResultConsumer(onFrameResult), new SegmentationErrorConsumer());
        addDisposable(disposable);
    }

    /**
     * Builds one MaskFrame per frame-map entry, each with a single MaskResultItem built from 0 and an
     * RLE mask sized {height, width}. The order follows the map's iteration order.
     */
    private final ArrayList<MaskFrame> toMasks(InitResponse initResponse) {
        Object patchResult = PatchProxy.applyOneRefs(initResponse, this, ValmeDexVideoAldaTroPageViewModel.class, "25");
        if (patchResult != PatchProxyResult.class) {
            return (ArrayList<MaskFrame>) patchResult;
        }
        ArrayList<MaskFrame> masks = new ArrayList<>();
        int height = initResponse.getHeight();
        int width = initResponse.getWidth();
        for (Map.Entry<Integer, FrameMask> entry : initResponse.getFrameMap().entrySet()) {
            // Every frame gets the same size pair from the response, while the RLE string and
            // points come from that frame's own entry.
            MaskResultItem maskResult = new MaskResultItem(0, new RleMask(new int[]{height, width}, entry.getValue().getRleMaskString(), entry.getValue().getPoints()));
            MaskFrame maskFrame = new MaskFrame();
            maskFrame.setFrameIndex(((Number) entry.getKey()).intValue());
            ArrayList<MaskResultItem> results = new ArrayList<>();
            results.add(maskResult);
            maskFrame.setResults(results);
            masks.add(maskFrame);
        }
        return masks;
    }

    /**
     * Handles a completed segmentation call. It updates the toolbar, replaces the inference state
     * and passes the parsed MaskFrame to the caller's callback.
     */
    final class SegmentationResultConsumer implements Consumer<MaskResponse> {
        private final Function1<? super MaskFrame, Unit> onFrameResult;

        SegmentationResultConsumer(Function1<? super MaskFrame, Unit> onFrameResult) {
            this.onFrameResult = onFrameResult;
        }

        @Override
        public void accept(MaskResponse maskResponse) {
            String inferenceState;
            if (PatchProxy.applyVoidOneRefs(maskResponse, this, SegmentationResultConsumer.class, "1")) {
                return;
            }
            // This runs first for every response, including ones without data.
            ValmeDexVideoAldaTroPageViewModel.this.getToolbarComponent().updateUi(ResetUiLoadingAction.INSTANCE);
            // A response without data only shows its message; the inference state and the callback
            // are untouched.
            if (maskResponse.getData() == null) {
                ToastHelper.INSTANCE.showSuccessToast(maskResponse.getMessage());
            }
            MaskResponseData data = maskResponse.getData();
            if (data != null) {
                ValmeDexVideoAldaTroPageViewModel viewModel = ValmeDexVideoAldaTroPageViewModel.this;
                Function1<? super MaskFrame, Unit> callback = this.onFrameResult;
                if (data.getStatus() == 0) {
                    InitResponse res = data.getRes();
                    // A missing result or state sets the inference state to empty rather than
                    // keeping the previous one.
                    String newState = "";
                    if (!(res == null || (inferenceState = res.getInferenceState()) == null)) {
                        newState = inferenceState;
                    }
                    viewModel.setInferenceState(newState);
                    InitResponse res2 = data.getRes();
                    if (res2 != null) {
                        String output = res2.getOutput();
                        // The callback runs only for non-empty output. A status-0 response without
                        // output still replaces the state.
                        if (output != null && output.length() > 0) {
                            Gson gson = JsonSerializer.gson;
                            // FrameTypeToken supplies the type Gson parses the output into, and
                            // the parsed value is then cast to MaskFrame.
                            Object frame = gson.fromJson(output, new FrameTypeToken().getType());
                            callback.invoke((MaskFrame) frame);
                        }
                    }
                } else {
                    // A non-zero status shows a fixed string resource and leaves the inference
                    // state as it was.
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    String message = AppContext.getString(2131830622);
                    toastHelper.showSuccessToast(message);
                }
            }
        }
    }

    /**
     * This runs when the call itself fails. It updates the toolbar with ResetUiStateAction and
     * shows a string resource as a toast, leaving the inference state unchanged.
     */
    final class SegmentationErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            if (PatchProxy.applyVoidOneRefs(throwable, this, SegmentationErrorConsumer.class, "1")) {
                return;
            }
            ValmeDexVideoAldaTroPageViewModel.this.getToolbarComponent().updateUi(ResetUiStateAction.INSTANCE);
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            String message = AppContext.getString(2131832048);
            toastHelper.showSuccessToast(message);
        }
    }
}
