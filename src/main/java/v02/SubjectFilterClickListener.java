// The all-assets page's identity filter button: shows the identity tab's filter.
package v02;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.ValmeDexAllAssetsTabPage;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import viewmodel.AssetsViewModel;
import x12.IdentityPageModel;

public final class SubjectFilterClickListener implements View.OnClickListener {
    private final ValmeDexAllAssetsTabPage<AssetsViewModel> page;

    public SubjectFilterClickListener(ValmeDexAllAssetsTabPage<AssetsViewModel> page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // The identity page is reached through the tab config's current fragment and that
        // fragment's current page; a null at either step leaves model null.
        FenmeRexFragment fragment = page.model().tabConfig().getCurrentFragment();
        FenmeRexPage<?> tabPage = fragment != null ? fragment.getCurrentPage() : null;
        Object model = tabPage != null ? tabPage.model() : null;
        // Only an identity tab page gets its controller's overlay shown; on any other tab the
        // click does nothing, since instanceof is false both for null and for other models.
        if (model instanceof IdentityPageModel) {
            ((IdentityPageModel) model).identityController().setOverlayVisible(true);
        }
    }
}
