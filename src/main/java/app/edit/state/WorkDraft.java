/*
 * Persists a work draft: its URL, work id, cover URL, an optional InitResponse under JSON key
 * "res", an inference state string, and saved data under key "savedData". The constructor sets
 * every string to empty and leaves initRes null. WorkDraftState uses the same res, inferenceState
 * and savedData keys for its matching fields, so the two classes share those parts of their JSON
 * shape.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import segmentation.InitResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WorkDraft implements Serializable {

    @com.google.gson.annotations.SerializedName("url")
    @NotNull
    public String url;

    @com.google.gson.annotations.SerializedName("workId")
    @NotNull
    public String workId;

    @com.google.gson.annotations.SerializedName("coverUrl")
    @NotNull
    public String coverUrl;

    @com.google.gson.annotations.SerializedName("res")
    @Nullable
    public InitResponse initRes;

    @com.google.gson.annotations.SerializedName("inferenceState")
    @NotNull
    public String inferenceState;

    /**
     * The field is named saveData but its JSON key is savedData, so JSON built by hand must use
     * the key.
     */
    @com.google.gson.annotations.SerializedName("savedData")
    @NotNull
    public String saveData;

    public WorkDraft() {
        if (PatchProxy.applyVoid(this, WorkDraft.class, "1")) {
            return;
        }
        this.url = "";
        this.workId = "";
        this.coverUrl = "";
        this.inferenceState = "";
        this.saveData = "";
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NotNull String url) {
        if (PatchProxy.applyVoidOneRefs(url, this, WorkDraft.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    @NotNull
    public final String getWorkId() {
        return this.workId;
    }

    public final void setWorkId(@NotNull String workId) {
        if (PatchProxy.applyVoidOneRefs(workId, this, WorkDraft.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(workId, "<set-?>");
        this.workId = workId;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setCoverUrl(@NotNull String coverUrl) {
        if (PatchProxy.applyVoidOneRefs(coverUrl, this, WorkDraft.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }

    @Nullable
    public final InitResponse getInitRes() {
        return this.initRes;
    }

    /**
     * initRes may be cleared with null; no other setter here accepts null.
     */
    public final void setInitRes(@Nullable InitResponse initResponse) {
        this.initRes = initResponse;
    }

    @NotNull
    public final String getInferenceState() {
        return this.inferenceState;
    }

    /**
     * inferenceState is free text with no check against allowed values; only null is rejected.
     */
    public final void setInferenceState(@NotNull String inferenceState) {
        if (PatchProxy.applyVoidOneRefs(inferenceState, this, WorkDraft.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(inferenceState, "<set-?>");
        this.inferenceState = inferenceState;
    }

    @NotNull
    public final String getSaveData() {
        return this.saveData;
    }

    /**
     * saveData is stored as one opaque string, and nothing here parses or checks its content.
     */
    public final void setSaveData(@NotNull String saveData) {
        if (PatchProxy.applyVoidOneRefs(saveData, this, WorkDraft.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(saveData, "<set-?>");
        this.saveData = saveData;
    }
}
