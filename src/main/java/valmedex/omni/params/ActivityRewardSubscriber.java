package valmedex.omni.params;

import io.reactivex.functions.Consumer;

import valmedex.model.ActivityRewardWrapper;

/**
 * Keeps the loaded reward activities on the view model and redraws the params.
 */
public final class ActivityRewardSubscriber implements Consumer<ActivityRewardWrapper> {
    public final ValmeDexOmniParamsViewModel viewModel;

    public ActivityRewardSubscriber(ValmeDexOmniParamsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ActivityRewardWrapper wrapper) {
        this.viewModel.activityInfo = wrapper.getData();
        this.viewModel.notifyParamsChanged();
    }
}
