package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Each constant's number is its value on the wire, 0 to 1. Keep existing numbers unchanged, since
 * forNumber maps by them.
 */
public enum CropFramePosition
        implements Internal.EnumLite {
    kNotCropFrame(0),
    kCropFrameAtFront(1),
    /**
     * Has no real number: getNumber throws for it rather than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    CropFramePosition(int value) {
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
     * Returns null, never UNRECOGNIZED, for any number outside 0 to 1.
     */
    public static CropFramePosition forNumber(int value) {
        switch (value) {
            case 0: return kNotCropFrame;
            case 1: return kCropFrameAtFront;
            default: return null;
        }
    }
}
