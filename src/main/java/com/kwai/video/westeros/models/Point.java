package com.kwai.video.westeros.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Point extends GeneratedMessageLite<Point, Point.Builder> implements PointOrBuilder
{
    public float x_;

    public float y_;

    /**
     * Gets default instance for this class.
     */
    public static Point getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * x坐标
     * </pre>
     */
    @Override
    public float getX()
    {
        return x_;
    }

    /**
     * <pre>
     * Y坐标
     * </pre>
     */
    @Override
    public float getY()
    {
        return y_;
    }

    @Override
    public final Object dynamicMethod(final MethodToInvoke method,
                                      final Object arg0, final Object arg1)
    {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Point();
            }
            case NEW_BUILDER: {
                return new Point.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"x_", "y_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0001\u0002\u0001", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (Point.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<Point>(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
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


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Point, Point.Builder>
            implements PointOrBuilder
    {
        // Construct using com.kwai.video.westeros.models.Point.newBuilder()
        private Builder()
        {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * x坐标
         * </pre>
         */
        @Override
        public float getX()
        {
            return instance.getX();
        }

        /**
         * <pre>
         * x坐标
         * </pre>
         */
        public Builder setX(float value)
        {
            copyOnWrite();
            instance.setX(value);
            return this;
        }

        /**
         * <pre>
         * x坐标
         * </pre>
         */
        public Builder clearX()
        {
            copyOnWrite();
            instance.clearX();
            return this;
        }

        /**
         * <pre>
         * Y坐标
         * </pre>
         */
        @Override
        public float getY()
        {
            return instance.getY();
        }

        /**
         * <pre>
         * Y坐标
         * </pre>
         */
        public Builder setY(float value)
        {
            copyOnWrite();
            instance.setY(value);
            return this;
        }

        /**
         * <pre>
         * Y坐标
         * </pre>
         */
        public Builder clearY()
        {
            copyOnWrite();
            instance.clearY();
            return this;
        }
    }

    /**
     * <pre>
     * x坐标
     * </pre>
     */
    public void setX(float value)
    {

        x_ = value;
    }

    /**
     * <pre>
     * x坐标
     * </pre>
     */
    public void clearX()
    {

        x_ = 0F;
    }

    /**
     * <pre>
     * Y坐标
     * </pre>
     */
    public void setY(float value)
    {

        y_ = value;
    }

    /**
     * <pre>
     * Y坐标
     * </pre>
     */
    public void clearY()
    {

        y_ = 0F;
    }

    public static Point parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Point parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Point parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Point parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Point parseFrom(InputStream input)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Point parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Point parseFrom(
            ByteBuffer input)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
            ByteBuffer input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Point parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Point parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Point parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Point parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Point prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static volatile Parser<Point> PARSER;

    public static Parser<Point> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final Point DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Point();
        GeneratedMessageLite.registerDefaultInstance(
                Point.class, DEFAULT_INSTANCE);
    }

}
