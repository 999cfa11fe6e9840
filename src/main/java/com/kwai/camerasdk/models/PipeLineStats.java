package com.kwai.camerasdk.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import camera.proto.PipeLineStatsOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf lite message type {@code PipeLineStats}.
 */
public final class PipeLineStats extends
        GeneratedMessageLite<PipeLineStats, PipeLineStats.PipeLineStatsBuilder> implements
        PipeLineStatsOrBuilder {
    public int name_;
    /**
     * @return The enum numeric value on the wire for name.
     */
    @Override
    public int getNameValue() {
        return name_;
    }
    /**
     * @return The name, or {@link FrameProcessThread#UNRECOGNIZED} for unknown values.
     */
    @Override
    public FrameProcessThread getName() {
        FrameProcessThread result = FrameProcessThread.forNumber(name_);
        return result == null ? FrameProcessThread.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for name to set.
     */
    public void setNameValue(int value) {
        name_ = value;
    }
    /**
     * @param value The name to set.
     */
    public void setName(FrameProcessThread value) {
        Objects.requireNonNull(value);
        name_ = value.getNumber();
    }
    public void clearName() {
        
        name_ = 0;
    }

    public int processTime_;
    @Override
    public int getProcessTime() {
        return processTime_;
    }
    public void setProcessTime(int value) {
        
        processTime_ = value;
    }
    public void clearProcessTime() {
        
        processTime_ = 0;
    }

    public int publishTime_;
    @Override
    public int getPublishTime() {
        return publishTime_;
    }
    public void setPublishTime(int value) {
        
        publishTime_ = value;
    }
    public void clearPublishTime() {
        
        publishTime_ = 0;
    }

    public int receiveTime_;
    @Override
    public int getReceiveTime() {
        return receiveTime_;
    }
    public void setReceiveTime(int value) {
        
        receiveTime_ = value;
    }
    public void clearReceiveTime() {
        
        receiveTime_ = 0;
    }

    public static PipeLineStats parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static PipeLineStats parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PipeLineStats parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static PipeLineStats parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PipeLineStats parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
    }
    public static PipeLineStats parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PipeLineStats parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }
    public static PipeLineStats parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PipeLineStats parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
    }
    public static PipeLineStats parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PipeLineStats parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PipeLineStats parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PipeLineStatsBuilder newBuilder() {
        return (PipeLineStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static PipeLineStatsBuilder newBuilder(PipeLineStats prototype) {
        return (PipeLineStatsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link PipeLineStats}.
     */
    public static final class PipeLineStatsBuilder extends
            GeneratedMessageLite.Builder<
                    PipeLineStats, PipeLineStatsBuilder> implements
            PipeLineStatsOrBuilder {
        public PipeLineStatsBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The enum numeric value on the wire for name.
         */
        @Override
        public int getNameValue() {
            return instance.getNameValue();
        }
        /**
         * @return The name.
         */
        @Override
        public FrameProcessThread getName() {
            return instance.getName();
        }

        @Override
        public int getProcessTime() {
            return instance.getProcessTime();
        }

        @Override
        public int getPublishTime() {
            return instance.getPublishTime();
        }

        @Override
        public int getReceiveTime() {
            return instance.getReceiveTime();
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PipeLineStats();
            }
            case NEW_BUILDER: {
                return new PipeLineStatsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                    // Field names in the order the lite runtime's message info expects them
                    Object[] objects = new Object[] {
                        "name_",
                        "publishTime_",
                        "receiveTime_",
                        "processTime_",
                    };
                    String info =
                        "\u0000\u0004\u0000\u0000\u0001\u012c\u0004\u0000\u0000\u0000\u0001\f" +
                            "d\u0004\u00c8\u0004\u012c\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PipeLineStats> parser = PARSER;
                if (parser == null) {
                    synchronized (PipeLineStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<PipeLineStats>(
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


    public static final PipeLineStats DEFAULT_INSTANCE;
    static {
        PipeLineStats defaultInstance = new PipeLineStats();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          PipeLineStats.class, defaultInstance);
    }

    public static PipeLineStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<PipeLineStats> PARSER;

    public static com.google.protobuf.Parser<PipeLineStats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
