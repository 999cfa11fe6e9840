/*
 * Abstract UI component driven by an OmniSelectViewModel. setupViews subscribes a
 * ViewStateObserver, so each ViewState the model publishes shows, slides or hides this component's
 * root view, and a true PatchProxy.applyVoid result skips that subscription.
 */
package app.animation5;

import com.kwai.robust.PatchProxy;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class OmniSelectComponent<T extends OmniSelectViewModel> extends ValmeDexUiComponent<T> {
    public OmniSelectComponent(@NotNull T viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, OmniSelectComponent.class, "3")) {
            return;
        }
        getViewModel().observe(this, OmniSelectViewModel.ViewState.class, new ViewStateObserver(this));
    }

}
