package valmedex.omni.params;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a click on a version choice's mark: opens the vip recharge page with that mark's
 * banner texts.
 */
public final class AdditionChangeHandler implements Function1<ValmeDexOmniParamsViewModel.KeyedAddition, Unit> {
    public final ValmeDexOmniParamsViewModel viewModel;

    public AdditionChangeHandler(ValmeDexOmniParamsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ValmeDexOmniParamsViewModel.KeyedAddition keyedAddition) {
        new BannerReportAction(keyedAddition.getAddition(), this.viewModel).invoke();
        return Unit.INSTANCE;
    }
}
