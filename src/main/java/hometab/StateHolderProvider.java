/*
 * Supplies the bottom-tab model for the home tab page using the same pattern as
 * EntranceStateProvider under patch slot "9". A patch's result takes precedence. Otherwise a new
 * BottomTabComponent.TabModel is registered on the page view model and returned.
 */
package hometab;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;

import app.cyvadex.BottomTabComponent;

public final class StateHolderProvider implements kotlin.jvm.functions.Function0 {
    public final ValmeDexHomeTabPageViewModel viewModel;

    public StateHolderProvider(ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel) {
        this.viewModel = valmeDexHomeTabPageViewModel;
    }

    @Override
    public final Object invoke() {
        ValmeDexPageViewModel pageViewModel = this.viewModel;
        // Any result other than the PatchProxyResult.class sentinel is a patch's replacement and
        // is returned as it is.
        Object result = PatchProxy.applyOneRefsWithListener(pageViewModel, null, ValmeDexHomeTabPageViewModel.class, "9");
        BottomTabComponent.TabModel tabModel;
        if (result != PatchProxyResult.class) {
            tabModel = (BottomTabComponent.TabModel) result;
        } else {
            // Nothing is cached here, so every unpatched invoke registers another TabModel.
            tabModel = pageViewModel.addComponent(new BottomTabComponent.TabModel());
            PatchProxy.onMethodExit(ValmeDexHomeTabPageViewModel.class, "9");
        }
        return tabModel;
    }
}
