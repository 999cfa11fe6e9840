package app.config9;

import com.kwai.kxb.PlatformType;

// Maps PlatformType ordinals to switch case indices: 1 for React, 2 for the native (Tk) platform.
public final class PlatformSwitchMap {
    /**
     * Any PlatformType not listed keeps 0, which falls to the default branch of the switch.
     */
    public static final int[] $SwitchMap$com$kwai$kxb$PlatformType = new int[PlatformType.values().length];

    static {
        $SwitchMap$com$kwai$kxb$PlatformType[PlatformType.KDS_REACT.ordinal()] = 1;
        $SwitchMap$com$kwai$kxb$PlatformType[PlatformType.KDS_NATIVE.ordinal()] = 2;
    }
}
