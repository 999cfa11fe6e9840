/*
 * Builds the mask select page from four components bound to parts of an AldaTroViewModel, and
 * seeds that model from a WorkInfo passed in the bundle under params. When the page is created,
 * the model either restores saved mask data and frame times, or re-applies an earlier inference
 * result, or submits a new preprocessing task. In the last case the reply goes to ResponseConsumer
 * on the main thread. The back action defers to the hosting activity.
 */
package com.velbeno.gifshow.valmedex.videomaskselect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import app.ai.segment.FrameResult;
import app.ai.segment.VideoInfo;
import app.ai.segment.WorkArgument;
import app.ai.segment.WorkInput;
import app.ai.segment.WorkSpec;
import app.valmedex.imagevideo.TitleBarComponent;
import app.valmedex.videomask.CoverUrlSetter;
import app.valmedex.videomask.CoverUrlUpdater;
import app.valmedex.videomask.ErrorHandler;
import app.valmedex.videomask.LocalVideoResolver;
import app.valmedex.videomask.MaskDataAdder;
import app.valmedex.videomask.MaskListType;
import app.work.WorkInfo;

import kotlin.text.StringsKt;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import json.JsonSerializer;

import valmedex.mask.video.ValmeDexMaskVideoComponent;
import valmedex.mask.video.ValmeDexVideoComponent;
import valmedex.mask.video.LoadingHolder;
import valmedex.mask.video.PlayState;

import java.io.Serializable;
import java.util.List;

import async.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import api.KLingApi;

import network.ResponseMapper;

@Keep
public final class ValmeDexVideoAldaTroPage extends FenmeRexPage<AldaTroViewModel> {
    /**
     * Arguments supplied at construction, checked as non-null in the constructor and read only in
     * onPageCreated.
     */
    public final Bundle bundle;

