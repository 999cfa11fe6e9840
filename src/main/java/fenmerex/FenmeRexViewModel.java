/*
 * Holds a component's UI state: a plain enabled flag with getter and setter, an optional selected
 * model, and observable booleans for loading, error and visibility that observers can watch.
 */
package fenmerex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.valmedex.component.BaseViewModel;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * component 控制模型
 */
public class FenmeRexViewModel extends BaseViewModel {
    public boolean enabled;

    @Nullable
    public FenmeRexModel.Action2 selectedModel;

    @NotNull
    public ObservableValue<Boolean> loadingFlag;

    @NotNull
    public ObservableValue<Boolean> errorFlag;

    @NotNull
    public ObservableValue<Boolean> visibleFlag;

    public FenmeRexViewModel() {
        // When PatchProxy reports the call handled, the constructor returns here and none of the
        // defaults below are assigned.
        if (PatchProxy.applyVoid(this, FenmeRexViewModel.class, "1")) {
            return;
        }
        // The defaults are enabled, not loading, no error and visible.
        this.enabled = true;
        this.loadingFlag = new ObservableValue<>(Boolean.valueOf(false));
        this.errorFlag = new ObservableValue<>(Boolean.valueOf(false));
        this.visibleFlag = new ObservableValue<>(Boolean.valueOf(true));
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean bl) {
        this.enabled = bl;
    }

    @NotNull
    public final ObservableValue<Boolean> getVisibleFlag() {
        return this.visibleFlag;
    }

    @NotNull
    public final ObservableValue<Boolean> getErrorFlag() {
        return this.errorFlag;
    }

    @NotNull
    public final ObservableValue<Boolean> getLoadingFlag() {
        return this.loadingFlag;
    }
}
