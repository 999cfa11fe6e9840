/*
 * Maps the protobuf integer codes 0, 1 and 2 to three frame-source constants for protobuf lite.
 * forNumber is the single lookup: the value map and the range verifier both delegate to it, so
 * changing its cases changes what they accept.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

public enum VideoFrameSource implements Internal.EnumLite {
    kFrameSourcePreview(0),
    kFrameSourceTakePicture(1),
    kFrameSourceEdit(2),
    /**
     * UNRECOGNIZED holds -1, but getNumber throws for it and forNumber never returns it.
     */
    UNRECOGNIZED(-1);
    
    public static final Internal.EnumLiteMap<VideoFrameSource> internalValueMap = new Internal.EnumLiteMap<VideoFrameSource>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public VideoFrameSource findValueByNumber(int number) {
            return VideoFrameSource.forNumber(number);
        }
    };
    public final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static VideoFrameSource valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Only 0, 1 and 2 resolve; any other code, such as 3 or -1, returns null rather than
     * UNRECOGNIZED.
     */
    public static VideoFrameSource forNumber(int number) {
        if (number == 0) {
            return kFrameSourcePreview;
        }
        if (number == 1) {
            return kFrameSourceTakePicture;
        }
        if (number != 2) {
            return null;
        }
        return kFrameSourceEdit;
    }

    public static Internal.EnumLiteMap<VideoFrameSource> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return VideoFrameSourceVerifier.INSTANCE;
    }

    public static final class VideoFrameSourceVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new VideoFrameSourceVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            // A code counts as in range exactly when forNumber finds a constant, so 2 passes and 5
            // fails.
            return VideoFrameSource.forNumber(number) != null;
        }
    }

    private VideoFrameSource(int value) {
        this.value = value;
    }
}
