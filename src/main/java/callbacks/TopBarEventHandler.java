package callbacks;

import com.velbeno.gifshow.valmedex.assets.RalviRiaTabPageViewModel;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Count bar events of the assets tab page: its close button makes the current tab's assets page
 * leave select mode. Pages of other model types are left as they are.
 */
public final class TopBarEventHandler implements Function1<AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent, Unit> {
    public final ValmeDexTabComponent tabs;

    public TopBarEventHandler(RalviRiaTabPageViewModel viewModel) {
        this(viewModel.tabs);
    }

    public TopBarEventHandler(ValmeDexTabComponent tabs) {
        this.tabs = tabs;
    }

    @Override
    public Unit invoke(AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent event) {
        if (event instanceof AssetsCountBarComponent.AssetsCountBarModel.BatchDownloadingEvent.ExitEvent) {
            FenmeRexFragment fragment = tabs.getCurrentFragment();
            FenmeRexPage<?> page = fragment != null ? fragment.getPage() : null;
            Object model = page != null ? page.model() : null;
            if (model instanceof CommonAssetsPageViewModel) {
                ((CommonAssetsPageViewModel) model).clearSelection();
            }
        }
        return Unit.INSTANCE;
    }
}
