package valmedex.model;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Event record; actionType, id and type all start as empty strings.
 */
public final class ActionEvent implements Serializable {

    @qj.c_2("actionType")
    @NotNull
    public String actionType;

    @qj.c_2("id")
    @NotNull
    public String id;

    @qj.c_2("type")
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
     * Writes the fixed literal "CLICK", as setImpressionEvent writes "IMPRESSION". setActionType
     * accepts any other string.
     */
    public final void setClickEvent() {
        this.actionType = "CLICK";
    }

    public final void setImpressionEvent() {
        this.actionType = "IMPRESSION";
    }

    public ActionEvent() {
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
        zi2.l0_2.p(actionType, "<set-?>");
        this.actionType = actionType;
    }

    public final void setId(@NotNull String id) {
        if (PatchProxy.applyVoidOneRefs(id, this, ActionEvent.class, "3")) {
            return;
        }
        zi2.l0_2.p(id, "<set-?>");
        this.id = id;
    }

    public final void setType(@NotNull String type) {
        if (PatchProxy.applyVoidOneRefs(type, this, ActionEvent.class, "2")) {
            return;
        }
        zi2.l0_2.p(type, "<set-?>");
        this.type = type;
    }

}
