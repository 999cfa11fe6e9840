package app.config9;

import zi2.n0_2;

public final class CleanUnbindSwitch extends n0_2 implements yi2.a_2 {
    public static final CleanUnbindSwitch INSTANCE = new CleanUnbindSwitch();

    @Override
    public final Boolean invoke() {
        // Stays off unless kxb_clean_unbind is explicitly set to true.
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kxb_clean_unbind", Boolean.TYPE, Boolean.valueOf(false)).booleanValue());
    }

    public CleanUnbindSwitch() {
        super(0);
    }
}
