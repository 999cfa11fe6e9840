/*
 * Serializable event record with three string fields that Gson maps to the JSON keys actionType,
 * id and type. Unless the patch hook takes over, the constructor starts all three as empty
 * strings. The action type can be set to a fixed literal through setClickEvent or
 * setImpressionEvent, or to any non-null value through setActionType.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ActionEvent implements Serializable {

    @com.google.gson.annotations.SerializedName("actionType")
    @NotNull
    public String actionType;

    @com.google.gson.annotations.SerializedName("id")
    @NotNull
    public String id;

    @com.google.gson.annotations.SerializedName("type")
    @NotNull
    public String type;

    @NotNull
    public final String getActionType() {
        return this.actionType;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Shortcut that overwrites actionType with a fixed literal. Like setImpressionEvent, it skips
     * the null check and the patch hook that setActionType uses.
     */
    public final void setClickEvent() {
        this.actionType = "CLICK";
    }

    public final void setImpressionEvent() {
        this.actionType = "IMPRESSION";
    }

    public ActionEvent() {
        // When PatchProxy reports that a patch handled the call, the constructor returns before
        // the empty-string defaults below are assigned.
        if (PatchProxy.applyVoid(this, ActionEvent.class, "1")) {
            return;
        }
        this.type = "";
        this.id = "";
        this.actionType = "";
    }

    public final void setActionType(@NotNull String actionType) {
        if (PatchProxy.applyVoidOneRefs(actionType, this, ActionEvent.class, "4")) {
            return;
        }
        // Throws if the argument is null, so these setters cannot put null into the @NotNull
        // fields.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionType, "<set-?>");
        this.actionType = actionType;
    }

    public final void setId(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, ActionEvent.class, "3")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setType(@NotNull String type) {
        if (PatchProxy.applyVoidOneRefs(type, this, ActionEvent.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

}
