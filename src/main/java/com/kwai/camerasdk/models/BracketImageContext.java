package com.kwai.camerasdk.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import camera.proto.BracketImageContextOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BracketImageContext extends GeneratedMessageLite<BracketImageContext, BracketImageContext.BracketImageContextBuilder> implements BracketImageContextOrBuilder {
    public static final BracketImageContext DEFAULT_INSTANCE = new BracketImageContext();
    public static volatile Parser<BracketImageContext> PARSER;

    public int bracketCount_;
    public int bracketIndex_;
    public boolean isBracketImage_;

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"isBracketImage_", "bracketIndex_", "bracketCount_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0004", objArr);
            case NEW_MUTABLE_INSTANCE:
                return new BracketImageContext();
            case NEW_BUILDER:
                return new BracketImageContextBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BracketImageContext> parser = PARSER;
                if (parser == null) {
                    synchronized (BracketImageContext.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class BracketImageContextBuilder extends Builder<BracketImageContext, BracketImageContextBuilder> implements BracketImageContextOrBuilder {
        public BracketImageContextBuilder() {
            super(BracketImageContext.DEFAULT_INSTANCE);
        }

        @Override // camera.proto.BracketImageContextOrBuilder
        public int getBracketCount() {
            return ((BracketImageContext) super.instance).getBracketCount();
        }

        @Override // camera.proto.BracketImageContextOrBuilder
        public int getBracketIndex() {
            return ((BracketImageContext) super.instance).getBracketIndex();
        }

        @Override // camera.proto.BracketImageContextOrBuilder
        public boolean getIsBracketImage() {
            return ((BracketImageContext) super.instance).getIsBracketImage();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BracketImageContext.class, DEFAULT_INSTANCE);
    }

    public static BracketImageContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BracketImageContextBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BracketImageContextBuilder newBuilder(BracketImageContext message) {
        return DEFAULT_INSTANCE.createBuilder(message);
    }

    public static BracketImageContext parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (BracketImageContext) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BracketImageContext parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BracketImageContext) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BracketImageContext parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BracketImageContext parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BracketImageContext parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (BracketImageContext) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<BracketImageContext> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void clearBracketCount() {
        this.bracketCount_ = 0;
    }

    public void clearBracketIndex() {
        this.bracketIndex_ = 0;
    }

    public void clearIsBracketImage() {
        this.isBracketImage_ = false;
    }

    @Override // camera.proto.BracketImageContextOrBuilder
    public int getBracketCount() {
        return this.bracketCount_;
    }

    @Override // camera.proto.BracketImageContextOrBuilder
    public int getBracketIndex() {
        return this.bracketIndex_;
    }

    @Override // camera.proto.BracketImageContextOrBuilder
    public boolean getIsBracketImage() {
        return this.isBracketImage_;
    }

    public void setBracketCount(int v) {
        this.bracketCount_ = v;
    }

    public void setBracketIndex(int v) {
        this.bracketIndex_ = v;
    }

    public void setIsBracketImage(boolean v) {
        this.isBracketImage_ = v;
    }

    public static BracketImageContext parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BracketImageContext parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BracketImageContext parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BracketImageContext) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BracketImageContext parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BracketImageContext parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BracketImageContext parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BracketImageContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (BracketImageContext) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
