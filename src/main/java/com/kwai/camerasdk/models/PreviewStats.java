package com.kwai.camerasdk.models;

import camera.proto.PreviewStatsOrBuilder;

/**
 * Protobuf type {@code PreviewStats}
 */
public  final class PreviewStats extends
        com.google.protobuf.GeneratedMessageLite<
                PreviewStats, PreviewStats.PreviewStatsBuilder> implements
        PreviewStatsOrBuilder {
    public float avgFps_;
    /**
     * <pre>
     * 预览的平均帧率
     * </pre>
     *
     * <code>float avg_fps = 1;</code>
     */
    @Override
    public float getAvgFps() {
        return avgFps_;
    }
    /**
     * <pre>
     * 预览的平均帧率
     * </pre>
     *
     * <code>float avg_fps = 1;</code>
     */
    public void setAvgFps(float value) {

        avgFps_ = value;
    }
    /**
     * <pre>
     * 预览的平均帧率
     * </pre>
     *
     * <code>float avg_fps = 1;</code>
     */
    public void clearAvgFps() {

        avgFps_ = 0F;
    }

    public float minFps_;
    /**
     * <pre>
     * 预览的最小帧率
     * </pre>
     *
     * <code>float min_fps = 2;</code>
     */
    @Override
    public float getMinFps() {
        return minFps_;
    }
    /**
     * <pre>
     * 预览的最小帧率
     * </pre>
     *
     * <code>float min_fps = 2;</code>
     */
    public void setMinFps(float value) {

        minFps_ = value;
    }
    /**
     * <pre>
     * 预览的最小帧率
     * </pre>
     *
     * <code>float min_fps = 2;</code>
     */
    public void clearMinFps() {

        minFps_ = 0F;
    }

    public float maxFps_;
    /**
     * <pre>
     * 预览的最大帧率
     * </pre>
     *
     * <code>float max_fps = 3;</code>
     */
    @Override
    public float getMaxFps() {
        return maxFps_;
    }
    /**
     * <pre>
     * 预览的最大帧率
     * </pre>
     *
     * <code>float max_fps = 3;</code>
     */
    public void setMaxFps(float value) {

        maxFps_ = value;
    }
    /**
     * <pre>
     * 预览的最大帧率
     * </pre>
     *
     * <code>float max_fps = 3;</code>
     */
    public void clearMaxFps() {

        maxFps_ = 0F;
    }

    public int width_;
    /**
     * <pre>
     * 预览的宽
     * </pre>
     *
     * <code>int32 width = 4;</code>
     */
    @Override
    public int getWidth() {
        return width_;
    }
    /**
     * <pre>
     * 预览的宽
     * </pre>
     *
     * <code>int32 width = 4;</code>
     */
    public void setWidth(int value) {

        width_ = value;
    }
    /**
     * <pre>
     * 预览的宽
     * </pre>
     *
     * <code>int32 width = 4;</code>
     */
    public void clearWidth() {

        width_ = 0;
    }

    public int height_;
    /**
     * <pre>
     * 预览的高
     * </pre>
     *
     * <code>int32 height = 5;</code>
     */
    @Override
    public int getHeight() {
        return height_;
    }
    /**
     * <pre>
     * 预览的高
     * </pre>
     *
     * <code>int32 height = 5;</code>
     */
    public void setHeight(int value) {

        height_ = value;
    }
    /**
     * <pre>
     * 预览的高
     * </pre>
     *
     * <code>int32 height = 5;</code>
     */
    public void clearHeight() {

        height_ = 0;
    }

    public static PreviewStats parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PreviewStats parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PreviewStats parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PreviewStats parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PreviewStats parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PreviewStats parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PreviewStats parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PreviewStats parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PreviewStats parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PreviewStats parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PreviewStats parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PreviewStats parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PreviewStatsBuilder newBuilder() {
        return (PreviewStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static PreviewStatsBuilder newBuilder(PreviewStats prototype) {
        return (PreviewStatsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PreviewStats}
     */
    public static final class PreviewStatsBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PreviewStats, PreviewStatsBuilder> implements
            PreviewStatsOrBuilder {
        // Construct using PreviewStats.newBuilder()
        public PreviewStatsBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 预览的平均帧率
         * </pre>
         *
         * <code>float avg_fps = 1;</code>
         */
        @Override
        public float getAvgFps() {
            return instance.getAvgFps();
        }

        /**
         * <pre>
         * 预览的最小帧率
         * </pre>
         *
         * <code>float min_fps = 2;</code>
         */
        @Override
        public float getMinFps() {
            return instance.getMinFps();
        }

        /**
         * <pre>
         * 预览的最大帧率
         * </pre>
         *
         * <code>float max_fps = 3;</code>
         */
        @Override
        public float getMaxFps() {
            return instance.getMaxFps();
        }

        /**
         * <pre>
         * 预览的宽
         * </pre>
         *
         * <code>int32 width = 4;</code>
         */
        @Override
        public int getWidth() {
            return instance.getWidth();
        }

        /**
         * <pre>
         * 预览的高
         * </pre>
         *
         * <code>int32 height = 5;</code>
         */
        @Override
        public int getHeight() {
            return instance.getHeight();
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PreviewStats();
            }
            case NEW_BUILDER: {
                return new PreviewStatsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "avgFps_",
                        "minFps_",
                        "maxFps_",
                        "width_",
                        "height_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0001\u0002" +
                                "\u0001\u0003\u0001\u0004\u0004\u0005\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PreviewStats> parser = PARSER;
                if (parser == null) {
                    synchronized (PreviewStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PreviewStats>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final PreviewStats DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PreviewStats();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PreviewStats.class, DEFAULT_INSTANCE);
    }

    public static PreviewStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<PreviewStats> PARSER;

    public static com.google.protobuf.Parser<PreviewStats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
