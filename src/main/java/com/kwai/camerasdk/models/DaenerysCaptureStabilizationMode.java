package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Each constant's number is its value on the wire, 0 to 5. Keep existing numbers unchanged, since
 * forNumber maps by them.
 */
public enum DaenerysCaptureStabilizationMode
        implements Internal.EnumLite {
    kStabilizationModeOff(0),
    kStabilizationModeOIS(1),
    kStabilizationModeEIS(2),
    kStabilizationModeAuto(3),
    kStabilizationModeSuperEIS(4),
    kStabilizationModeProSuperEIS(5),
    /**
     * Has no real number: getNumber throws for it rather than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    DaenerysCaptureStabilizationMode(int value) {
        this.value = value;
    }

    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null, never UNRECOGNIZED, for any number outside 0 to 5.
     */
    public static DaenerysCaptureStabilizationMode forNumber(int value) {
        switch (value) {
            case 0: return kStabilizationModeOff;
            case 1: return kStabilizationModeOIS;
            case 2: return kStabilizationModeEIS;
            case 3: return kStabilizationModeAuto;
            case 4: return kStabilizationModeSuperEIS;
            case 5: return kStabilizationModeProSuperEIS;
            default: return null;
        }
    }
}
