package entrancestyle;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import repository.TabRepository;

/**
 * Entrance header of the home tab page when neither the second style nor the top entrance is on; its model carries no data, so it only shows its layout.
 */
public final class HomeEntranceLegacy extends ValmeDexUiComponent<TabRepository> {

    public HomeEntranceLegacy(TabRepository model) {
        super(model);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(TabRepository model) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valme_dex_home_entrance;
    }
}
