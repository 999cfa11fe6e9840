package com.kwai.camerasdk.models;

import camera.proto.Point3DOrBuilder;

/**
 * Protobuf type {@code Point3D}
 */
public  final class Point3D extends
        com.google.protobuf.GeneratedMessageLite<
                Point3D, Point3D.Point3DBuilder> implements
        Point3DOrBuilder {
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

    public float z_;
    /**
     * <pre>
     * z
     * </pre>
     *
     * <code>float z = 3;</code>
     */
    @Override
    public float getZ() {
        return z_;
    }
    /**
     * <pre>
     * z
     * </pre>
     *
     * <code>float z = 3;</code>
     */
    public void setZ(float value) {

        z_ = value;
    }
    /**
     * <pre>
     * z
     * </pre>
     *
     * <code>float z = 3;</code>
     */
    public void clearZ() {

        z_ = 0F;
    }

    public float valid_;
    /**
     * <pre>
     * valid
     * </pre>
     *
     * <code>float valid = 4;</code>
     */
    @Override
    public float getValid() {
        return valid_;
    }
    /**
     * <pre>
     * valid
     * </pre>
     *
     * <code>float valid = 4;</code>
     */
    public void setValid(float value) {

        valid_ = value;
    }
    /**
     * <pre>
     * valid
     * </pre>
     *
     * <code>float valid = 4;</code>
     */
    public void clearValid() {

        valid_ = 0F;
    }

    public float visible_;
    /**
     * <pre>
     * visible
     * </pre>
     *
     * <code>float visible = 5;</code>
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
     * <code>float visible = 5;</code>
     */
    public void setVisible(float value) {

        visible_ = value;
    }
    /**
     * <pre>
     * visible
     * </pre>
     *
     * <code>float visible = 5;</code>
     */
    public void clearVisible() {

        visible_ = 0F;
    }

    public static Point3D parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Point3D parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point3D parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Point3D parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point3D parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Point3D parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Point3D parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Point3D parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point3D parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Point3D parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point3D parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Point3D parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Point3DBuilder newBuilder() {
        return (Point3DBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Point3DBuilder newBuilder(Point3D prototype) {
        return (Point3DBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Point3D}
     */
    public static final class Point3DBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Point3D, Point3DBuilder> implements
            Point3DOrBuilder {
        // Construct using Point3D.newBuilder()
        public Point3DBuilder() {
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
         * z
         * </pre>
         *
         * <code>float z = 3;</code>
         */
        @Override
        public float getZ() {
            return instance.getZ();
        }

        /**
         * <pre>
         * valid
         * </pre>
         *
         * <code>float valid = 4;</code>
         */
        @Override
        public float getValid() {
            return instance.getValid();
        }

        /**
         * <pre>
         * visible
         * </pre>
         *
         * <code>float visible = 5;</code>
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
                return new Point3D();
            }
            case NEW_BUILDER: {
                return new Point3DBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "x_",
                        "y_",
                        "z_",
                        "valid_",
                        "visible_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0001\u0002" +
                                "\u0001\u0003\u0001\u0004\u0001\u0005\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Point3D> parser = PARSER;
                if (parser == null) {
                    synchronized (Point3D.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Point3D>(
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


    public static final Point3D DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Point3D();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Point3D.class, DEFAULT_INSTANCE);
    }

    public static Point3D getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<Point3D> PARSER;

    public static com.google.protobuf.Parser<Point3D> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
