/*
 * Serializable holder for a single edit-mode flag, with a plain getter.
 */
package app.valmedex.edit;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

public final class EditState implements Serializable {
    public boolean inEditStatus = false;

    public final boolean getInEditStatus() {
        return inEditStatus;
    }

    /**
     * When the PatchProxy check returns true, the constructor returns early and the field keeps
     * its default false.
     */
    public EditState(boolean inEditStatus) {
        if (PatchProxy.applyVoidBoolean(EditState.class, "1", this, inEditStatus)) {
            return;
        }
        this.inEditStatus = inEditStatus;
    }
}
