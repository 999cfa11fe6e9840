package com.kwai.camerasdk.models;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import camera.proto.ExposureCurveOrBuilder;

@SuppressWarnings("unused")
public final class SystemARAnchor extends
    GeneratedMessageLite<SystemARAnchor,
        SystemARAnchor.Builder> implements
    ExposureCurveOrBuilder {
    public static final SystemARAnchor DEFAULT_INSTANCE;
    public static volatile Parser<SystemARAnchor> PARSER;
    public static SystemARAnchor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int columnMemoizedSerializedSize = -1;
    public Internal.FloatList column_ = emptyFloatList();
    @Override
    public List<Float> getColumnList() {
        return column_;
    }
    public static SystemARAnchor.Builder newBuilder() {
        return SystemARAnchor.DEFAULT_INSTANCE.createBuilder();
    }
    public static Parser<SystemARAnchor> parser() {
        return SystemARAnchor.DEFAULT_INSTANCE.getParserForType();
    }
    public void clearColumn() {
        column_ = emptyFloatList();
    }

    @Override
    public int getColumnCount() {
        return column_.size();
    }

    public final void ensureColumnIsMutable() {
        if (!column_.isModifiable()) {
            column_ = mutableCopy(column_);
        }
    }

    public static SystemARAnchor.Builder newBuilder(
        SystemARAnchor prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SystemARAnchor parseDelimitedFrom(InputStream input)
        throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SystemARAnchor parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public void addAllColumn(
        Iterable<? extends Float> values) {
        ensureColumnIsMutable();
        AbstractMessageLite.addAll(values, column_);
    }



    public void addColumn(float value) {
        ensureColumnIsMutable();
        column_.addFloat(value);
    }

    @Override
    public float getColumn(int index) {
        return column_.getFloat(index);
    }

    public static SystemARAnchor parseFrom(CodedInputStream input)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SystemARAnchor parseFrom(InputStream input)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SystemARAnchor parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SystemARAnchor parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SystemARAnchor parseDelimitedFrom(InputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SystemARAnchor parseFrom(ByteString data,
                                           ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public void setColumn(int index, float value) {
        ensureColumnIsMutable();
        column_.setFloat(index, value);
    }

    public static SystemARAnchor parseFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SystemARAnchor parseFrom(InputStream input,
                                           ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SystemARAnchor parseFrom(ByteBuffer data,
                                           ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SystemARAnchor parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SystemARAnchor();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "column_",
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001$";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }

            case GET_PARSER: {
                Parser<SystemARAnchor> parser = PARSER;
                if (parser == null) {
                    synchronized (SystemARAnchor.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            default:
                throw new UnsupportedOperationException();
        }
    }


    static {
        DEFAULT_INSTANCE =
            new SystemARAnchor();
        GeneratedMessageLite.registerDefaultInstance(
            SystemARAnchor.class, DEFAULT_INSTANCE);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<SystemARAnchor,
            Builder> implements
        ExposureCurveOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
        @Override
        public List<Float> getColumnList() {
            return Collections.unmodifiableList(
                instance.getColumnList());
        }


        @Override
        public int getColumnCount() {
            return instance.getColumnCount();
        }


        @Override
        public float getColumn(int index) {
            return instance.getColumn(index);
        }

    }
}
