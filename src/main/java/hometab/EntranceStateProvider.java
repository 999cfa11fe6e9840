/*
 * Supplies the effects-entrance view model for the home tab page on each invoke. A patch
 * registered for slot "10" of ValmeDexHomeTabPageViewModel may return its own object. Otherwise a
 * new EffectsEntranceComponent.EffectsViewModel is registered on the page view model with
 * addComponent and returned.
 */
package hometab;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;

public final class EntranceStateProvider implements kotlin.jvm.functions.Function0 {
    public final ValmeDexHomeTabPageViewModel viewModel;

    public EntranceStateProvider(ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel) {
        this.viewModel = valmeDexHomeTabPageViewModel;
    }

    @Override
    public final Object invoke() {
        ValmeDexPageViewModel pageViewModel = this.viewModel;
        // PatchProxyResult.class is the sentinel for "no patch ran"; any other result is returned
        // as the view model unchanged.
        Object result = PatchProxy.applyOneRefsWithListener(pageViewModel, null, ValmeDexHomeTabPageViewModel.class, "10");
        EffectsEntranceComponent.EffectsViewModel effectsViewModel;
        if (result != PatchProxyResult.class) {
            effectsViewModel = (EffectsEntranceComponent.EffectsViewModel) result;
        } else {
            // Nothing is cached, so each invoke that no patch handles registers another component.
            effectsViewModel = pageViewModel.addComponent(new EffectsEntranceComponent.EffectsViewModel());
            PatchProxy.onMethodExit(ValmeDexHomeTabPageViewModel.class, "10");
        }
        return effectsViewModel;
    }
}
