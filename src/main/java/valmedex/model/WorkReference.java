/*
 * Holds a single work id mapped from the "workId" JSON key. It defaults to an empty string and is
 * replaced only with non-null values. The constructor and setter first defer to PatchProxy and
 * return early when it handles the call.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WorkReference implements Serializable {
    @SerializedName("workId")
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
        Intrinsics.checkNotNullParameter(workId, "<set-?>");
        this.workId = workId;
    }

}
