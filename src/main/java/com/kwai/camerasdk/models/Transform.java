package com.kwai.camerasdk.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import camera.proto.TransformOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Transform extends GeneratedMessageLite<Transform, Transform.TransformBuilder> implements TransformOrBuilder {
    public float cropHeightFrac_;
    public float cropWidthFrac_;
    public float cropXFrac_;
    public float cropYFrac_;
    public boolean mirror_;
    public int rotation_;
    public int scaledHeight_;
    public int scaledWidth_;
    public boolean verticalFlip_;
    public static final Transform DEFAULT_INSTANCE = new Transform();
    public static volatile Parser<Transform> PARSER;

    @Override
    public int getRotation() {
        return this.rotation_;
    }

    public void setRotation(int value) {
        this.rotation_ = value;
    }

    public void clearRotation() {
        this.rotation_ = 0;
    }

    @Override
    public boolean getMirror() {
        return this.mirror_;
    }

    public void setMirror(boolean value) {
        this.mirror_ = value;
    }

    public void clearMirror() {
        this.mirror_ = false;
    }

    @Override
    public boolean getVerticalFlip() {
        return this.verticalFlip_;
    }

    public void setVerticalFlip(boolean value) {
        this.verticalFlip_ = value;
    }

    public void clearVerticalFlip() {
        this.verticalFlip_ = false;
    }

    @Override
    public int getScaledWidth() {
        return this.scaledWidth_;
    }

    public void setScaledWidth(int value) {
        this.scaledWidth_ = value;
    }

    public void clearScaledWidth() {
        this.scaledWidth_ = 0;
    }

    @Override
    public int getScaledHeight() {
        return this.scaledHeight_;
    }

    public void setScaledHeight(int value) {
        this.scaledHeight_ = value;
    }

    public void clearScaledHeight() {
        this.scaledHeight_ = 0;
    }

    @Override
    public float getCropWidthFrac() {
        return this.cropWidthFrac_;
    }

    public void setCropWidthFrac(float value) {
        this.cropWidthFrac_ = value;
    }

    public void clearCropWidthFrac() {
        this.cropWidthFrac_ = 0.0f;
    }

    @Override
    public float getCropHeightFrac() {
        return this.cropHeightFrac_;
    }

    public void setCropHeightFrac(float value) {
        this.cropHeightFrac_ = value;
    }

    public void clearCropHeightFrac() {
        this.cropHeightFrac_ = 0.0f;
    }

    @Override
    public float getCropXFrac() {
        return this.cropXFrac_;
    }

    public void setCropXFrac(float value) {
        this.cropXFrac_ = value;
    }

    public void clearCropXFrac() {
        this.cropXFrac_ = 0.0f;
    }

    @Override
    public float getCropYFrac() {
        return this.cropYFrac_;
    }

    public void setCropYFrac(float value) {
        this.cropYFrac_ = value;
    }

    public void clearCropYFrac() {
        this.cropYFrac_ = 0.0f;
    }

    public static Transform parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Transform parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Transform parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Transform parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Transform parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Transform parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Transform parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Transform parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Transform parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Transform parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Transform parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Transform parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Transform) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransformBuilder newBuilder() {
        return (TransformBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TransformBuilder newBuilder(Transform prototype) {
        return (TransformBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Transform();
            case NEW_BUILDER:
                return new TransformBuilder();
            case BUILD_MESSAGE_INFO:
                // Field names follow the field order described by the encoded info string
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0007\u0003\u0007\u0004\u000b\u0005\u000b\u0006\u0001\u0007\u0001\b\u0001\t\u0001", new Object[]{"rotation_", "mirror_", "verticalFlip_", "scaledWidth_", "scaledHeight_", "cropWidthFrac_", "cropHeightFrac_", "cropXFrac_", "cropYFrac_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Transform> parser = PARSER;
                if (parser == null) {
                    synchronized (Transform.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(Transform.class, DEFAULT_INSTANCE);
    }

    public static Transform getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Transform> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TransformBuilder extends GeneratedMessageLite.Builder<Transform, TransformBuilder> implements TransformOrBuilder {
        @Override // modelaccessors.TransformOrBuilder
        public int getRotation() {
            return ((Transform) this.instance).getRotation();
        }


        public TransformBuilder setRotation(int value) {
            copyOnWrite();
            ((Transform) this.instance).setRotation(value);
            return this;
        }

        @Override // modelaccessors.TransformOrBuilder
        public boolean getMirror() {
            return ((Transform) this.instance).getMirror();
        }


        public TransformBuilder setMirror(boolean value) {
            copyOnWrite();
            ((Transform) this.instance).setMirror(value);
            return this;
        }

        @Override // modelaccessors.TransformOrBuilder
        public boolean getVerticalFlip() {
            return ((Transform) this.instance).getVerticalFlip();
        }

        @Override // modelaccessors.TransformOrBuilder
        public int getScaledWidth() {
            return ((Transform) this.instance).getScaledWidth();
        }

        @Override // modelaccessors.TransformOrBuilder
        public int getScaledHeight() {
            return ((Transform) this.instance).getScaledHeight();
        }

        @Override // modelaccessors.TransformOrBuilder
        public float getCropWidthFrac() {
            return ((Transform) this.instance).getCropWidthFrac();
        }

        @Override // modelaccessors.TransformOrBuilder
        public float getCropHeightFrac() {
            return ((Transform) this.instance).getCropHeightFrac();
        }

        @Override // modelaccessors.TransformOrBuilder
        public float getCropXFrac() {
            return ((Transform) this.instance).getCropXFrac();
        }

        @Override // modelaccessors.TransformOrBuilder
        public float getCropYFrac() {
            return ((Transform) this.instance).getCropYFrac();
        }

        public TransformBuilder() {
            super(Transform.DEFAULT_INSTANCE);
        }
    }
}
