package entrancestyle;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import repository.TabRepository;

/**
 * Second-style (homeQuavoZaStyle 2) entrance header of the home tab page; its model carries no data, so it only shows its layout.
 */
public final class HomeEntranceV2 extends ValmeDexUiComponent<TabRepository> {

    public HomeEntranceV2(TabRepository model) {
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
        return R.layout.home_entrance_component;
    }
}
