// The all-assets page's sort button: turns the shown tab's sort and redraws the icon.
package v02;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.ValmeDexAllAssetsTabPage;
import com.velbeno.gifshow.valmedex.assets.common.AssetsPageModel;

import viewmodel.AssetsViewModel;

public final class SortClickListener implements View.OnClickListener {
    private final ValmeDexAllAssetsTabPage<AssetsViewModel> page;

    public SortClickListener(ValmeDexAllAssetsTabPage<AssetsViewModel> page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        AssetsPageModel model = page.currentPageModel();
        if (model != null) {
            model.switchSort();
            page.updateSortIcon();
        }
    }
}
