package com.kwai.camerasdk.models;

import com.google.protobuf.GeneratedMessageLite;

import camera.proto.CameraTypeConfigOrBuilder;

import java.util.Objects;

public final class CameraTypeConfig extends
        GeneratedMessageLite<CameraTypeConfig, CameraTypeConfig.Builder> implements
        CameraTypeConfigOrBuilder {

    public int cameraType_;

    @java.lang.Override
    public int getCameraTypeValue() {
        return cameraType_;
    }

    @java.lang.Override
    public CameraType getCameraType() {
        @SuppressWarnings("deprecation")
        CameraType result = CameraType.forNumber(cameraType_);
        return result == null ? CameraType.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for cameraType to set.
     */
    public void setCameraTypeValue(int value) {
        cameraType_ = value;
    }

    /**
     * @param value The cameraType to set.
     */
    public void setCameraType(CameraType value) {
        Objects.requireNonNull(value);
        cameraType_ = value.getNumber();
    }

    public void clearCameraType() {

        cameraType_ = 0;
    }

    public ARKitConfig arkitConfig_;

    @java.lang.Override
    public boolean hasArkitConfig() {
        return arkitConfig_ != null;
    }

    @java.lang.Override
    public ARKitConfig getArkitConfig() {
        return arkitConfig_ == null ? ARKitConfig.getDefaultInstance() : arkitConfig_;
    }

    public void setArkitConfig(ARKitConfig value) {
        Objects.requireNonNull(value);
        arkitConfig_ = value;
    }

    public void setArkitConfig(ARKitConfig.Builder builderForValue) {
        arkitConfig_ = builderForValue.build();
    }

    @SuppressWarnings("ReferenceEquality")
    public void mergeArkitConfig(ARKitConfig value) {
        Objects.requireNonNull(value);
        if (arkitConfig_ != null && arkitConfig_ != ARKitConfig.getDefaultInstance()) {
            arkitConfig_ =
                    ARKitConfig.newBuilder(arkitConfig_).mergeFrom(value).buildPartial();
        } else {
            arkitConfig_ = value;
        }
    }

    public void clearArkitConfig() {  arkitConfig_ = null;
    }

    public static CameraTypeConfig parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CameraTypeConfig parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CameraTypeConfig parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CameraTypeConfig parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CameraTypeConfig parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CameraTypeConfig parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CameraTypeConfig parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CameraTypeConfig parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CameraTypeConfig parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CameraTypeConfig parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CameraTypeConfig parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CameraTypeConfig parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CameraTypeConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CameraTypeConfig, Builder> implements
            CameraTypeConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getCameraTypeValue() {
            return instance.getCameraTypeValue();
        }

        @java.lang.Override
        public CameraType getCameraType() {
            return instance.getCameraType();
        }

        @java.lang.Override
        public boolean hasArkitConfig() {
            return instance.hasArkitConfig();
        }

        @java.lang.Override
        public ARKitConfig getArkitConfig() {
            return instance.getArkitConfig();
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CameraTypeConfig();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "cameraType_",
                        "arkitConfig_",
                };
                // Field layout descriptor read by the protobuf lite runtime.
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CameraTypeConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (CameraTypeConfig.class) {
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
        }
        throw new UnsupportedOperationException();
    }


    public static final CameraTypeConfig DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new CameraTypeConfig();
        GeneratedMessageLite.registerDefaultInstance(
                CameraTypeConfig.class, DEFAULT_INSTANCE);
    }

    public static CameraTypeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<CameraTypeConfig> PARSER;

    public static com.google.protobuf.Parser<CameraTypeConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
