package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import zi2.l0_2;

/**
 * Holds one work id, defaulting to "". If PatchProxy handles the constructor, the id stays null.
 */
public final class WorkReference implements Serializable {
    @c_2("workId")
    @NotNull
    public String workId;

    @NotNull
    public final String getWorkId() {
        return this.workId;
    }

    public WorkReference() {
        if (PatchProxy.applyVoid(this, WorkReference.class, "1")) {
            return;
        }
        this.workId = "";
    }

    public final void setWorkId(@NotNull String workId) {
        if (PatchProxy.applyVoidOneRefs(workId, this, WorkReference.class, "2")) {
            return;
        }
        l0_2.p(workId, "<set-?>");
        this.workId = workId;
    }

}
