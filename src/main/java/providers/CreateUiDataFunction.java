package providers;

import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;

/**
 * Builds a model's UI data on first use, through the model's own createUiData.
 */
public final class CreateUiDataFunction implements kotlin.jvm.functions.Function0<Object> {
    public final UiDataComponentModel<?> model;

    public CreateUiDataFunction(UiDataComponentModel<?> model) {
        this.model = model;
    }

    @Override
    public Object invoke() {
        return this.model.createUiData();
    }
}
