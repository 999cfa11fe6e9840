/*
 * Reads the kxb_clean_unbind boolean switch through SwitchConfig.getConfigValue, with default
 * false; SwitchConfig.cleanUnbindLazy evaluates it once and caches it.
 */
package app.config9;

import kotlin.jvm.internal.Lambda;

public final class CleanUnbindSwitch extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CleanUnbindSwitch INSTANCE = new CleanUnbindSwitch();

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxb_clean_unbind", Boolean.TYPE, Boolean.valueOf(false)).booleanValue());
    }

    public CleanUnbindSwitch() {
        super(0);
    }
}
