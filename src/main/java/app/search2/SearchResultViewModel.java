/*
 * Page view model for the search results whose only state is the tab component, created in the
 * constructor after the PatchProxy check.
 */
package app.search2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

import valmedex.tabs.ValmeDexTabComponent;

import org.jetbrains.annotations.NotNull;

public final class SearchResultViewModel extends ValmeDexPageViewModel {
    @NotNull
    public ValmeDexTabComponent pageState;

    @NotNull
    public final ValmeDexTabComponent getPageState() {
        return this.pageState;
    }

    public SearchResultViewModel() {
        if (PatchProxy.applyVoid(this, SearchResultViewModel.class, "1")) {
            return;
        }
        pageState = new ValmeDexTabComponent();
    }
}
