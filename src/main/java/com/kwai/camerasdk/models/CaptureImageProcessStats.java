package com.kwai.camerasdk.models;

import com.google.protobuf.GeneratedMessageLite;

import camera.proto.CaptureImageProcessStatsOrBuilder;

public final class CaptureImageProcessStats extends
        GeneratedMessageLite<CaptureImageProcessStats, CaptureImageProcessStats.Builder> implements
        CaptureImageProcessStatsOrBuilder {

  public long faceDetectTimeMs_;

  @java.lang.Override
  public long getFaceDetectTimeMs() {
    return faceDetectTimeMs_;
  }
  /**
   * @param value The faceDetectTimeMs to set.
   */
  public void setFaceDetectTimeMs(long value) {
    
    faceDetectTimeMs_ = value;
  }

  public void clearFaceDetectTimeMs() {

    faceDetectTimeMs_ = 0L;
  }

  public boolean rgbaExtractorUseEglImageReader_;

  @java.lang.Override
  public boolean getRgbaExtractorUseEglImageReader() {
    return rgbaExtractorUseEglImageReader_;
  }
  /**
   * @param value The rgbaExtractorUseEglImageReader to set.
   */
  public void setRgbaExtractorUseEglImageReader(boolean value) {
    
    rgbaExtractorUseEglImageReader_ = value;
  }

  public void clearRgbaExtractorUseEglImageReader() {

    rgbaExtractorUseEglImageReader_ = false;
  }

  public long rgbaExtractorDrawToFboTimeMs_;

  @java.lang.Override
  public long getRgbaExtractorDrawToFboTimeMs() {
    return rgbaExtractorDrawToFboTimeMs_;
  }
  /**
   * @param value The rgbaExtractorDrawToFboTimeMs to set.
   */
  public void setRgbaExtractorDrawToFboTimeMs(long value) {
    
    rgbaExtractorDrawToFboTimeMs_ = value;
  }

  public void clearRgbaExtractorDrawToFboTimeMs() {

    rgbaExtractorDrawToFboTimeMs_ = 0L;
  }

  public long rgbaExtractorReadFboTimeMs_;

  @java.lang.Override
  public long getRgbaExtractorReadFboTimeMs() {
    return rgbaExtractorReadFboTimeMs_;
  }
  /**
   * @param value The rgbaExtractorReadFboTimeMs to set.
   */
  public void setRgbaExtractorReadFboTimeMs(long value) {
    
    rgbaExtractorReadFboTimeMs_ = value;
  }

  public void clearRgbaExtractorReadFboTimeMs() {

    rgbaExtractorReadFboTimeMs_ = 0L;
  }

  public static CaptureImageProcessStats parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CaptureImageProcessStats parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureImageProcessStats parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CaptureImageProcessStats parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureImageProcessStats parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CaptureImageProcessStats parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureImageProcessStats parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CaptureImageProcessStats parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CaptureImageProcessStats parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CaptureImageProcessStats parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CaptureImageProcessStats parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CaptureImageProcessStats parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CaptureImageProcessStats prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CaptureImageProcessStats, Builder> implements
      CaptureImageProcessStatsOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public long getFaceDetectTimeMs() {
      return instance.getFaceDetectTimeMs();
    }

    @java.lang.Override
    public boolean getRgbaExtractorUseEglImageReader() {
      return instance.getRgbaExtractorUseEglImageReader();
    }

    @java.lang.Override
    public long getRgbaExtractorDrawToFboTimeMs() {
      return instance.getRgbaExtractorDrawToFboTimeMs();
    }

    @java.lang.Override
    public long getRgbaExtractorReadFboTimeMs() {
      return instance.getRgbaExtractorReadFboTimeMs();
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CaptureImageProcessStats();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "faceDetectTimeMs_",
          "rgbaExtractorUseEglImageReader_",
          "rgbaExtractorDrawToFboTimeMs_",
          "rgbaExtractorReadFboTimeMs_",
        };
        // Field layout descriptor read by the protobuf lite runtime.
        String info =
            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0007" +
            "\u0003\u0002\u0004\u0002";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CaptureImageProcessStats> parser = PARSER;
        if (parser == null) {
          synchronized (CaptureImageProcessStats.class) {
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


  public static final CaptureImageProcessStats DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CaptureImageProcessStats();
    GeneratedMessageLite.registerDefaultInstance(
      CaptureImageProcessStats.class, DEFAULT_INSTANCE);
  }

  public static CaptureImageProcessStats getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<CaptureImageProcessStats> PARSER;

  public static com.google.protobuf.Parser<CaptureImageProcessStats> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
