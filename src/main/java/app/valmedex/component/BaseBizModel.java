/*
 * Business model that builds its paired UI model once, in its constructor, through the subclass's
 * createUiModel, and exposes it via getUiModel.
 */
package app.valmedex.component;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.callback6.CallbackRegistrar;

public abstract class BaseBizModel<uiModel extends FenmeRexModel> extends FenmeRexModel {

    @NotNull
    public uiModel uiModel;

    /**
     * 创建 UI 模型
     */
    @NotNull
    public abstract uiModel createUiModel();

    public BaseBizModel(@Nullable CallbackRegistrar callbackRegistrar) {
        super(callbackRegistrar);
        if (PatchProxy.applyVoidOneRefs(callbackRegistrar, this, BaseBizModel.class, "1")) {
            return;
        }
        // createUiModel runs before subclass field initializers, and is skipped when PatchProxy
        // reports handling the call.
        this.uiModel = createUiModel();
    }

    @NotNull
    public final uiModel getUiModel() {
        return this.uiModel;
    }
}
