/*
 * Pairs a workId string, empty by default, with an optional workDetail object. Both have getters
 * only, so they are set by direct field writes or deserialization.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkSummary implements Serializable {

    @com.google.gson.annotations.SerializedName("workId")
    @NotNull
    public String workId;

    /**
     * workDetail stays null until set, so callers must check it before use.
     */
    @com.google.gson.annotations.SerializedName("workDetail")
    @Nullable
    public ValmeDexWorkItem workDetail;

    public WorkSummary() {
        if (PatchProxy.applyVoid(this, WorkSummary.class, "1")) {
            return;
        }
        this.workId = "";
    }

    @NotNull
    public final String getWorkId() {
        return this.workId;
    }

    @Nullable
    public final ValmeDexWorkItem getWorkDetail() {
        return this.workDetail;
    }
}
