/*
 * Observer that re-renders a BaseModelComponent with its view model's current UI data each time it
 * receives true; false is ignored.
 */
package app.valmedex.component;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.UiDataComponentModel;

public final class ModelObserver<T> implements Observer {
    public final BaseModelComponent component;
    public final UiDataComponentModel viewModel;

    public ModelObserver(BaseModelComponent baseModelComponent, UiDataComponentModel uiDataComponentModel) {
        this.component = baseModelComponent;
        this.viewModel = uiDataComponentModel;
    }

    @Override
    public void onChanged(Object obj) {
        // The value is unboxed, so it must be a non-null Boolean.
        Boolean bool = (Boolean) obj;
        if (!PatchProxy.applyVoidOneRefs(bool, this, ModelObserver.class, "1") && bool) {
            this.component.renderData(this.viewModel.getUiData());
        }
    }
}
