package app.config9;

import zi2.n0_2;

public final class BundleLoadRecordSwitch extends n0_2 implements yi2.a_2 {
    public static final BundleLoadRecordSwitch INSTANCE = new BundleLoadRecordSwitch();

    @Override
    public final Boolean invoke() {
        // Defaults to true, so recording stays on unless kds_bundle_load_record is set to false.
        return Boolean.valueOf(SwitchConfig.INSTANCE.getConfigValue("kds_bundle_load_record", Boolean.TYPE, Boolean.valueOf(true)).booleanValue());
    }

    public BundleLoadRecordSwitch() {
        super(0);
    }
}
