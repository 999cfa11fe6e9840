package app.config9;

import zi2.n0_2;

public final class LogNetRequestSwitch extends n0_2 implements yi2.a_2 {
    public static final LogNetRequestSwitch INSTANCE = new LogNetRequestSwitch();

    @Override
    public final Boolean invoke() {
        // Defaults to false when kxbLogNetRequest is unset.
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxbLogNetRequest", Boolean.TYPE, Boolean.valueOf(false)).booleanValue());
    }

    public LogNetRequestSwitch() {
        super(0);
    }
}
