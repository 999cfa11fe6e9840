package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Each constant's number is its value on the wire, 0 to 3. Keep existing numbers unchanged, since
 * forNumber maps by them.
 */
public enum DisplayLayout
        implements Internal.EnumLite {
    CENTER(0),
    FIX_WIDTH(1),
    FIX_HEIGHT(2),
    FIX_WIDTH_HEIGHT(3),
    /**
     * Has no real number: getNumber throws for it rather than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    DisplayLayout(int value) {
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
     * Returns null, never UNRECOGNIZED, for any number outside 0 to 3.
     */
    public static DisplayLayout forNumber(int value) {
        switch (value) {
            case 0: return CENTER;
            case 1: return FIX_WIDTH;
            case 2: return FIX_HEIGHT;
            case 3: return FIX_WIDTH_HEIGHT;
            default: return null;
        }
    }
}
