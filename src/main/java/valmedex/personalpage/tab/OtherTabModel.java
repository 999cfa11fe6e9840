/*
 * Model bound to OtherTabComponent. showLikeTab decides, when the tabs are built, whether a like
 * tab is added. scrollToTopSignal carries the value that asks scrollable tab fragments to scroll
 * to the top.
 */
package valmedex.personalpage.tab;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

public final class OtherTabModel extends BaseViewModel {
    public boolean showLikeTab;

    @NotNull
    public ObservableValue<Boolean> scrollToTopSignal;

    @NotNull
    public final ObservableValue<Boolean> getScrollToTopSignal() {
        return this.scrollToTopSignal;
    }

    public OtherTabModel() {
        // When PatchProxy handles the constructor, the signal is not created here.
        if (PatchProxy.applyVoid(this, OtherTabModel.class, "1")) {
            return;
        }
        this.scrollToTopSignal = new ObservableValue<>();
    }
}
