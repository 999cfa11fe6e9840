package com.kwai.camerasdk.models;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import camera.proto.CameraCapabilityOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CameraCapability extends GeneratedMessageLite<CameraCapability, CameraCapability.CameraCapabilityBuilder> implements CameraCapabilityOrBuilder {
    public static final CameraCapability DEFAULT_INSTANCE = new CameraCapability();
    public static volatile Parser<CameraCapability> PARSER;

    public int cameraApiVersion_;
    public boolean isFrontCamera_;
    public boolean isPictureHdrSupported_;
    public boolean isPreviewHdrSupported_;
    public int previewFpsMax_;
    public Internal.ProtobufList<String> supportedPreviewSizes_ = GeneratedMessageLite.emptyProtobufList();

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"cameraApiVersion_", "isFrontCamera_", "supportedPreviewSizes_", "previewFpsMax_", "isPictureHdrSupported_", "isPreviewHdrSupported_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0004\u0002\u0007\u0003\u021a\u0004\u0004\u0005\u0007\u0006\u0007", objArr);
            case NEW_MUTABLE_INSTANCE:
                return new CameraCapability();
            case NEW_BUILDER:
                return new CameraCapabilityBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CameraCapability> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraCapability.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class CameraCapabilityBuilder extends GeneratedMessageLite.Builder<CameraCapability, CameraCapabilityBuilder> implements CameraCapabilityOrBuilder {
        public CameraCapabilityBuilder() {
            super(CameraCapability.DEFAULT_INSTANCE);
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public int getCameraApiVersion() {
            return ((CameraCapability) super.instance).getCameraApiVersion();
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public boolean getIsFrontCamera() {
            return ((CameraCapability) super.instance).getIsFrontCamera();
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public boolean getIsPictureHdrSupported() {
            return ((CameraCapability) super.instance).getIsPictureHdrSupported();
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public boolean getIsPreviewHdrSupported() {
            return ((CameraCapability) super.instance).getIsPreviewHdrSupported();
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public int getPreviewFpsMax() {
            return ((CameraCapability) super.instance).getPreviewFpsMax();
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public int getSupportedPreviewSizesCount() {
            return ((CameraCapability) super.instance).getSupportedPreviewSizesCount();
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public List<String> getSupportedPreviewSizesList() {
            return Collections.unmodifiableList(((CameraCapability) super.instance).getSupportedPreviewSizesList());
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public String getSupportedPreviewSizes(int index) {
            return ((CameraCapability) super.instance).getSupportedPreviewSizes(index);
        }

        @Override // camera.proto.CameraCapabilityOrBuilder
        public ByteString getSupportedPreviewSizesBytes(int index) {
            return ((CameraCapability) super.instance).getSupportedPreviewSizesBytes(index);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CameraCapability.class, DEFAULT_INSTANCE);
    }

    public static CameraCapability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CameraCapabilityBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CameraCapabilityBuilder newBuilder(CameraCapability message) {
        return DEFAULT_INSTANCE.createBuilder(message);
    }

    public static CameraCapability parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CameraCapability parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CameraCapability parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CameraCapability parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CameraCapability parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<CameraCapability> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public void addAllSupportedPreviewSizes(Iterable<String> values) {
        ensureSupportedPreviewSizesIsMutable();
        AbstractMessageLite.addAll(values, this.supportedPreviewSizes_);
    }

    public void addSupportedPreviewSizes(String value) {
        Objects.requireNonNull(value);
        ensureSupportedPreviewSizesIsMutable();
        this.supportedPreviewSizes_.add(value);
    }

    public void addSupportedPreviewSizesBytes(ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureSupportedPreviewSizesIsMutable();
        this.supportedPreviewSizes_.add(value.toStringUtf8());
    }

    public void clearCameraApiVersion() {
        this.cameraApiVersion_ = 0;
    }

    public void clearIsFrontCamera() {
        this.isFrontCamera_ = false;
    }

    public void clearIsPictureHdrSupported() {
        this.isPictureHdrSupported_ = false;
    }

    public void clearIsPreviewHdrSupported() {
        this.isPreviewHdrSupported_ = false;
    }

    public void clearPreviewFpsMax() {
        this.previewFpsMax_ = 0;
    }

    public void clearSupportedPreviewSizes() {
        this.supportedPreviewSizes_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void ensureSupportedPreviewSizesIsMutable() {
        if (!this.supportedPreviewSizes_.isModifiable()) {
            this.supportedPreviewSizes_ = GeneratedMessageLite.mutableCopy(this.supportedPreviewSizes_);
        }
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public int getCameraApiVersion() {
        return this.cameraApiVersion_;
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public boolean getIsFrontCamera() {
        return this.isFrontCamera_;
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public boolean getIsPictureHdrSupported() {
        return this.isPictureHdrSupported_;
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public boolean getIsPreviewHdrSupported() {
        return this.isPreviewHdrSupported_;
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public int getPreviewFpsMax() {
        return this.previewFpsMax_;
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public String getSupportedPreviewSizes(int index) {
        return this.supportedPreviewSizes_.get(index);
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public ByteString getSupportedPreviewSizesBytes(int index) {
        return ByteString.copyFromUtf8(this.supportedPreviewSizes_.get(index));
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public int getSupportedPreviewSizesCount() {
        return this.supportedPreviewSizes_.size();
    }

    @Override // camera.proto.CameraCapabilityOrBuilder
    public List<String> getSupportedPreviewSizesList() {
        return this.supportedPreviewSizes_;
    }

    public void setCameraApiVersion(int v) {
        this.cameraApiVersion_ = v;
    }

    public void setIsFrontCamera(boolean v) {
        this.isFrontCamera_ = v;
    }

    public void setIsPictureHdrSupported(boolean v) {
        this.isPictureHdrSupported_ = v;
    }

    public void setIsPreviewHdrSupported(boolean v) {
        this.isPreviewHdrSupported_ = v;
    }

    public void setPreviewFpsMax(int v) {
        this.previewFpsMax_ = v;
    }

    public void setSupportedPreviewSizes(int index, String value) {
        Objects.requireNonNull(value);
        ensureSupportedPreviewSizesIsMutable();
        this.supportedPreviewSizes_.set(index, value);
    }

    public static CameraCapability parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CameraCapability parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CameraCapability parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CameraCapability parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CameraCapability parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CameraCapability parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CameraCapability parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CameraCapability) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
