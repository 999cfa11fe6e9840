/*
 * Holds two home-screen switches backed by ValmeDexSwitchManager: a top-entrance flag read once
 * when the class loads and kept in a mutable static, and a style number read from a preloaded
 * float on every call.
 */
package app.insets;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

public final class HomeEntranceSwitch {

    @NotNull
    public static final HomeEntranceSwitch instance = new HomeEntranceSwitch();

    public static boolean topEntranceEnabled = ValmeDexSwitchManager.INSTANCE.getBoolean("kl_home_entrance_top", false);

    public final boolean isTopEntranceEnabled() {
        return topEntranceEnabled;
    }

    public final int getQuavoZaStyle() {
        Object apply = PatchProxy.apply(this, HomeEntranceSwitch.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // The float is truncated toward zero, so 2.7 yields 2.
        return (int) ((Number) ValmeDexSwitchManager.INSTANCE.getPreloadedValue(0.0F, "homeQuavoZaStyleNew")).floatValue();
    }
}
