/*
 * Moves the detail page view model to the item the media group selected. It stores the new index,
 * refreshes the current work and the success state, and then applies the selected item's work.
 */
package dalrinor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.DalriNorPageViewModel;
import com.velbeno.gifshow.valmedex.assets.detail.component.DalriNorPageMediaGroup.MediaGroupViewModel.ViewModelEvent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Forwards media group events to the detail page view model. Only ItemSelected events do
 * anything; every event returns b2_2.a.
 */
public final class ComponentEventHandler implements Function1 {
    public final DalriNorPageViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        DalriNorPageViewModel viewModel = this.viewModel;
        ViewModelEvent event = (ViewModelEvent) obj;
        // The check is keyed on DalriNorPageViewModel with id "20", not on this class.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(
                viewModel, event, null,
                DalriNorPageViewModel.class,
                "20");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            // A proxy result other than PatchProxyResult.class is cast to Unit and returned in
            // place of the whole body.
            return (Unit) applyTwoRefsWithListener;
        }
        // Events other than ItemSelected skip these steps but still reach onMethodExit.
        if (event instanceof ViewModelEvent.ItemSelected) {
            // Order kept: the index is stored first, then the current work and the success state
            // are refreshed, and only then is the item applied.
            viewModel.stateModel.getCurrentIndex().setValue(((ViewModelEvent.ItemSelected) event).index);
            viewModel.updateCurrentWork();
            viewModel.updateSuccessState();
            viewModel.applyWorkChange(((ViewModelEvent.ItemSelected) event).getItem());
        }
        PatchProxy.onMethodExit(DalriNorPageViewModel.class, "20");
        return Unit.INSTANCE;
    }

    public ComponentEventHandler(DalriNorPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
