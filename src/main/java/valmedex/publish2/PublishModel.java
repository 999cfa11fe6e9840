/*
 * Holds a single ObservableValue for the current work item. It is created with null as its
 * starting value and exposed through getStateLiveData.
 */
package valmedex.publish2;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

public class PublishModel extends BaseViewModel {
    @NotNull
    public ObservableValue<ValmeDexWorkItem> stateLiveData;

    @NotNull
    public final ObservableValue<ValmeDexWorkItem> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * If PatchProxy handles the constructor, stateLiveData is not assigned here.
     */
    public PublishModel() {
        if (PatchProxy.applyVoid(this, PublishModel.class, "1")) {
            return;
        }
        stateLiveData = new ObservableValue<>(null);
    }
}
