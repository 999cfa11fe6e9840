package com.kwai.video.westeros.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PoliticDetectParam extends GeneratedMessageLite<PoliticDetectParam, PoliticDetectParam.Builder> implements PoliticDetectParamOrBuilder
{
    public boolean enable_;

    /**
     * Gets default instance for this class.
     */
    public static PoliticDetectParam getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean getEnable()
    {
        return enable_;
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method,
                                      final Object arg0, final Object arg1)
    {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PoliticDetectParam();
            }
            case NEW_BUILDER: {
                return new PoliticDetectParam.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"enable_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {    synchronized (PoliticDetectParam.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<PoliticDetectParam>(DEFAULT_INSTANCE);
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


    public static final class Builder extends GeneratedMessageLite.Builder<PoliticDetectParam, PoliticDetectParam.Builder> implements PoliticDetectParamOrBuilder
    {
        // Construct using com.kwai.video.westeros.models.PoliticDetectParam.newBuilder()
        private Builder()
        {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean getEnable()
        {
            return instance.getEnable();
        }

        public PoliticDetectParam.Builder setEnable(boolean value)
        {
            copyOnWrite();
            instance.setEnable(value);
            return this;
        }

        public PoliticDetectParam.Builder clearEnable()
        {
            copyOnWrite();
            instance.clearEnable();
            return this;
        }
    }

    public void setEnable(boolean value)
    {

        enable_ = value;
    }

    public void clearEnable()
    {

        enable_ = false;
    }

    public static PoliticDetectParam parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PoliticDetectParam parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PoliticDetectParam parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PoliticDetectParam parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PoliticDetectParam parseFrom(InputStream input)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PoliticDetectParam parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoliticDetectParam parseFrom(
            ByteBuffer input)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PoliticDetectParam parseFrom(
            ByteBuffer input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoliticDetectParam parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PoliticDetectParam parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoliticDetectParam parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PoliticDetectParam parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PoliticDetectParam.Builder newBuilder() {
        return (PoliticDetectParam.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static PoliticDetectParam.Builder newBuilder(PoliticDetectParam prototype) {
        return (PoliticDetectParam.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static volatile Parser<PoliticDetectParam> PARSER;

    public static Parser<PoliticDetectParam> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final PoliticDetectParam DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PoliticDetectParam();
        GeneratedMessageLite.registerDefaultInstance(
                PoliticDetectParam.class, DEFAULT_INSTANCE);
    }

}
