package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Each constant's number is its value on the wire, 0 to 5. Keep existing numbers unchanged, since
 * forNumber maps by them.
 */
public enum DaenerysCaptureStabilizationType
        implements Internal.EnumLite {
    kStabilizationTypeNone(0),
    kStabilizationTypeSystemOIS(1),
    kStabilizationTypeSystemEIS(2),
    kStabilizationTypeSystemBothOISAndEIS(3),
    kStabilizationTypeVendorOIS(4),
    kStabilizationTypeVendorEIS(5),
    /**
     * Has no real number: getNumber throws for it rather than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    DaenerysCaptureStabilizationType(int value) {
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
    public static DaenerysCaptureStabilizationType forNumber(int value) {
        switch (value) {
            case 0: return kStabilizationTypeNone;
            case 1: return kStabilizationTypeSystemOIS;
            case 2: return kStabilizationTypeSystemEIS;
            case 3: return kStabilizationTypeSystemBothOISAndEIS;
            case 4: return kStabilizationTypeVendorOIS;
            case 5: return kStabilizationTypeVendorEIS;
            default: return null;
        }
    }
}
