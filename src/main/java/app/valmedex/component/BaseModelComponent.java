/*
 * UI component that renders a view model's UI_DATA: the constructor calls the view model's onBind,
 * onBindModel renders the current data at once and then re-renders whenever uiReady turns true,
 * and setupViews hands view setup to onInitView.
 */
package app.valmedex.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseModelComponent<UI_DATA, VIEW_MODEL extends UiDataComponentModel<UI_DATA>> extends ValmeDexUiComponent {
    public abstract void onInitView();

    public abstract void renderData(UI_DATA ui_data);

    /** @noinspection unchecked*/
    public final UI_DATA getUiData() {
        Object apply = PatchProxy.apply(this, BaseModelComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (UI_DATA) apply;
        }
        return (UI_DATA)((UiDataComponentModel) getViewModel()).getUiData();
    }

    public BaseModelComponent(@NotNull VIEW_MODEL viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // onBind runs after the superclass constructor has taken the model but before any subclass
        // constructor body.
        viewModel.onBind();
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        // The incoming model must be a UiDataComponentModel or the cast throws ClassCastException.
        UiDataComponentModel uiDataComponentModel = (UiDataComponentModel) data;
        if (!PatchProxy.applyVoidOneRefs(uiDataComponentModel, this, BaseModelComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(uiDataComponentModel, "data");
            BaseModelComponent baseModelComponent = this;
            // Rendering first means the view shows current data even if uiReady never changes;
            // ModelObserver then repeats renderData on each true value.
            baseModelComponent.renderData(uiDataComponentModel.getUiData());
            observe(uiDataComponentModel.uiReady, new ModelObserver(baseModelComponent, uiDataComponentModel));
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, BaseModelComponent.class, "3")) {
            onInitView();
        }
    }
}
