package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Each constant's number is its value on the wire, 0 to 2. Keep existing numbers unchanged, since
 * forNumber maps by them.
 */
public enum CameraOutputDataType
        implements Internal.EnumLite {
    kCameraOutputDataTypeYuv(0),
    kCameraOutputDataTypeTexture(1),
    kCameraOutputDataTypeBothYuvAndTexture(2),
    /**
     * Has no real number: getNumber throws for it rather than returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    CameraOutputDataType(int value) {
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
     * Returns null, never UNRECOGNIZED, for any number outside 0 to 2.
     */
    public static CameraOutputDataType forNumber(int value) {
        switch (value) {
            case 0: return kCameraOutputDataTypeYuv;
            case 1: return kCameraOutputDataTypeTexture;
            case 2: return kCameraOutputDataTypeBothYuvAndTexture;
            default: return null;
        }
    }
}
