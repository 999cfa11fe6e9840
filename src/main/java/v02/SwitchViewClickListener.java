// The all-assets page's view switch: turns the shown tab between grid and time line
// and redraws the icon.
package v02;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.ValmeDexAllAssetsTabPage;
import com.velbeno.gifshow.valmedex.assets.common.AssetsPageModel;

import viewmodel.AssetsViewModel;

public final class SwitchViewClickListener implements View.OnClickListener {
    private final ValmeDexAllAssetsTabPage<AssetsViewModel> page;

    public SwitchViewClickListener(ValmeDexAllAssetsTabPage<AssetsViewModel> page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        AssetsPageModel model = page.currentPageModel();
        if (model != null) {
            model.switchViewType();
            page.updateSwitchViewIcon();
        }
    }
}
