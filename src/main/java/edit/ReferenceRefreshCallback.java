package edit;

import app.valmedex.assets.IdentityItem;
import app.valmedex.omni.OmniEditViewModel;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import org.jetbrains.annotations.NotNull;

/**
 * Puts the reference the create page was opened with (an identity or asset element, or a work)
 * into the omni edit model once it has loaded.
 */
public final class ReferenceRefreshCallback {
    @NotNull
    public final OmniEditViewModel editModel;

    public ReferenceRefreshCallback(@NotNull OmniEditViewModel editModel) {
        this.editModel = editModel;
    }

    public final void onIdentityLoaded(@NotNull IdentityItem identityItem) {
        this.editModel.addIdentityAsset(identityItem);
    }

    public final void onWorkLoaded(@NotNull ValmeDexWorkItem work) {
        this.editModel.addWorkAsset(work);
    }
}
