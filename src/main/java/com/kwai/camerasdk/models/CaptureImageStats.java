package com.kwai.camerasdk.models;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Stats of one captured picture (its error code, size, whether take-picture was used and the total
 * time), built by the media recorder for its listener and passed to the camera engine as protobuf
 * bytes.
 */
public final class CaptureImageStats extends GeneratedMessageLite<CaptureImageStats, CaptureImageStats.Builder> {
    private static final CaptureImageStats DEFAULT_INSTANCE = new CaptureImageStats();
    private static volatile Parser<CaptureImageStats> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(CaptureImageStats.class, DEFAULT_INSTANCE);
    }

    private int errorCode_;
    private int width_;
    private int height_;
    private boolean takePictureEnabled_;
    private long totalTimeMs_;

    private CaptureImageStats() {
    }

    public int getErrorCode() {
        return errorCode_;
    }

    public int getWidth() {
        return width_;
    }

    public int getHeight() {
        return height_;
    }

    public boolean getTakePictureEnabled() {
        return takePictureEnabled_;
    }

    public long getTotalTimeMs() {
        return totalTimeMs_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CaptureImageStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CaptureImageStats();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0007\u0005\u0002",
                        new Object[]{"errorCode_", "width_", "height_", "takePictureEnabled_", "totalTimeMs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CaptureImageStats> parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureImageStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureImageStats, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setErrorCode(int value) {
            copyOnWrite();
            instance.errorCode_ = value;
            return this;
        }

        public Builder setWidth(int value) {
            copyOnWrite();
            instance.width_ = value;
            return this;
        }

        public Builder setHeight(int value) {
            copyOnWrite();
            instance.height_ = value;
            return this;
        }

        public Builder setTakePictureEnabled(boolean value) {
            copyOnWrite();
            instance.takePictureEnabled_ = value;
            return this;
        }

        public Builder setTotalTimeMs(long value) {
            copyOnWrite();
            instance.totalTimeMs_ = value;
            return this;
        }
    }
}
