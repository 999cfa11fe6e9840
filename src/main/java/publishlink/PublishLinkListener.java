package publishlink;

import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;

import publishstate.IntroductionStateHolder;

/**
 * Re-checks whether submit is enabled each time the introduction text changes.
 */
public final class PublishLinkListener implements IntroductionStateHolder.TextListener {
    public final ValmeDexPublishViewModel viewModel;

    public PublishLinkListener(ValmeDexPublishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextChanged(String text) {
        viewModel.updateSubmitEnabled();
    }
}
