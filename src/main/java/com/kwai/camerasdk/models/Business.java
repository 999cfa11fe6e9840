/*
 * Maps the business codes 0 through 9 to enum constants and back, so protobuf lite messages can
 * carry them as integers. forNumber does the lookup and returns null for any unknown code.
 * internalValueMap and BusinessVerifier both delegate to it, so all three agree on which numbers
 * are valid. UNRECOGNIZED stands for a parsed code that matches no constant and has no number of
 * its own.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

public enum Business implements Internal.EnumLite {
    kBusinessUnknown(0),
    kVideoRecord(1),
    kLiveStream(2),
    kLivePlayback(3),
    kVideoEdit(4),
    kLocalChat(5),
    kVideoEditExport(6),
    kLiveCover(7),
    kLivePreview(8),
    kIMVideoCall(9),
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<Business> internalValueMap = (Internal.EnumLiteMap) new Internal.EnumLiteMap<Business>() {
        public Business findValueByNumber(int number) {
            return Business.forNumber(number);
        }
    };
    public final int value;

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // The -1 held by UNRECOGNIZED is never returned, so callers must check for UNRECOGNIZED
        // before asking for a number.
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static Business valueOf(int value2) {
        return forNumber(value2);
    }

    public static Business forNumber(int value2) {
        switch (value2) {
            case 0:
                return kBusinessUnknown;
            case 1:
                return kVideoRecord;
            case 2:
                return kLiveStream;
            case 3:
                return kLivePlayback;
            case 4:
                return kVideoEdit;
            case 5:
                return kLocalChat;
            case 6:
                return kVideoEditExport;
            case 7:
                return kLiveCover;
            case 8:
                return kLivePreview;
            case 9:
                return kIMVideoCall;
            default:
                // Unknown codes give null rather than UNRECOGNIZED; for example, forNumber(10) and
                // forNumber(-1) both return null.
                return null;
        }
    }

    public static Internal.EnumLiteMap<Business> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return BusinessVerifier.INSTANCE;
    }

    public static final class BusinessVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new BusinessVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            // For example, isInRange(9) is true and isInRange(10) is false, because forNumber
            // returns null for 10.
            return Business.forNumber(number) != null;
        }
    }

    private Business(int value2) {
        this.value = value2;
    }
}
