/*
 * Stores a generation draft: a resource URL, a cover URL, and three optional nested objects for
 * face data, a timbre list response and the last TtsAudioInfo. Unlike AudioMixConfig and
 * FaceData2, its JSON keys are camelCase and match the field names. The constructor sets both URLs
 * to empty strings and leaves the nested objects null.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.ValmeDexTTSListResponseData;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationDraft implements Serializable {

    @com.google.gson.annotations.SerializedName("resourceUrl")
    @NotNull
    public String resourceUrl;

    /**
     * This field holds a whole FaceIdData object, and the id strings themselves sit one level down
     * at faceIdList.faceIdList.
     */
    @com.google.gson.annotations.SerializedName("faceIdList")
    @Nullable
    public FaceIdData faceIdList;

    /**
     * timbreList and lastResponse have getters only, so they are filled by direct field writes or
     * by Gson.
     */
    @com.google.gson.annotations.SerializedName("timbreList")
    @Nullable
    public ValmeDexTTSListResponseData timbreList;

    @com.google.gson.annotations.SerializedName("lastResponse")
    @Nullable
    public TtsAudioInfo lastResponse;

    @com.google.gson.annotations.SerializedName("coverUrl")
    @NotNull
    public String coverUrl;

    public GenerationDraft() {
        if (PatchProxy.applyVoid(this, GenerationDraft.class, "1")) {
            return;
        }
        this.resourceUrl = "";
        this.coverUrl = "";
    }

    @NotNull
    public final String getResourceUrl() {
        return this.resourceUrl;
    }

    public final void setResourceUrl(@NotNull String resourceUrl) {
        if (PatchProxy.applyVoidOneRefs(resourceUrl, this, GenerationDraft.class, "2")) {
            return;
        }
        // A null resourceUrl throws here unless the patch hook handled the call first.
        Intrinsics.checkNotNullParameter(resourceUrl, "<set-?>");
        this.resourceUrl = resourceUrl;
    }

    @Nullable
    public final FaceIdData getFaceIdList() {
        return this.faceIdList;
    }

    public final void setFaceIdList(@Nullable FaceIdData faceIdData) {
        this.faceIdList = faceIdData;
    }

    @Nullable
    public final ValmeDexTTSListResponseData getTimbreList() {
        return this.timbreList;
    }

    @Nullable
    public final TtsAudioInfo getLastResponse() {
        return this.lastResponse;
    }

    @NotNull
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setCoverUrl(@NotNull String coverUrl) {
        if (PatchProxy.applyVoidOneRefs(coverUrl, this, GenerationDraft.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }
}
