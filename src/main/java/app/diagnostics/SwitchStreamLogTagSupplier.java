package app.diagnostics;

import app.context.AppContextHolder;

import yi2.a_2;

/**
 * Supplies the "ISwitchStreamLog" tag only while AppContextHolder reports enabled, otherwise an
 * empty string.
 */
public final class SwitchStreamLogTagSupplier implements a_2 {

    public static final SwitchStreamLogTagSupplier instance = new SwitchStreamLogTagSupplier();

    @Override
    public final Object invoke() {
        SwitchStreamLogImpl logImpl = SwitchStreamLogImpl.INSTANCE;
        return AppContextHolder.isEnabled() ? "ISwitchStreamLog" : "";
    }
}
