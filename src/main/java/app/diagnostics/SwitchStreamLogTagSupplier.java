/*
 * Supplies the tag "ISwitchStreamLog" when AppContextHolder.isEnabled() is true and an empty
 * string otherwise. The flag is re-read on each invoke.
 */
package app.diagnostics;

import app.context.AppContextHolder;

import kotlin.jvm.functions.Function0;

public final class SwitchStreamLogTagSupplier implements Function0 {

    public static final SwitchStreamLogTagSupplier instance = new SwitchStreamLogTagSupplier();

    @Override
    public final Object invoke() {
        SwitchStreamLogImpl logImpl = SwitchStreamLogImpl.INSTANCE;
        return AppContextHolder.isEnabled() ? "ISwitchStreamLog" : "";
    }
}
