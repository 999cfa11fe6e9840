// The all-assets page's tab listener: when a tab's fragment has made its page, the
// page is bound to the all-assets page (bindTabPage).
package v02;

import com.velbeno.gifshow.valmedex.assets.ValmeDexAllAssetsTabPage;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import valmedex.tabs.ValmeDexTabComponent;
import viewmodel.AssetsViewModel;

public final class TabItemListener implements FenmeRexFragment.PageCallback {
    private final AssetsViewModel viewModel;
    private final ValmeDexAllAssetsTabPage<AssetsViewModel> page;
    private final ValmeDexTabComponent.TabItem tabItem;

    public TabItemListener(AssetsViewModel viewModel, ValmeDexAllAssetsTabPage<AssetsViewModel> page, ValmeDexTabComponent.TabItem tabItem) {
        this.viewModel = viewModel;
        this.page = page;
        this.tabItem = tabItem;
    }

    @Override
    public void onPageCreated(FenmeRexPage<?> tabPage) {
        page.bindTabPage(tabItem, tabPage);
    }
}
