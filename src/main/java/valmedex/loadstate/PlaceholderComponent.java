/*
 * Component with a fixed layout and a model that adds nothing to BaseViewModel. It finds no views,
 * registers no observers and binds nothing beyond a null check, so it only reserves space in the
 * list.
 */
package valmedex.loadstate;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderComponent extends ValmeDexUiComponent {

    public static final class PlaceholderModel extends BaseViewModel {
    }

    /**
     * Left empty because the layout has no views this component updates.
     */
    @Override
    public void setupViews() {
    }

    public PlaceholderComponent(@NotNull PlaceholderModel placeholderModel) {
        super(placeholderModel);
        Intrinsics.checkNotNullParameter(placeholderModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // Any model other than PlaceholderModel fails this cast with ClassCastException.
        PlaceholderModel placeholderModel = (PlaceholderModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(placeholderModel, this, PlaceholderComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(placeholderModel, "data");
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558761;
    }
}
