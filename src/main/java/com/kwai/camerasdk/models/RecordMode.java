package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * The recording mode handed to the camera engine by its number. Only the default mode is used
 * here.
 */
public enum RecordMode
        implements Internal.EnumLite {
    kDefault(0),
    /**
     * Has no real number: getNumber throws for it rather than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    RecordMode(int value) {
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
     * Returns null, never UNRECOGNIZED, for any number it does not know.
     */
    public static RecordMode forNumber(int value) {
        switch (value) {
            case 0: return kDefault;
            default: return null;
        }
    }
}
