package com.kwai.camerasdk.models;

import camera.proto.PointOrBuilder;

/**
 * Protobuf type {@code Point}
 */
public  final class Point extends
        com.google.protobuf.GeneratedMessageLite<
                Point, Point.PointBuilder> implements
        PointOrBuilder {
    public float x_;
    /**
     * <pre>
     * x
     * </pre>
     *
     * <code>float x = 1;</code>
     */
    @Override
    public float getX() {
        return x_;
    }
    /**
     * <pre>
     * x
     * </pre>
     *
     * <code>float x = 1;</code>
     */
    public void setX(float value) {

        x_ = value;
    }
    /**
     * <pre>
     * x
     * </pre>
     *
     * <code>float x = 1;</code>
     */
    public void clearX() {

        x_ = 0F;
    }

    public float y_;
    /**
     * <pre>
     * y
     * </pre>
     *
     * <code>float y = 2;</code>
     */
    @Override
    public float getY() {
        return y_;
    }
    /**
     * <pre>
     * y
     * </pre>
     *
     * <code>float y = 2;</code>
     */
    public void setY(float value) {

        y_ = value;
    }
    /**
     * <pre>
     * y
     * </pre>
     *
     * <code>float y = 2;</code>
     */
    public void clearY() {

        y_ = 0F;
    }

    public float visible_;
    /**
     * <pre>
     * visible
     * </pre>
     *
     * <code>float visible = 3;</code>
     */
    @Override
    public float getVisible() {
        return visible_;
    }
    /**
     * <pre>
     * visible
     * </pre>
     *
     * <code>float visible = 3;</code>
     */
    public void setVisible(float value) {

        visible_ = value;
    }
    /**
     * <pre>
     * visible
     * </pre>
     *
     * <code>float visible = 3;</code>
     */
    public void clearVisible() {

        visible_ = 0F;
    }

    public static Point parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Point parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Point parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PointBuilder newBuilder() {
        return (PointBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static PointBuilder newBuilder(Point prototype) {
        return (PointBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Point}
     */
    public static final class PointBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Point, PointBuilder> implements
            PointOrBuilder {
        // Construct using Point.newBuilder()
        public PointBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * x
         * </pre>
         *
         * <code>float x = 1;</code>
         */
        @Override
        public float getX() {
            return instance.getX();
        }

        /**
         * <pre>
         * y
         * </pre>
         *
         * <code>float y = 2;</code>
         */
        @Override
        public float getY() {
            return instance.getY();
        }

        /**
         * <pre>
         * visible
         * </pre>
         *
         * <code>float visible = 3;</code>
         */
        @Override
        public float getVisible() {
            return instance.getVisible();
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Point();
            }
            case NEW_BUILDER: {
                return new PointBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "x_",
                        "y_",
                        "visible_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001\u0002" +
                                "\u0001\u0003\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Point> parser = PARSER;
                if (parser == null) {
                    synchronized (Point.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Point>(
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


    public static final Point DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Point();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Point.class, DEFAULT_INSTANCE);
    }

    public static Point getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Point> PARSER;

    public static com.google.protobuf.Parser<Point> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
