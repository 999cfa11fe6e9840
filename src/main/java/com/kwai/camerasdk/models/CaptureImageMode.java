/*
 * Maps integer codes 0 to 4 to capture-mode constants for protobuf lite's EnumLite contract, with
 * UNRECOGNIZED standing for any other code. forNumber is the single lookup: the deprecated
 * valueOf, the shared value map and the verifier all call it, so none of them can disagree on
 * which codes are valid.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

public enum CaptureImageMode
        implements Internal.EnumLite {
    kCaptureLastFrame(0),
    kCaptureNextFrame(1),
    kCaptureSpecificFrame(2),
    kCaptureRecordingFirstFrame(3),
    kCaptureLastFrameSingleThread(4),
    UNRECOGNIZED(-1),
    ;


    @java.lang.Override
    public final int getNumber() {
        // The -1 given to UNRECOGNIZED is not a real code, so this throws IllegalArgumentException
        // rather than returning it.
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
    public static CaptureImageMode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CaptureImageMode forNumber(int value) {
        // Codes outside 0 to 4 fall to default and return null, not UNRECOGNIZED. For example,
        // forNumber(5) gives null, so callers must handle null.
        switch (value) {
            case 0: return kCaptureLastFrame;
            case 1: return kCaptureNextFrame;
            case 2: return kCaptureSpecificFrame;
            case 3: return kCaptureRecordingFirstFrame;
            case 4: return kCaptureLastFrameSingleThread;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<CaptureImageMode>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Single shared map whose lookups defer to forNumber, so an unknown number gives null.
     */
    public static final Internal.EnumLiteMap<
            CaptureImageMode> internalValueMap =
            new Internal.EnumLiteMap<CaptureImageMode>() {
                @java.lang.Override
                public CaptureImageMode findValueByNumber(int number) {
                    return CaptureImageMode.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return CaptureImageModeVerifier.INSTANCE;
    }

    public static final class CaptureImageModeVerifier implements
            Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE =
                new CaptureImageModeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
            // True for 0 through 4 only. For example, 4 passes, while 5 and -1 do not.
            return CaptureImageMode.forNumber(number) != null;
        }
    };

    /**
     * Holds the constructor argument; for UNRECOGNIZED it reads -1 even though getNumber refuses
     * that constant.
     */
    public final int value;

    private CaptureImageMode(int value) {
        this.value = value;
    }
}
