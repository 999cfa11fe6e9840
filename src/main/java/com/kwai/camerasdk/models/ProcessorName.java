/*
 * Maps integer codes to named enum constants and back. forNumber is the single lookup: a switch
 * that returns the matching constant, or null for any unlisted code. The value map and the
 * verifier both delegate to forNumber, so protobuf lite resolves and range-checks numbers through
 * the same table. UNRECOGNIZED stands for a number outside the table, and getNumber refuses it.
 */
package com.kwai.camerasdk.models;

public enum ProcessorName
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * Not set
     * </pre>
     *
     * <code>kNone = 0;</code>
     */
    kNone(0),
    /**
     * <pre>
     * Video
     * </pre>
     *
     * <code>kVideoSource = 10;</code>
     */
    kVideoSource(10),
    /**
     * Codes are sparse rather than contiguous, so gaps such as 40 or 95 have no constant and
     * forNumber returns null for them.
     */
    kFrameAdapter(20),
    kFaceDetector(30),
    kVideoSourceConverter(31),
    kGlPreProcessor1(41),
    kPreviewRenderer(50),
    kVideoEncoder(60),
    kRawVideoEncoder(61),
    /**
     * <pre>
     * Audio
     * </pre>
     *
     * <code>kAudioEncoder = 70;</code>
     */
    kAudioEncoder(70),
    kRawAudioEncoder(71),
    kRenderThread(72),
    kVideoPreCpuProcessorThread(80),
    kVideoCpuProcessorThread(81),
    kVideoDynamicCaptureThread(90),
    kVideoDynamicPreCpuProcessorThread(91),
    kVideoDynamicCpuProcessorThread(92),
    kVideoDynamicRenderThread(93),
    kVideoDynamicRecorderThread(94),
    kVideoProcessorGroupThread(100),
    /**
     * UNRECOGNIZED has no case in forNumber, so forNumber(-1) returns null and isInRange(-1) is
     * false.
     */
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // The -1 held by UNRECOGNIZED is not a real code, so it must never be reported as one.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ProcessorName valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Each new constant needs its own case here, or lookups, the value map and the verifier will
     * all miss it.
     */
    public static ProcessorName forNumber(int value) {
        switch (value) {
            case 0: return kNone;
            case 10: return kVideoSource;
            case 20: return kFrameAdapter;
            case 30: return kFaceDetector;
            case 31: return kVideoSourceConverter;
            case 41: return kGlPreProcessor1;
            case 50: return kPreviewRenderer;
            case 60: return kVideoEncoder;
            case 61: return kRawVideoEncoder;
            case 70: return kAudioEncoder;
            case 71: return kRawAudioEncoder;
            case 72: return kRenderThread;
            case 80: return kVideoPreCpuProcessorThread;
            case 81: return kVideoCpuProcessorThread;
            case 90: return kVideoDynamicCaptureThread;
            case 91: return kVideoDynamicPreCpuProcessorThread;
            case 92: return kVideoDynamicCpuProcessorThread;
            case 93: return kVideoDynamicRenderThread;
            case 94: return kVideoDynamicRecorderThread;
            case 100: return kVideoProcessorGroupThread;
            // Callers must handle null; for example, forNumber(95) falls through to this line.
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ProcessorName>
    internalGetValueMap() {
        return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
            ProcessorName> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ProcessorName>() {
                @Override
                public ProcessorName findValueByNumber(int number) {
                    return ProcessorName.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return ProcessorNameVerifier.verifier;
    }

    public static final class ProcessorNameVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier verifier =
                new ProcessorNameVerifier();
        @Override
        public boolean isInRange(int number) {
            // True for exactly the 20 codes listed in forNumber and false for every other number,
            // including -1.
            return ProcessorName.forNumber(number) != null;
        }
    };

    /**
     * The code passed at construction and returned by getNumber for every constant except
     * UNRECOGNIZED.
     */
    public final int value;

    private ProcessorName(int value) {
        this.value = value;
    }

}
