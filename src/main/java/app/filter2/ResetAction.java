/*
 * Wraps the view model's list refresh as a Function0 callback. The refresh body runs only when
 * PatchProxy.applyOneRefsWithListener returns the PatchProxyResult class marker; any other result
 * is returned as the Unit instead.
 */
package app.filter2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Refreshes the filter list of the given view model.
public final class ResetAction implements Function0<Unit> {
    public final RalviRiaFilterPageViewModel viewModel;

    public ResetAction(RalviRiaFilterPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        RalviRiaFilterPageViewModel target = this.viewModel;
        Object result = PatchProxy.applyOneRefsWithListener(target, null, RalviRiaFilterPageViewModel.class, "12");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            target.listModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            unit = Unit.INSTANCE;
            // onMethodExit pairs with applyOneRefsWithListener and is reached only on the path
            // that ran the body itself.
            PatchProxy.onMethodExit(RalviRiaFilterPageViewModel.class, "12");
        }
        return unit;
    }
}
