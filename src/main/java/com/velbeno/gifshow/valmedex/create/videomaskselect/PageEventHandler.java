/*
 * Handles edit actions from the page component by dispatching on their type. Edit-type and
 * play-status changes become updates on the mask video component, and a play-progress change seeks
 * that component and records where it settled. Using the video packs the frames, frame masks,
 * resources and inference state into a WorkDraftState, writes a snapshot file, returns the draft
 * as the activity result and finishes. Exiting instead sends a tracking request built from the
 * inference state and subscribes to its response on the main thread; any other action type throws
 * NoWhenBranchMatchedException.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.edit.state.MaskSnapshot;
import app.edit.state.WorkDraftState;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;
import app.valmedex.videomask.MaskVideoComponentModel;
import app.valmedex.videomask.PlayProgressHandler;
import app.valmedex.videomask.VideoEditItemModel.EditAction;
import app.valmedex.videomask.VideoEditItemModel.EditAction.ChangeEditTypeAction;
import app.valmedex.videomask.VideoEditItemModel.EditAction.ChangePlayStatusAction;
import app.valmedex.videomask.VideoEditItemModel.EditAction.ChangedPlayProgressAction;
import app.valmedex.videomask.VideoEditItemModel.EditAction.ExitAction;
import app.valmedex.videomask.VideoEditItemModel.EditAction.OnVideoUsedAction;

import app.context.AppContextHolder;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import json.JsonSerializer;

import valmedex.model.CallbackPayloadResource;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aldatro.InvertedFlagBinder;
import aldatro.LabelBinder;
import aldatro.ErrorToastConsumer;
import aldatro.ResponseTrackedVideoMapper;

import network.ResponseMapper;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import segmentation.FrameMask;
import segmentation.InitResponse;
import segmentation.MaskFrame;
import segmentation.MaskResultItem;
import segmentation.RequestArgument;
import segmentation.RequestInput;
import segmentation.RleMask;
import segmentation.SegmentationRequest;

import storage.FileCacheHelper;

public final class PageEventHandler implements Function1 {
    public final ValmeDexVideoAldaTroPageViewModel presenter;

    public PageEventHandler(ValmeDexVideoAldaTroPageViewModel valmeDexVideoAldaTroPageViewModel) {
        this.presenter = valmeDexVideoAldaTroPageViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexVideoAldaTroPageViewModel presenter = this.presenter;
        EditAction editAction = (EditAction) o;
        // Robust hotfix hook: an installed patch may supply the result instead
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(presenter, editAction, null, ValmeDexVideoAldaTroPageViewModel.class, "31");
        Unit result;
        // A patch result under key "31" other than the sentinel is returned as Unit, and no branch
        // below runs.
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyTwoRefsWithListener;
        } else {
            if (editAction instanceof ChangeEditTypeAction) {
                presenter.maskComponent.updateUi(new InvertedFlagBinder(editAction));
            } else if (editAction instanceof ChangePlayStatusAction) {
                presenter.maskComponent.updateUi(new LabelBinder(editAction));
            } else if (editAction instanceof ChangedPlayProgressAction) {
                MaskVideoComponentModel maskVideoModel = presenter.maskComponent;
                long progress = ((ChangedPlayProgressAction) editAction).progress;
                // applyVoidLong returns true when a patch under key "8" on MaskVideoComponentModel
                // handled the seek, so the body runs only otherwise.
                if (!PatchProxy.applyVoidLong(MaskVideoComponentModel.class, "8", maskVideoModel, progress)) {
                    // progress / 1000 is long division, so only whole seconds are kept before
                    // scaling by the scroll ratio. For example, 2500 ms at a ratio of 30 gives 2 *
                    // 30 = 60.
                    int targetFrame = (int) (progress / 1000 * maskVideoModel.scrollRatio);
                    int minDistance = Integer.MAX_VALUE;
                    // Nearest marked frame within 3 frames; the match itself is not used further
                    for (MaskFrame maskFrame : ((VideoComponentUiData) maskVideoModel.getUiData()).getFrames()) {
                        int distance = Math.abs(maskFrame.getFrameIndex() - targetFrame);
                        // Taking min(minDistance, 3) caps the accepted distance at 2, and each
                        // later match must be strictly closer than the best so far.
                        if (distance < Integer.min(minDistance, 3)) {
                            maskFrame.getFrameIndex();
                            minDistance = distance;
                        }
                    }
                    // The progress is applied first and then read back from the play info.
                    // playProgress therefore holds the value the UI data settled on, not the
                    // raw argument.
                    maskVideoModel.updateUi(new PlayProgressHandler(progress));
                    maskVideoModel.playProgress = maskVideoModel.getUiData().getSeekProgress().getProgress();
                    // selectedFrame only advances once the seek carries a delay; at zero it
                    // keeps its previous value.
                    if (maskVideoModel.getUiData().getSeekProgress().getDelayDuration() > 0L) {
                        maskVideoModel.selectedFrame = maskVideoModel.playProgress;
                    }
                }
            } else if (editAction instanceof OnVideoUsedAction) {
                // When the video is used, the draft is packed into the activity result and a
                // snapshot file is written, and only then does the activity finish.
                Activity activity = ((OnVideoUsedAction) editAction).activity;
                // The draft is built only when no patch under key "3" reports handling it.
                if (!PatchProxy.applyVoidOneRefs(activity, presenter, ValmeDexVideoAldaTroPageViewModel.class, "3")) {
                    Intent intent = new Intent();
                    WorkDraftState draftState = new WorkDraftState();
                    draftState.setInitRes(presenter.inferenceResult);
                    draftState.setInferenceState(presenter.inferenceState);
                    // An empty frame list leaves saveData unset; otherwise the whole list is
                    // stored as Gson JSON.
                    boolean empty = ((VideoComponentUiData) presenter.maskComponent.getUiData()).getFrames().isEmpty();
                    if (!empty) {
                        String saveData = JsonSerializer.gson.toJson(((VideoComponentUiData) presenter.maskComponent.getUiData()).getFrames());
                        draftState.setSaveData(saveData);
                    }
                    // The frame map is attached only when the draft carries an inference result,
                    // that is, when presenter.inferenceResult was non-null.
                    InitResponse initRes = draftState.getInitRes();
                    if (initRes != null) {
                        Object applyFrameMap = PatchProxy.apply(presenter, ValmeDexVideoAldaTroPageViewModel.class, "24");
                        HashMap frameMap;
                        if (applyFrameMap != PatchProxyResult.class) {
                            frameMap = (HashMap) applyFrameMap;
                        } else {
                            frameMap = new HashMap<>();
                            // Each frame contributes its first result's mask, keyed by frame
                            // index. Frames with no results or a null mask are skipped, and a
                            // later frame with the same index replaces an earlier one in the
                            // HashMap.
                            for (MaskFrame maskFrame : ((VideoComponentUiData) presenter.maskComponent.getUiData()).getFrames()) {
                                MaskResultItem resultItem = CollectionsKt.firstOrNull(maskFrame.getResults());
                                if (resultItem != null) {
                                    RleMask mask = resultItem.getMask();
                                    if (mask != null) {
                                        // Each FrameMask gets the mask's selection points, a fixed
                                        // list [1, 1] and the mask's counts.
                                        frameMap.put(maskFrame.getFrameIndex(),
                                                new FrameMask(mask.getSelectPos(),
                                                CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(1)}),
                                                mask.getCounts()));
                                    }
                                }
                            }
                        }
                        // setFrameMap receives either a map supplied by a patch under key "24" or
                        // the map built above.
                        initRes.setFrameMap(frameMap);
                    }
                    // Resources likewise come from a patch under key "28" when one answers.
                    Object applyResources = PatchProxy.apply(presenter, ValmeDexVideoAldaTroPageViewModel.class, "28");
                    ArrayList resources;
                    if (applyResources != PatchProxyResult.class) {
                        resources = (ArrayList) applyResources;
                    } else {
                        resources = new ArrayList<>();
                        String videoUrl = presenter.maskComponent.getUiData().getVideoUrl();
                        String coverUrl = ((VideoComponentUiData) presenter.maskComponent.getUiData()).coverUrl;
                        // Both resources are added together or not at all. A null or empty cover
                        // or video URL leaves the list empty, and the empty list is still set on
                        // the draft.
                        if (coverUrl != null && coverUrl.length() != 0 && videoUrl != null && videoUrl.length() != 0) {
                            resources.add(new CallbackPayloadResource("trackVideoUrl", "VIDEO", videoUrl));
                            resources.add(new CallbackPayloadResource("trackVideoCover", "IMAGE", coverUrl));
                        }
                    }
                    draftState.setResources(resources);
                    // The snapshot write under key "22" is skipped when a patch handles it, and
                    // the draft is returned either way.
                    if (!PatchProxy.applyVoid(presenter, ValmeDexVideoAldaTroPageViewModel.class, "22")) {
                        FileCacheHelper cacheHelper = FileCacheHelper.INSTANCE;
                        Context context = AppContextHolder.getAppContext();
                        String fileName = presenter.inferenceState;
                        MaskSnapshot snapshot = new MaskSnapshot(((VideoComponentUiData) presenter.maskComponent.getUiData()).getFrames(), presenter.undoStack, presenter.redoStack);
                        if (!PatchProxy.applyVoidThreeRefs(context, fileName, snapshot, cacheHelper, FileCacheHelper.class, "1")) {
                            // The file is named by the inference state with each "/" replaced by
                            // "-", because openFileOutput rejects path separators. Mode 0 is
                            // Context.MODE_PRIVATE, which overwrites an existing file, and the
                            // snapshot of frames plus undo and redo stacks is written as one JSON
                            // string object.
                            try (FileOutputStream stream = context.openFileOutput(StringsKt.replace(fileName, "/", "-", false),
                                        0);
                                 ObjectOutputStream objectStream = new ObjectOutputStream(stream)) {
                                objectStream.writeObject(JsonSerializer.gson.toJson(snapshot));
                            } catch (IOException e) {
                                // A write failure is only printed, so the result is still set and
                                // the activity still finishes.
                                e.printStackTrace();
                            }
                        }
                    }
                    // setResult comes before finish, so the caller receives RESULT_OK with the
                    // draft under "result_data".
                    intent.putExtra("result_data", draftState);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            } else {
                // onMethodExit for key "31" is reported before the throw as well.
                if (!(editAction instanceof ExitAction)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "31");
                    throw exception;
                }
                // The tracking request is sent only when no patch under key "27" handles the exit.
                if (!PatchProxy.applyVoid(presenter, ValmeDexVideoAldaTroPageViewModel.class, "27")) {
                    SegmentationRequest request = new SegmentationRequest();
                    request.setType("multi_modal_video_edit_sam2_tracking");
                    ArrayList<RequestInput> inputs = request.getInputs();
                    RequestInput input = new RequestInput();
                    // The inference state string is passed as the URL of the single input named
                    // sam2FinalState.
                    input.setUrl(presenter.inferenceState);
                    input.setName("sam2FinalState");
                    input.setInputType("URL");
                    inputs.add(input);
                    ArrayList<RequestArgument> arguments = request.getArguments();
                    RequestArgument modeArgument = new RequestArgument();
                    modeArgument.setName("sam2Mode");
                    modeArgument.setValue("propagateInVideo");
                    arguments.add(modeArgument);
                    ArrayList<RequestArgument> fpsArguments = request.getArguments();
                    RequestArgument fpsArgument = new RequestArgument();
                    fpsArgument.setName("visual_fps");
                    // The scroll ratio is truncated to an int for visual_fps; for example, 29.97
                    // becomes "29".
                    fpsArgument.setValue(String.valueOf((int) presenter.maskComponent.getScrollRatio()));
                    fpsArguments.add(fpsArgument);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.gson.toJson(request));
                    // The title bar is updated on the calling thread before subscribing, so it
                    // changes before any response can arrive.
                    presenter.toolbarComponent.updateUi(ShowSelectionAction.INSTANCE);
                    // The request and ResponseMapper run on the IO scheduler.
                    // ResponseTrackedVideoMapper and both consumers run on the Android main
                    // thread, with SaveResultConsumer taking a successful result and
                    // ErrorToastConsumer any error.
                    Disposable disposable = ValmeDexApiFactory.getService().prepareTaskPreprocess(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                            .observeOn(AndroidSchedulers.mainThread()).map(ResponseTrackedVideoMapper.INSTANCE)
                            .subscribe(new SaveResultConsumer(presenter), new ErrorToastConsumer(presenter));
                    // The disposable is handed to the presenter, which ties the subscription to it
                    // instead of leaving it unreferenced here.
                    presenter.addDisposable(disposable);
                }
            }
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "31");
        }
        return result;
    }
}
