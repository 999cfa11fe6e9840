// The switch of the assets page's newer features (uploads filter, asset detail page): read from
// the ValmeDex switches, off unless they turn it on.
package b42;

import com.kwai.framework.preference.ValmeDexSwitchManager;

public final class AssetsFeatureGate {
    private AssetsFeatureGate() {
    }

    public static boolean isEnabled() {
        return ValmeDexSwitchManager.INSTANCE.getBoolean("valmedex_assets_feature_gate", false);
    }
}
