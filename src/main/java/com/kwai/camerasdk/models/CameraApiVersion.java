/*
 * Maps camera API codes to enum constants and back, so protobuf lite messages can carry them as
 * integers. The Android codes run from 0 through 5, and kiOS uses 10, which leaves 6 through 9
 * unassigned. forNumber does the lookup, and internalValueMap and CameraApiVersionVerifier both
 * delegate to it. UNRECOGNIZED stands for a parsed code that matches no constant.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

public enum CameraApiVersion implements Internal.EnumLite {
    kAndroidCameraAuto(0),
    kAndroidCamera1(1),
    kAndroidCamera2(2),
    kAndroidCameraKit(3),
    kAndroidCameraUnit(4),
    kAndroidCameraVivo(5),
    kiOS(10),
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<CameraApiVersion> internalValueMap = (Internal.EnumLiteMap) new Internal.EnumLiteMap<CameraApiVersion>() {
        public CameraApiVersion findValueByNumber(int number) {
            return CameraApiVersion.forNumber(number);
        }
    };
    public final int value;

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED has no real wire number, so check for it before calling.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static CameraApiVersion valueOf(int value2) {
        return forNumber(value2);
    }

    public static CameraApiVersion forNumber(int value2) {
        // 10 sits apart from the contiguous 0 to 5 range handled by the switch, so it is tested
        // separately first.
        if (value2 == 10) {
            return kiOS;
        }
        switch (value2) {
            case 0:
                return kAndroidCameraAuto;
            case 1:
                return kAndroidCamera1;
            case 2:
                return kAndroidCamera2;
            case 3:
                return kAndroidCameraKit;
            case 4:
                return kAndroidCameraUnit;
            case 5:
                return kAndroidCameraVivo;
            default:
                // Any gap or out-of-range code returns null; for example, forNumber(7) is null,
                // which makes isInRange(7) false.
                return null;
        }
    }

    public static Internal.EnumLiteMap<CameraApiVersion> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return CameraApiVersionVerifier.INSTANCE;
    }

    public static final class CameraApiVersionVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new CameraApiVersionVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            return CameraApiVersion.forNumber(number) != null;
        }
    }

    private CameraApiVersion(int value2) {
        this.value = value2;
    }
}
