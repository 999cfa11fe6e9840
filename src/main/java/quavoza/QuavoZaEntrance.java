package quavoza;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import repository.TabRepository;

/**
 * Entrance header of the home tab page in the top-entrance layout; its model carries no data, so
 * it only shows its layout. config says whether the effects entrance goes beside it.
 */
public final class QuavoZaEntrance extends ValmeDexUiComponent<TabRepository> {

    public static final Config config = new Config();

    public QuavoZaEntrance(TabRepository model) {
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
        return R.layout.valme_dex_home_big_quavo_za;
    }

    /** Remote switch for the effects entrance; off when the switch was not received. */
    public static final class Config {
        private Config() {
        }

        public final boolean isEnabled() {
            return ValmeDexSwitchManager.INSTANCE.getBoolean("kl_home_quavo_za_effects", false);
        }
    }
}
