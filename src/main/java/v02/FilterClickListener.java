// The all-assets page's filter button: shows the material filter of the tab shown.
package v02;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.ValmeDexAllAssetsTabPage;
import com.velbeno.gifshow.valmedex.assets.common.AssetsPageModel;

import viewmodel.AssetsViewModel;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Held for the listener's life, so each click reads whichever tab is shown at that moment.
     */
    private final ValmeDexAllAssetsTabPage<AssetsViewModel> page;

    public FilterClickListener(ValmeDexAllAssetsTabPage<AssetsViewModel> page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        AssetsPageModel model = page.currentPageModel();
        // A null model, with no tab page to act on, makes the click do nothing.
        if (model != null) {
            model.materialFilterModel().setOverlayVisible(true);
        }
    }
}