    public ValmeDexVideoAldaTroPage(LifecycleOwner lifecycleOwner, Bundle bundle) {
        super(lifecycleOwner, AldaTroViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    @Override
    public int layoutId() {
        // layout resource id of the page
        return 2131558778;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexPage
    public void onPageCreated(AldaTroViewModel model) {
        AldaTroViewModel modelVar = model;
        Intrinsics.checkNotNullParameter(modelVar, "viewModel");
        super.onPageCreated(modelVar);
        // The back action calls the activity's onBackPressed and does nothing when activity()
        // returns null.
        modelVar.getRepository().setOnBackAction(new FenmeRexModel.Action() {
            @Override
            public void onAction(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                GifshowActivity activity = ValmeDexVideoAldaTroPage.this.activity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        // A params value that is missing or is not a WorkInfo leaves the model untouched apart
        // from the back action.
        Serializable obj = this.bundle.getSerializable("params");
        if (obj instanceof WorkInfo) {
            WorkInfo workInfo = (WorkInfo) obj;
            Intrinsics.checkNotNullParameter(workInfo, "params");
            modelVar.uiState.updateUi(SetUiEnabledAction.INSTANCE);
            // isEmpty is true when the cover URL has text. The same URL is then given to both the
            // player and the mask timeline.
            boolean isEmpty = true ^ workInfo.getCoverUrl().isEmpty();
            if (isEmpty) {
                String coverUrl = workInfo.getCoverUrl();
                modelVar.player.updateUi(new CoverUrlSetter(coverUrl));
                modelVar.maskTimeline.updateUi(new CoverUrlUpdater(coverUrl));
            }
            // Non-empty saveData takes priority over the other two branches, so a stored mask list
            // is restored even when initRes is null.
            boolean isEmpty2 = true ^ workInfo.getSaveData().isEmpty();
            if (isEmpty2) {
                modelVar.inferenceState = workInfo.getInferenceState();
                VideoInfo initRes = workInfo.getInitRes();
                if (initRes != null) {
                    modelVar.applyResult(initRes);
                }
                // Gson parses saveData into a FrameResult list using the type from MaskListType.
                // Malformed JSON makes Gson throw here.
                Object g = JsonSerializer.GSON.fromJson(workInfo.getSaveData(), new MaskListType().getType());
                Intrinsics.checkNotNullExpressionValue(g, "APP_GSON.fromJson(params.saveData)");
                List<FrameResult> list = (List) g;
                modelVar.maskTimeline.updateUi(new MaskDataAdder(list));
                float progressRatio = modelVar.maskTimeline.getProgressRatio();
                long playPosition = modelVar.maskTimeline.getPlayPosition();
                // Each restored frame index becomes a frame time computed in float math as index /
                // progressRatio / playPosition * 1000. For example, index 30, ratio 1.0 and
                // position 3000 give 10. A zero ratio or position yields Infinity or NaN rather
                // than an exception.
                for (FrameResult frameResult : list) {
                    ((PlayState) modelVar.player.getUiData()).getFrameTimes().add(Float.valueOf((((float) frameResult.getFrameIndex()) / progressRatio) / ((float) playPosition) * 1000));
                }
                modelVar.player.updateUi(SkipStateEventAction.INSTANCE);
                modelVar.uiState.updateUi(DisableUiAction.INSTANCE);
            } else if (!(workInfo.getInitRes() == null || workInfo.getInferenceState().isEmpty())) {
                modelVar.inferenceState = workInfo.getInferenceState();
                VideoInfo initRes2 = workInfo.getInitRes();
                Intrinsics.checkNotNull(initRes2);
                modelVar.applyResult(initRes2);
                modelVar.uiState.updateUi(SetUiDisabledAction.INSTANCE);
            } else {
                // Builds a preprocessing request with one URL input named video and one argument,
                // sam2Mode=startSession, and sends it as JSON.
                WorkSpec workSpec = new WorkSpec();
                workSpec.setType("multi_modal_video_edit_preprocess");
                {
                    WorkInput workInput = new WorkInput();
                    workInput.setUrl(workInfo.getUrl());
                    workInput.setName("video");
                    workInput.setInputType("URL");
                    // A workId that does not parse as a long, such as abc, is sent as fromWorkId
                    // 0.
                    Long workId = StringsKt.toLongOrNull(workInfo.getWorkId());
                    workInput.setFromWorkId(workId != null ? workId.longValue() : 0);
                    workInput.setFromUploadId("");
                    workSpec.getInputs().add(workInput);
                }
                {
                    WorkArgument workArgument = new WorkArgument();
                    workArgument.setName("sam2Mode");
                    workArgument.setValue("startSession");
                    workSpec.getArguments().add(workArgument);
                }
                // Submitting, ResponseMapper and LocalVideoResolver run on background schedulers.
                // The model is passed only to ResponseConsumer and ErrorHandler, which run on the
                // Android main thread.
                KLingApi.get().submitTask(RequestBody.create(MediaType.parse("application/json"), JsonSerializer.GSON.toJson(workSpec))).subscribeOn(SchedulerProvider.background()).map(new ResponseMapper<>()).observeOn(SchedulerProvider.background()).map(LocalVideoResolver.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer(modelVar), new ErrorHandler(modelVar));
            }
        }
    }

    @Override
    public void buildPage(AldaTroViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The title bar, mask preview and bottom video components receive the repository,
        // maskTimeline and player objects that onPageCreated updates. The loading holder takes
        // getUiState().
        addComponent(new TitleBarComponent(viewModel.getRepository()), R.id.valmedex_stub_page_tilte);
        addComponent(new ValmeDexMaskVideoComponent(viewModel.maskTimeline), R.id.valmedex_stub_preview_video);
        addComponent(new ValmeDexVideoComponent(viewModel.player), R.id.valmedex_stub_editvideo_bottom);
        addComponent(new LoadingHolder(viewModel.getUiState()), R.id.valmedex_stub_page_loading);
    }
}
