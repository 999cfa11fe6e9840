/*
 * Turns prompt text submitted from the prompt popup into an extend-video generation request for
 * the view model's current work, with TaskCreateCallback handling the result. The view model's
 * isGenerating flag guards it: the flag is set before the request is built, and this code clears
 * it only when no body results. The request carries the work's resource URL as input, the new
 * prompt and a fixed biz argument. It also copies allowed arguments from the original task, plus
 * its initial prompt and type.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import json.JsonSerializer;
import app.valmedex.media.ValmeDexAsset;

import java.util.ArrayList;
import java.util.Objects;

import valmedex.model.GenerationRequest;
import valmedex.model.ValmeDexArgument;
import valmedex.model.ValmeDexTaskInput;
import valmedex.model.PromptKeys;
import valmedex.model.VideoResource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public final class PromptSubmitHandler<T> implements FenmeRexModel.Callback {

    public final DalriNorPageViewModel viewModel;

    public final ValmeDexWorkDetailFragment fragment;

    public PromptSubmitHandler(DalriNorPageViewModel dalriNorPageViewModel, ValmeDexWorkDetailFragment workDetailFragment) {
        this.viewModel = dalriNorPageViewModel;
        this.fragment = workDetailFragment;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.Callback
    public void onCallback(Object obj) {
        // The cast is unchecked; a non-String value throws ClassCastException.
        String str = (String) obj;
        if (PatchProxy.applyVoidOneRefs(str, this, PromptSubmitHandler.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(str, "it");
        DalriNorPageViewModel dalriNorPageViewModel = this.viewModel;
        TaskCreateCallback taskCreateCallback = new TaskCreateCallback(this.fragment, dalriNorPageViewModel);
        Objects.requireNonNull(dalriNorPageViewModel);
        if (!PatchProxy.applyVoidTwoRefs(str, taskCreateCallback, dalriNorPageViewModel, DalriNorPageViewModel.class, "13")) {
            Intrinsics.checkNotNullParameter(str, "prompt");
            Intrinsics.checkNotNullParameter(taskCreateCallback, "callback");
            // While a generation is pending, a new submission is dropped without any message.
            if (!dalriNorPageViewModel.isGenerating) {
                dalriNorPageViewModel.isGenerating = true;
                RequestBody requestBody = null;
                ValmeDexWorkItem valmeDexWorkItem = dalriNorPageViewModel.currentWork;
                if (valmeDexWorkItem != null) {
                    GenerationRequest generationRequest = new GenerationRequest();
                    // The task type is always the extend-video type, whatever type the original
                    // task had.
                    generationRequest.setType(ValmeDexTaskType.EXTENT_VIDEO.getValue());
                    VideoResource videoResource = valmeDexWorkItem.getResource();
                    // A work without a resource still produces a request, just with no input
                    // entry.
                    if (videoResource != null) {
                        // Built with blank fields, then given the URL, name, type and source work
                        // id that the request needs.
                        ValmeDexTaskInput valmeDexTaskInput = new ValmeDexTaskInput("", "", "", "", null, "", 0.0d, "", "", "");
                        valmeDexTaskInput.setUrl(videoResource.getUrl());
                        valmeDexTaskInput.setName("input");
                        valmeDexTaskInput.setType("URL");
                        valmeDexTaskInput.setFromWorkId(valmeDexWorkItem.getWorkId());
                        generationRequest.getInput().add(valmeDexTaskInput);
                    }
                    generationRequest.getArguments().add(new ValmeDexArgument("prompt", str));
                    generationRequest.getArguments().add(new ValmeDexArgument("biz", "klingai"));
                    ValmeDexTaskInfo taskInfo = valmeDexWorkItem.getTaskInfo();
                    // Without task info no body is built and the flag is reset below, so the
                    // prompt is discarded.
                    if (taskInfo != null) {
                        String initialPrompt = "";
                        String initialType = initialPrompt;
                        ArrayList<ValmeDexArgument> taskArguments = taskInfo.getArguments();
                        if (taskArguments != null) {
                            // An explicit __initialPrompt always wins, and a plain prompt is taken
                            // only while nothing is stored yet. With [prompt=cat,
                            // __initialPrompt=dog] in either order, the result is dog.
                            for (ValmeDexArgument valmeDexArgument : taskArguments) {
                                if (Intrinsics.areEqual(valmeDexArgument.getName(), "__initialPrompt")) {
                                    initialPrompt = valmeDexArgument.getValue();
                                } else if (Intrinsics.areEqual(valmeDexArgument.getName(), "prompt") && initialPrompt.length() == 0) {
                                    initialPrompt = valmeDexArgument.getValue();
                                } else if (Intrinsics.areEqual(valmeDexArgument.getName(), "__initialType")) {
                                    initialType = valmeDexArgument.getValue();
                                } else {
                                    ArrayList<ValmeDexArgument> requestArguments = generationRequest.getArguments();
                                    String name = valmeDexArgument.getName();
                                    String value = valmeDexArgument.getValue();
                                    if (!PatchProxy.applyVoidThreeRefs(requestArguments, name, value, null, PromptKeys.class, "1")) {
                                        Intrinsics.checkNotNullParameter(requestArguments, "<this>");
                                        // only non-empty arguments with an allowed key are carried over
                                        if (name != null && name.length() != 0 && value != null && value.length() != 0
                                                && PromptKeys.PARAM_KEYS.contains(name)) {
                                            requestArguments.add(new ValmeDexArgument(name, value));
                                        }
                                    }
                                }
                            }
                        }
                        generationRequest.getArguments().add(new ValmeDexArgument("__initialPrompt", initialPrompt));
                        // With no stored __initialType, the original task's type is used instead.
                        if (initialType.length() == 0) {
                            initialType = taskInfo.getType();
                        }
                        generationRequest.getArguments().add(new ValmeDexArgument("__initialType", initialType));
                        requestBody = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(generationRequest));
                    }
                }
                if (requestBody != null) {
                    ValmeDexAsset valmeDexAsset = dalriNorPageViewModel.getCurrentWork();
                    // The video flag comes from the current work and is false when there is none.
                    dalriNorPageViewModel.requestGenerateWork(requestBody, taskCreateCallback, valmeDexAsset != null && valmeDexAsset.isVideo());
                } else {
                    // Reset so a later submission is not blocked when no request could be built.
                    dalriNorPageViewModel.isGenerating = false;
                }
            }
        }
    }
}
