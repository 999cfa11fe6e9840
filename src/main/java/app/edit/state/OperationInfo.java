package app.edit.state;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

public final class OperationInfo implements Serializable {

    @qj.c_2("operationType")
    @NotNull
    public String operationType;

    /**
     * operationType starts empty. The patch hook can claim construction and skip this.
     */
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
     * If the patch hook handles the call, it returns early and the previous value is kept.
     */
    public final void setOperationType(@NotNull String operationType) {
        if (PatchProxy.applyVoidOneRefs(operationType, this, OperationInfo.class, "2")) {
            return;
        }
        l0_2.p(operationType, "<set-?>");
        this.operationType = operationType;
    }
}
