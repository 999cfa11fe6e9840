package publishlink;

import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The introduction input's text-change callback: each edit re-checks whether submit is enabled.
 */
public final class PublishLinkListener implements Function1 {
    public final ValmeDexPublishViewModel viewModel;

    public PublishLinkListener(ValmeDexPublishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object text) {
        viewModel.updateSubmitEnabled();
        return Unit.INSTANCE;
    }
}
