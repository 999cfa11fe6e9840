/*
 * Carries one operation type string under JSON key operationType, defaulting to an empty string.
 */
package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OperationInfo implements Serializable {

    @com.google.gson.annotations.SerializedName("operationType")
    @NotNull
    public String operationType;

    public OperationInfo() {
        if (PatchProxy.applyVoid(this, OperationInfo.class, "1")) {
            return;
        }

        this.operationType = "";
    }

    @NotNull
    public final String getOperationType() {
        return this.operationType;
    }

    /**
     * Any string is accepted with no check against a fixed set of types, so the value is whatever
     * text the caller or the JSON supplies. Null throws unless the patch hook handled the call
     * first.
     */
    public final void setOperationType(@NotNull String operationType) {
        if (PatchProxy.applyVoidOneRefs(operationType, this, OperationInfo.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(operationType, "<set-?>");
        this.operationType = operationType;
    }
}
