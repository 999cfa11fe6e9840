package valmedex.omni.params;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

import valmedex.model.MembershipResponse;
import valmedex.model.ValmeDexSupportVersionWrapper;

/**
 * Keeps the membership info and the version additions on the view model and redraws the params.
 */
public final class MembershipConfigSubscriber implements Consumer<Pair<MembershipResponse, ValmeDexSupportVersionWrapper>> {
    public final ValmeDexOmniParamsViewModel viewModel;

    public MembershipConfigSubscriber(ValmeDexOmniParamsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Pair<MembershipResponse, ValmeDexSupportVersionWrapper> pair) {
        this.viewModel.userInfo = pair.getFirst().getData();
        this.viewModel.additionContainer = pair.getSecond().getData();
        this.viewModel.notifyParamsChanged();
    }
}
