package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Protobuf lite enum {@code Page}.
 */
public enum Page
    implements Internal.EnumLite {
    /**
     * <code>kDefaultPage = 0;</code>
     */
    kDefaultPage(0),
    /**
     * <code>kCommonPage = 1;</code>
     */
    kCommonPage(1),
    /**
     * <code>kRecordPage = 2;</code>
     */
    kRecordPage(2),
    /**
     * <code>kPhotoPage = 3;</code>
     */
    kPhotoPage(3),
    /**
     * <code>kStoryPage = 4;</code>
     */
    kStoryPage(4),
    /**
     * <code>kLivePreviewPage = 5;</code>
     */
    kLivePreviewPage(5),
    /**
     * <code>kLivePushPage = 6;</code>
     */
    kLivePushPage(6),
    /**
     * <code>kIMVideoCallPage = 7;</code>
     */
    kIMVideoCallPage(7),
    /**
     * The -1 is only a placeholder; forNumber never returns this constant.
     */
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so this throws for it; PipeLineStats.setName relies on
        // the same call and would throw too.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Page valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Page forNumber(int value) {
        switch (value) {
            case 0: return kDefaultPage;
            case 1: return kCommonPage;
            case 2: return kRecordPage;
            case 3: return kPhotoPage;
            case 4: return kStoryPage;
            case 5: return kLivePreviewPage;
            case 6: return kLivePushPage;
            case 7: return kIMVideoCallPage;
            // Unknown numbers give null, not UNRECOGNIZED, so forNumber(8) or forNumber(-1)
            // returns null. Callers like PipeLineStats.getName map null to UNRECOGNIZED
            // themselves.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<Page>
    internalGetValueMap() {
        return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
            Page> internalValueMap =
            new Internal.EnumLiteMap<Page>() {
                @Override
                public Page findValueByNumber(int number) {
                    return Page.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return PageVerifier.VERIFIER;
    }

    public static final class PageVerifier
            implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier VERIFIER =
                new PageVerifier();

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly 0 through 7. A new constant also needs a case in forNumber, or it is
            // rejected here and by internalValueMap.
            return Page.forNumber(number) != null;
        }
    }

    public final int value;

    private Page(int value) {
        this.value = value;
    }
}
