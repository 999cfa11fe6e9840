/*
 * On each account event, enables logging in the shared config, then asks the home tab to refresh
 * by setting its tab item refresh state to true.
 */
package hometab;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;

import app.bramevio.ValmedexConfig;

import user.session.AccountHolder;

public final class LoadingStateConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeTabPageViewModel viewModel;

    public LoadingStateConsumer(ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel) {
        this.viewModel = valmeDexHomeTabPageViewModel;
    }

    @Override
    public void accept(Object o) {
        // The event is cast only to pass it to the patch hook; none of its fields are read.
        if (PatchProxy.applyVoidOneRefs((AccountHolder) o, this, LoadingStateConsumer.class, "1")) {
            return;
        }
        // Logging is switched on before the second hook, so a patch that takes over the view model
        // update below does not stop it.
        ValmedexConfig.instance.setEnableLogging(true);
        ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel = this.viewModel;
        // Patchable view model update, run unless a patch handles it
        if (!PatchProxy.applyVoid(valmeDexHomeTabPageViewModel, ValmeDexHomeTabPageViewModel.class, "5")) {
            valmeDexHomeTabPageViewModel.tabItemState.getRefreshState().setValue(Boolean.TRUE);
        }
    }
}
