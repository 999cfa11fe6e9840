/*
 * View model whose DialogInputConfig gives the bottom dialogs their gravity and soft input mode
 * when the component model is of this type.
 */
package app.valmedex.dialog;

import com.kwai.robust.PatchProxy;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class ValmeDexDialogModel extends BaseViewModel {

    public ValmeDexDialogModel() {
        // If PatchProxy reports the constructor as handled, config is not created here.
        if (PatchProxy.applyVoid(this, ValmeDexDialogModel.class, "1")) {
            return;
        }
        this.config = new DialogInputConfig();
    }

    @NotNull
    public final DialogInputConfig getConfig() {
        return this.config;
    }

    @NotNull
    public DialogInputConfig config;

    public static final class DialogInputConfig {

        /**
         * 0 tells both bottom dialogs to leave the window's soft input mode unchanged.
         */
        public int softInputMode;

        /**
         * Defaults to 0, the same gravity used when the model is not a ValmeDexDialogModel.
         */
        public int dialogGravity;

        public final int getDialogGravity() {
            return this.dialogGravity;
        }

        public final int getSoftInputMode() {
            return this.softInputMode;
        }
    }
}
