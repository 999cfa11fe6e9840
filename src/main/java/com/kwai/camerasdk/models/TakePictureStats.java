package com.kwai.camerasdk.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import camera.proto.TakePictureStatsOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TakePictureStats extends GeneratedMessageLite<TakePictureStats, TakePictureStats.TakePictureStatsBuilder> implements TakePictureStatsOrBuilder {
    public long decodeJpegPictureTimeMs_;
    public int pictureHeight_;
    public int pictureWidth_;
    public boolean systemTakePictureSucceed_;
    public long systemTakePictureTimeMs_;
    public boolean takePictureWithoutExif_;
    public boolean useYuvOutputForCamera2TakePicture_;
    public boolean zeroShutterLagEnabled_;
    public static final TakePictureStats DEFAULT_INSTANCE = new TakePictureStats();
    public static volatile Parser<TakePictureStats> PARSER;

    @Override
    public int getPictureWidth() {
        return this.pictureWidth_;
    }

    public void setPictureWidth(int value) {
        this.pictureWidth_ = value;
    }

    public void clearPictureWidth() {
        this.pictureWidth_ = 0;
    }

    @Override
    public int getPictureHeight() {
        return this.pictureHeight_;
    }

    public void setPictureHeight(int value) {
        this.pictureHeight_ = value;
    }

    public void clearPictureHeight() {
        this.pictureHeight_ = 0;
    }

    @Override
    public boolean getTakePictureWithoutExif() {
        return this.takePictureWithoutExif_;
    }

    public void setTakePictureWithoutExif(boolean value) {
        this.takePictureWithoutExif_ = value;
    }

    public void clearTakePictureWithoutExif() {
        this.takePictureWithoutExif_ = false;
    }

    @Override
    public boolean getZeroShutterLagEnabled() {
        return this.zeroShutterLagEnabled_;
    }

    public void setZeroShutterLagEnabled(boolean value) {
        this.zeroShutterLagEnabled_ = value;
    }

    public void clearZeroShutterLagEnabled() {
        this.zeroShutterLagEnabled_ = false;
    }

    @Override
    public long getSystemTakePictureTimeMs() {
        return this.systemTakePictureTimeMs_;
    }

    public void setSystemTakePictureTimeMs(long value) {
        this.systemTakePictureTimeMs_ = value;
    }

    public void clearSystemTakePictureTimeMs() {
        this.systemTakePictureTimeMs_ = 0;
    }

    @Override
    public long getDecodeJpegPictureTimeMs() {
        return this.decodeJpegPictureTimeMs_;
    }

    public void setDecodeJpegPictureTimeMs(long value) {
        this.decodeJpegPictureTimeMs_ = value;
    }

    public void clearDecodeJpegPictureTimeMs() {
        this.decodeJpegPictureTimeMs_ = 0;
    }

    @Override
    public boolean getSystemTakePictureSucceed() {
        return this.systemTakePictureSucceed_;
    }

    public void setSystemTakePictureSucceed(boolean value) {
        this.systemTakePictureSucceed_ = value;
    }

    public void clearSystemTakePictureSucceed() {
        this.systemTakePictureSucceed_ = false;
    }

    @Override
    public boolean getUseYuvOutputForCamera2TakePicture() {
        return this.useYuvOutputForCamera2TakePicture_;
    }

    public void setUseYuvOutputForCamera2TakePicture(boolean value) {
        this.useYuvOutputForCamera2TakePicture_ = value;
    }

    public void clearUseYuvOutputForCamera2TakePicture() {
        this.useYuvOutputForCamera2TakePicture_ = false;
    }

    public static TakePictureStats parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TakePictureStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TakePictureStats parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TakePictureStats parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TakePictureStats parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TakePictureStats parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TakePictureStats parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TakePictureStats parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TakePictureStats parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TakePictureStats parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TakePictureStats parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TakePictureStats parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TakePictureStats) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TakePictureStatsBuilder newBuilder() {
        return (TakePictureStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TakePictureStatsBuilder newBuilder(TakePictureStats prototype) {
        return (TakePictureStatsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TakePictureStats();
            case NEW_BUILDER:
                return new TakePictureStatsBuilder();
            case BUILD_MESSAGE_INFO:
                // Field names follow the field order described by the encoded info string
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0004\u0004\u0007\u0005\u0007\u0006\u0002\u0007\u0002\b\u0007", new Object[]{"useYuvOutputForCamera2TakePicture_", "pictureWidth_", "pictureHeight_", "takePictureWithoutExif_", "zeroShutterLagEnabled_", "systemTakePictureTimeMs_", "decodeJpegPictureTimeMs_", "systemTakePictureSucceed_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TakePictureStats> parser = PARSER;
                if (parser == null) {
                    synchronized (TakePictureStats.class) {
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
        GeneratedMessageLite.registerDefaultInstance(TakePictureStats.class, DEFAULT_INSTANCE);
    }

    public static TakePictureStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TakePictureStats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TakePictureStatsBuilder extends GeneratedMessageLite.Builder<TakePictureStats, TakePictureStatsBuilder> implements TakePictureStatsOrBuilder {
        @Override // modelaccessors.TakePictureStatsOrBuilder
        public int getPictureWidth() {
            return ((TakePictureStats) this.instance).getPictureWidth();
        }


        public TakePictureStatsBuilder setPictureWidth(int value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setPictureWidth(value);
            return this;
        }

        @Override // modelaccessors.TakePictureStatsOrBuilder
        public int getPictureHeight() {
            return ((TakePictureStats) this.instance).getPictureHeight();
        }


        public TakePictureStatsBuilder setPictureHeight(int value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setPictureHeight(value);
            return this;
        }

        @Override // modelaccessors.TakePictureStatsOrBuilder
        public boolean getTakePictureWithoutExif() {
            return ((TakePictureStats) this.instance).getTakePictureWithoutExif();
        }


        public TakePictureStatsBuilder setTakePictureWithoutExif(boolean value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setTakePictureWithoutExif(value);
            return this;
        }

        @Override // modelaccessors.TakePictureStatsOrBuilder
        public boolean getZeroShutterLagEnabled() {
            return ((TakePictureStats) this.instance).getZeroShutterLagEnabled();
        }


        public TakePictureStatsBuilder setZeroShutterLagEnabled(boolean value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setZeroShutterLagEnabled(value);
            return this;
        }

        @Override // modelaccessors.TakePictureStatsOrBuilder
        public long getSystemTakePictureTimeMs() {
            return ((TakePictureStats) this.instance).getSystemTakePictureTimeMs();
        }


        public TakePictureStatsBuilder setSystemTakePictureTimeMs(long value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setSystemTakePictureTimeMs(value);
            return this;
        }

        @Override // modelaccessors.TakePictureStatsOrBuilder
        public long getDecodeJpegPictureTimeMs() {
            return ((TakePictureStats) this.instance).getDecodeJpegPictureTimeMs();
        }


        public TakePictureStatsBuilder setDecodeJpegPictureTimeMs(long value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setDecodeJpegPictureTimeMs(value);
            return this;
        }

        @Override // modelaccessors.TakePictureStatsOrBuilder
        public boolean getSystemTakePictureSucceed() {
            return ((TakePictureStats) this.instance).getSystemTakePictureSucceed();
        }


        public TakePictureStatsBuilder setSystemTakePictureSucceed(boolean value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setSystemTakePictureSucceed(value);
            return this;
        }

        @Override // modelaccessors.TakePictureStatsOrBuilder
        public boolean getUseYuvOutputForCamera2TakePicture() {
            return ((TakePictureStats) this.instance).getUseYuvOutputForCamera2TakePicture();
        }


        public TakePictureStatsBuilder setUseYuvOutputForCamera2TakePicture(boolean value) {
            copyOnWrite();
            ((TakePictureStats) this.instance).setUseYuvOutputForCamera2TakePicture(value);
            return this;
        }

        public TakePictureStatsBuilder() {
            super(TakePictureStats.DEFAULT_INSTANCE);
        }
    }
}
