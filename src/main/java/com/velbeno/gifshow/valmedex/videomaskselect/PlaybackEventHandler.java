/*
 * Routes play-control actions from the mask select page to the view model it was built with.
 * Edit-type and play-status changes are wrapped in updater functions and applied to maskTimeline.
 * A progress change moves the timeline to the new position and copies the resulting seek position
 * into model fields. Using the video packs the model's result, inference state and mask data into
 * a ResumeState and finishes the activity with it. Actions of any other type are ignored, and
 * every path returns Unit.
 */
package com.velbeno.gifshow.valmedex.videomaskselect;

import android.app.Activity;
import android.content.Intent;

import app.ai.segment.FrameResult;
import app.valmedex.videomask.ToggleFlagUpdater;
import app.valmedex.videomask.ValueUpdater;
import app.work.ResumeState;

import json.JsonSerializer;

import valmedex.mask.video.ValmeDexMaskVideoComponent;
import valmedex.mask.video.MaskEditModel;
import valmedex.mask.video.PlayControlComponent;
import valmedex.mask.video.SetUiStateFunction;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Handles the play control actions of the mask select page. */
public final class PlaybackEventHandler implements Function1 {
    /**
     * Shared view model that every branch reads and writes; the handler keeps no other state.
     */
    public final AldaTroViewModel viewModel;

    public PlaybackEventHandler(AldaTroViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AldaTroViewModel aldaTroViewModel = this.viewModel;
        PlayControlComponent.PlayAction playAction = (PlayControlComponent.PlayAction) obj;
        Intrinsics.checkNotNullParameter(aldaTroViewModel, "this$0");
        Intrinsics.checkNotNullParameter(playAction, "it");
        if (playAction instanceof PlayControlComponent.PlayAction.ChangeEditType) {
            aldaTroViewModel.maskTimeline.updateUi(new ToggleFlagUpdater(playAction));
        } else if (playAction instanceof PlayControlComponent.PlayAction.ChangePlayStatus) {
            aldaTroViewModel.maskTimeline.updateUi(new ValueUpdater(playAction));
        } else if (playAction instanceof PlayControlComponent.PlayAction.ChangedPlayProgress) {
            MaskEditModel maskEditModel = aldaTroViewModel.maskTimeline;
            long progress = ((PlayControlComponent.PlayAction.ChangedPlayProgress) playAction).progress;
            Objects.requireNonNull(maskEditModel);
            int frameIndex = (int) (progress / 1000 * maskEditModel.frameRate);
            Iterator<FrameResult> it = ((ValmeDexMaskVideoComponent.UiData) maskEditModel.getUiData()).getMaskData().iterator();
            int i = Integer.MAX_VALUE;
            while (it.hasNext()) {
                FrameResult next = it.next();
                int abs = Math.abs(next.getFrameIndex() - frameIndex);
                if (abs < Math.min(i, 3)) {
                    next.getFrameIndex();
                    i = abs;
                }
            }
            // The seek progress is read only after this update, so duration takes whatever current
            // value the update leaves behind.
            maskEditModel.updateUi(new SetUiStateFunction(progress));
            maskEditModel.duration = ((ValmeDexMaskVideoComponent.UiData) maskEditModel.getUiData()).getSeekProgress().getCurrent();
            // selectedIndex follows duration only when the seek range starts after zero; with a
            // start of 0 it keeps its previous value.
            if (((ValmeDexMaskVideoComponent.UiData) maskEditModel.getUiData()).getSeekProgress().getStart() > 0L) {
                maskEditModel.selectedIndex = maskEditModel.duration;
            }
        } else if (playAction instanceof PlayControlComponent.PlayAction.OnVideoUsed) {
            // The activity to finish comes from the action itself, not from the view model.
            Activity activity = ((PlayControlComponent.PlayAction.OnVideoUsed) playAction).activity;
            Objects.requireNonNull(aldaTroViewModel);
            Intent intent = new Intent();
            ResumeState resumeState = new ResumeState();
            resumeState.setInitRes(aldaTroViewModel.currentResult);
            resumeState.setInferenceState(aldaTroViewModel.inferenceState);
            // Empty mask data leaves saveData unset, so the caller receives only the result and
            // the inference state.
            if (!((ValmeDexMaskVideoComponent.UiData) aldaTroViewModel.maskTimeline.getUiData()).getMaskData().isEmpty()) {
                String saveData = JsonSerializer.GSON.toJson(((ValmeDexMaskVideoComponent.UiData) aldaTroViewModel.maskTimeline.getUiData()).getMaskData());
                Intrinsics.checkNotNullExpressionValue(saveData, "APP_GSON.toJson(videoCo…del.uiData.maskDataArray)");
                resumeState.setSaveData(saveData);
            }
            // The ResumeState is attached under result_data and returned with RESULT_OK before the
            // activity is finished.
            intent.putExtra("result_data", resumeState);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
