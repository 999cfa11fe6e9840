/*
 * Holds the in-progress state of a draft: an optional InitResponse, an inference state string,
 * saved data and a list of CallbackPayloadResource entries. Its first three fields use the same
 * JSON keys as WorkDraft, so the shared parts of both JSON shapes line up. The constructor sets
 * empty strings and gives resources a new empty list.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import segmentation.InitResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.CallbackPayloadResource;

import kotlin.jvm.internal.Intrinsics;

public final class WorkDraftState implements Serializable {

    @com.google.gson.annotations.SerializedName("res")
    @Nullable
    public InitResponse initRes;

    @com.google.gson.annotations.SerializedName("inferenceState")
    @NotNull
    public String inferenceState;

    @com.google.gson.annotations.SerializedName("savedData")
    @NotNull
    public String saveData;

    /**
     * resources starts as its own ArrayList, so entries can be added in place, and the getter
     * hands out that same list rather than a copy.
     */
    @com.google.gson.annotations.SerializedName("resources")
    @NotNull
    public ArrayList<CallbackPayloadResource> resources;

    @Nullable
    public final InitResponse getInitRes() {
        return this.initRes;
    }

    public final void setInitRes(@Nullable InitResponse initResponse) {
        this.initRes = initResponse;
    }

    @NotNull
    public final String getInferenceState() {
        return this.inferenceState;
    }

    public final void setInferenceState(@NotNull String inferenceState) {
        if (PatchProxy.applyVoidOneRefs(inferenceState, this, WorkDraftState.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(inferenceState, "<set-?>");
        this.inferenceState = inferenceState;
    }

    @NotNull
    public final String getSaveData() {
        return this.saveData;
    }

    public final void setSaveData(@NotNull String saveData) {
        if (PatchProxy.applyVoidOneRefs(saveData, this, WorkDraftState.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(saveData, "<set-?>");
        this.saveData = saveData;
    }

    @NotNull
    public final ArrayList<CallbackPayloadResource> getResources() {
        return this.resources;
    }

    /**
     * Replacing the list drops the old one, and a null list throws unless the patch hook handled
     * the call first.
     */
    public final void setResources(@NotNull ArrayList<CallbackPayloadResource> resources) {
        if (PatchProxy.applyVoidOneRefs(resources, this, WorkDraftState.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(resources, "<set-?>");
        this.resources = resources;
    }

    /**
     * The constructor's patch hook is tried first, and if it handles the call, inferenceState,
     * saveData and resources all stay null.
     */
    public WorkDraftState() {
        if (PatchProxy.applyVoid(this, WorkDraftState.class, "1")) {
            return;
        }
        this.inferenceState = "";
        this.saveData = "";
        this.resources = new ArrayList<>();
    }
}
