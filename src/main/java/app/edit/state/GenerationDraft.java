package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.ValmeDexTTSListResponseData;

import zi2.l0_2;

/**
 * Generation draft. Resource and cover URLs plus optional face, timbre and last-response data.
 */
public final class GenerationDraft implements Serializable {

    @qj.c_2("resourceUrl")
    @NotNull
    public String resourceUrl;

    /**
     * Despite its name, this field holds a whole FaceIdData object, not a list.
     */
    @qj.c_2("faceIdList")
    @Nullable
    public FaceIdData faceIdList;

    /**
     * timbreList and lastResponse have getters only. They change through direct field writes.
     */
    @qj.c_2("timbreList")
    @Nullable
    public ValmeDexTTSListResponseData timbreList;

    @qj.c_2("lastResponse")
    @Nullable
    public TtsAudioInfo lastResponse;

    @qj.c_2("coverUrl")
    @NotNull
    public String coverUrl;

    /**
     * Only the two URLs get defaults. faceIdList, timbreList and lastResponse start null and need
     * null checks.
     */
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
        l0_2.p(resourceUrl, "<set-?>");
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
        l0_2.p(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }
}
