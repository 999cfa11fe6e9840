package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import valmedex.init.InitResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

/**
 * Saved work draft. All String fields default to empty, and initRes is the only nullable one.
 */
public final class WorkDraft implements Serializable {

    @qj.c_2("url")
    @NotNull
    public String url;

    @qj.c_2("workId")
    @NotNull
    public String workId;

    @qj.c_2("coverUrl")
    @NotNull
    public String coverUrl;

    /**
     * Uses the annotation string "res" with field initRes, the same pairing as WorkDraftState.
     * inferenceState and "savedData" are shared too.
     */
    @qj.c_2("res")
    @Nullable
    public InitResponse initRes;

    @qj.c_2("inferenceState")
    @NotNull
    public String inferenceState;

    /**
     * The field and getter say saveData, while the annotation string is "savedData". Keep both
     * spellings as they are.
     */
    @qj.c_2("savedData")
    @NotNull
    public String saveData;

    /**
     * After normal construction, every String getter returns a non-null value. If the patch hook
     * claims the call, the fields are left unset.
     */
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

    /**
     * As with every String setter here, the patch hook may handle the call and leave the value
     * unchanged.
     */
    public final void setUrl(@NotNull String url) {
        if (PatchProxy.applyVoidOneRefs(url, this, WorkDraft.class, "2")) {
            return;
        }
        l0_2.p(url, "<set-?>");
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
        l0_2.p(workId, "<set-?>");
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
        l0_2.p(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }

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
        if (PatchProxy.applyVoidOneRefs(inferenceState, this, WorkDraft.class, "5")) {
            return;
        }
        l0_2.p(inferenceState, "<set-?>");
        this.inferenceState = inferenceState;
    }

    @NotNull
    public final String getSaveData() {
        return this.saveData;
    }

    public final void setSaveData(@NotNull String saveData) {
        if (PatchProxy.applyVoidOneRefs(saveData, this, WorkDraft.class, "6")) {
            return;
        }
        l0_2.p(saveData, "<set-?>");
        this.saveData = saveData;
    }
}
