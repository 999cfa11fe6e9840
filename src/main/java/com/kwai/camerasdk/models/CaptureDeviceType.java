/*
 * Maps integer codes to device-type constants for protobuf lite's EnumLite contract. Numbers 0 to
 * 5 each have a constant, and UNRECOGNIZED stands for any other code. The lookup helpers
 * (forNumber, the deprecated valueOf, the value map and the verifier) all route through forNumber,
 * so they agree on which numbers are known.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

public enum CaptureDeviceType
        implements Internal.EnumLite {
    kCaptureDeviceTypeBuiltInWideAngleCamera(0),
    kCaptureDeviceTypeBuiltInTelephotoCamera(1),
    kCaptureDeviceTypeBuiltInUltraWideCamera(2),
    kCaptureDeviceTypeBuiltInDualCamera(3),
    kCaptureDeviceTypeBuiltInTripleCamera(4),
    kCaptureDeviceTypeBuiltInDualWideCamera(5),
    UNRECOGNIZED(-1),
    ;


    @java.lang.Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a placeholder, so asking for its number throws instead of
        // handing back a code that could be written out.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CaptureDeviceType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Only 0 through 5 resolve; any other code returns null rather than UNRECOGNIZED. For example,
     * forNumber(6) and forNumber(-1) both give null.
     */
    public static CaptureDeviceType forNumber(int value) {
        switch (value) {
            case 0: return kCaptureDeviceTypeBuiltInWideAngleCamera;
            case 1: return kCaptureDeviceTypeBuiltInTelephotoCamera;
            case 2: return kCaptureDeviceTypeBuiltInUltraWideCamera;
            case 3: return kCaptureDeviceTypeBuiltInDualCamera;
            case 4: return kCaptureDeviceTypeBuiltInTripleCamera;
            case 5: return kCaptureDeviceTypeBuiltInDualWideCamera;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<CaptureDeviceType>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Built once and shared; an unknown number yields null here as well, because lookups go to
     * forNumber.
     */
    public static final Internal.EnumLiteMap<
            CaptureDeviceType> internalValueMap =
            new Internal.EnumLiteMap<CaptureDeviceType>() {
                @java.lang.Override
                public CaptureDeviceType findValueByNumber(int number) {
                    return CaptureDeviceType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return CaptureDeviceTypeVerifier.INSTANCE;
    }

    public static final class CaptureDeviceTypeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new CaptureDeviceTypeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
            // Returns true exactly for 0 through 5, so -1 (the UNRECOGNIZED placeholder) counts as
            // out of range.
            return CaptureDeviceType.forNumber(number) != null;
        }
    };

    /**
     * For UNRECOGNIZED this field reads -1 directly, while getNumber throws for the same constant.
     */
    public final int value;

    private CaptureDeviceType(int value) {
        this.value = value;
    }
}
