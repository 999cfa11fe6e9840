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
import java.util.Objects;

import camera.proto.SizeOrBuilder;
import camera.proto.CameraInfoOrBuilder;
import camera.proto.KeyConfigStore;

public final class CameraApiCheckResult extends GeneratedMessageLite<CameraApiCheckResult, CameraApiCheckResult.Builder> implements CameraInfoOrBuilder {
  public static volatile Parser<CameraApiCheckResult> PARSER;
  public static final CameraApiCheckResult DEFAULT_INSTANCE = new CameraApiCheckResult();
  public int apiVersion_;
  public String cameraId_ = "";
  public int cameraFacing_;
  public boolean isVideoStabilizationSupported_;
  public boolean isAutoExposureLockSupported_;
  public boolean isAutoWhiteBalanceLockSupported_;
  public int maxNumFocusAreas_;
  public int maxNumMeteringAreas_;
  public float exposureCompensationStep_;
  public int hardwareSupportLevel_;
  public Internal.ProtobufList<FpsRange> supportedPreviewFpsRange_ = GeneratedMessageLite.emptyProtobufList();
  public Internal.ProtobufList<Resolution> supportedPreviewResolution_ = GeneratedMessageLite.emptyProtobufList();
  public Internal.ProtobufList<Resolution> supportedVideoResolution_ = GeneratedMessageLite.emptyProtobufList();
  public Internal.ProtobufList<Resolution> supportedPictureResolution_ = GeneratedMessageLite.emptyProtobufList();


  static {
    GeneratedMessageLite.registerDefaultInstance(CameraApiCheckResult.class, DEFAULT_INSTANCE);
  }

  public static CameraApiCheckResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public int getApiVersionValue() {
    return this.apiVersion_;
  }

  @Override
  public CameraApiVersion getApiVersion() {
      CameraApiVersion forNumber = CameraApiVersion.forNumber(apiVersion_);
      return forNumber == null ? CameraApiVersion.UNRECOGNIZED : forNumber;
    }

  @Override
  public String getCameraId() {
    return this.cameraId_;
  }

  @Override
  public ByteString getCameraIdBytes() {
    return ByteString.copyFromUtf8(this.cameraId_);
  }

  @Override
  public int getCameraFacingValue() {
    return this.cameraFacing_;
  }

  @Override
  public CameraFacing getCameraFacing() {
      CameraFacing forNumber = CameraFacing.forNumber(this.cameraFacing_);
      return forNumber == null ? CameraFacing.UNRECOGNIZED : forNumber;
    }

  @Override
  public boolean getIsVideoStabilizationSupported() {
    return this.isVideoStabilizationSupported_;
  }

  @Override
  public boolean getIsAutoExposureLockSupported() {
    return this.isAutoExposureLockSupported_;
  }

  @Override
  public boolean getIsAutoWhiteBalanceLockSupported() {
    return this.isAutoWhiteBalanceLockSupported_;
  }

  @Override
  public int getMaxNumFocusAreas() {
    return this.maxNumFocusAreas_;
  }

  @Override
  public int getMaxNumMeteringAreas() {
    return this.maxNumMeteringAreas_;
  }

  @Override
  public float getExposureCompensationStep() {
    return this.exposureCompensationStep_;
  }

  @Override
  public int getHardwareSupportLevelValue() {
    return this.hardwareSupportLevel_;
  }

  @Override
  public HardwareSupportLevel getHardwareSupportLevel() {
      HardwareSupportLevel forNumber = HardwareSupportLevel.forNumber(this.hardwareSupportLevel_);
      return forNumber == null ? HardwareSupportLevel.UNRECOGNIZED : forNumber;
    }

  @Override
  public List<FpsRange> getSupportedPreviewFpsRangeList() {
    return this.supportedPreviewFpsRange_;
  }

  public List<? extends KeyConfigStore> getSupportedPreviewFpsRangeOrBuilderList() {
    return this.supportedPreviewFpsRange_;
  }

  @Override
  public int getSupportedPreviewFpsRangeCount() {
    return this.supportedPreviewFpsRange_.size();
  }

  @Override
  public FpsRange getSupportedPreviewFpsRange(int index) {
    return this.supportedPreviewFpsRange_.get(index);
  }

  public KeyConfigStore getSupportedPreviewFpsRangeOrBuilder(int index) {
    return this.supportedPreviewFpsRange_.get(index);
  }

  @Override
  public List<Resolution> getSupportedPreviewResolutionList() {
    return this.supportedPreviewResolution_;
  }

  public List<? extends SizeOrBuilder> getSupportedPreviewResolutionOrBuilderList() {
    return this.supportedPreviewResolution_;
  }

  @Override
  public int getSupportedPreviewResolutionCount() {
    return this.supportedPreviewResolution_.size();
  }

  @Override
  public Resolution getSupportedPreviewResolution(int index) {
    return this.supportedPreviewResolution_.get(index);
  }

  public SizeOrBuilder getSupportedPreviewResolutionOrBuilder(int index) {
    return this.supportedPreviewResolution_.get(index);
  }

  @Override
  public List<Resolution> getSupportedVideoResolutionList() {
    return this.supportedVideoResolution_;
  }

  public List<? extends SizeOrBuilder> getSupportedVideoResolutionOrBuilderList() {
    return this.supportedVideoResolution_;
  }

  @Override
  public int getSupportedVideoResolutionCount() {
    return this.supportedVideoResolution_.size();
  }

  @Override
  public Resolution getSupportedVideoResolution(int index) {
    return this.supportedVideoResolution_.get(index);
  }

  public SizeOrBuilder getSupportedVideoResolutionOrBuilder(int index) {
    return this.supportedVideoResolution_.get(index);
  }

  @Override
  public List<Resolution> getSupportedPictureResolutionList() {
    return this.supportedPictureResolution_;
  }

  public List<? extends SizeOrBuilder> getSupportedPictureResolutionOrBuilderList() {
    return this.supportedPictureResolution_;
  }

  @Override
  public int getSupportedPictureResolutionCount() {
    return this.supportedPictureResolution_.size();
  }

  @Override
  public Resolution getSupportedPictureResolution(int index) {
    return this.supportedPictureResolution_.get(index);
  }

  public SizeOrBuilder getSupportedPictureResolutionOrBuilder(int index) {
    return this.supportedPictureResolution_.get(index);
  }

  public void setApiVersion(CameraApiVersion value) {
    Objects.requireNonNull(value);
    this.apiVersion_ = value.getNumber();
  }

  public void setApiVersionValue(int value) {
    this.apiVersion_ = value;
  }

  public void clearApiVersion() {
    this.apiVersion_ = 0;
  }

  public void setCameraId(String value) {
    Objects.requireNonNull(value);
    this.cameraId_ = value;
  }

  public void clearCameraId() {
    this.cameraId_ = getDefaultInstance().getCameraId();
  }

  public void setCameraIdBytes(ByteString value) {
    Objects.requireNonNull(value);
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.cameraId_ = value.toStringUtf8();
  }

  public void setCameraFacingValue(int value) {
    this.cameraFacing_ = value;
  }

  public void setCameraFacing(CameraFacing value) {
    Objects.requireNonNull(value);
    this.cameraFacing_ = value.getNumber();
  }

  public void clearCameraFacing() {
    this.cameraFacing_ = 0;
  }

  public void setIsVideoStabilizationSupported(boolean value) {
    this.isVideoStabilizationSupported_ = value;
  }

  public void clearIsVideoStabilizationSupported() {
    this.isVideoStabilizationSupported_ = false;
  }

  public void setIsAutoExposureLockSupported(boolean value) {
    this.isAutoExposureLockSupported_ = value;
  }

  public void clearIsAutoExposureLockSupported() {
    this.isAutoExposureLockSupported_ = false;
  }

  public void setIsAutoWhiteBalanceLockSupported(boolean value) {
    this.isAutoWhiteBalanceLockSupported_ = value;
  }

  public void clearIsAutoWhiteBalanceLockSupported() {
    this.isAutoWhiteBalanceLockSupported_ = false;
  }

  public void setMaxNumFocusAreas(int value) {
    this.maxNumFocusAreas_ = value;
  }

  public void clearMaxNumFocusAreas() {
    this.maxNumFocusAreas_ = 0;
  }

  public void setMaxNumMeteringAreas(int value) {
    this.maxNumMeteringAreas_ = value;
  }

  public void clearMaxNumMeteringAreas() {
    this.maxNumMeteringAreas_ = 0;
  }

  public void setExposureCompensationStep(float value) {
    this.exposureCompensationStep_ = value;
  }

  public void clearExposureCompensationStep() {
    this.exposureCompensationStep_ = 0.0F;
  }

  public void setHardwareSupportLevelValue(int value) {
    this.hardwareSupportLevel_ = value;
  }

  public void setHardwareSupportLevel(HardwareSupportLevel value) {
    Objects.requireNonNull(value);
    this.hardwareSupportLevel_ = value.getNumber();
  }

  public void clearHardwareSupportLevel() {
    this.hardwareSupportLevel_ = 0;
  }

  public final void ensureSupportedPreviewFpsRangeIsMutable() {
    if (!this.supportedPreviewFpsRange_.isModifiable()) {
      this.supportedPreviewFpsRange_ = GeneratedMessageLite.mutableCopy(this.supportedPreviewFpsRange_);
    }
  }

  public void setSupportedPreviewFpsRange(int index, FpsRange value) {
    Objects.requireNonNull(value);
    ensureSupportedPreviewFpsRangeIsMutable();
    this.supportedPreviewFpsRange_.set(index, value);
  }

  public void setSupportedPreviewFpsRange(int index, FpsRange.Builder builderForValue) {
    ensureSupportedPreviewFpsRangeIsMutable();
    this.supportedPreviewFpsRange_.set(index, builderForValue.build());
  }

  public void addSupportedPreviewFpsRange(FpsRange value) {
    Objects.requireNonNull(value);
    ensureSupportedPreviewFpsRangeIsMutable();
    this.supportedPreviewFpsRange_.add(value);
  }

  public void addSupportedPreviewFpsRange(int index, FpsRange value) {
    Objects.requireNonNull(value);
    ensureSupportedPreviewFpsRangeIsMutable();
    this.supportedPreviewFpsRange_.add(index, value);
  }

  public void addSupportedPreviewFpsRange(FpsRange.Builder builderForValue) {
    ensureSupportedPreviewFpsRangeIsMutable();
    this.supportedPreviewFpsRange_.add(builderForValue.build());
  }

  public void addSupportedPreviewFpsRange(int index, FpsRange.Builder builderForValue) {
    ensureSupportedPreviewFpsRangeIsMutable();
    this.supportedPreviewFpsRange_.add(index, builderForValue.build());
  }

  public void addAllSupportedPreviewFpsRange(Iterable<? extends FpsRange> values) {
    ensureSupportedPreviewFpsRangeIsMutable();
    AbstractMessageLite.addAll(values, this.supportedPreviewFpsRange_);
  }

  public void clearSupportedPreviewFpsRange() {
    this.supportedPreviewFpsRange_ = GeneratedMessageLite.emptyProtobufList();
  }

  public void removeSupportedPreviewFpsRange(int index) {
    ensureSupportedPreviewFpsRangeIsMutable();
    this.supportedPreviewFpsRange_.remove(index);
  }

  public final void ensureSupportedPreviewResolutionIsMutable() {
    if (!this.supportedPreviewResolution_.isModifiable()) {
      this.supportedPreviewResolution_ = GeneratedMessageLite.mutableCopy(this.supportedPreviewResolution_);
    }
  }

  public void setSupportedPreviewResolution(int index, Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedPreviewResolutionIsMutable();
    this.supportedPreviewResolution_.set(index, value);
  }

  public void setSupportedPreviewResolution(int index, Resolution.Builder builderForValue) {
    ensureSupportedPreviewResolutionIsMutable();
    this.supportedPreviewResolution_.set(index, builderForValue.build());
  }

  public void addSupportedPreviewResolution(Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedPreviewResolutionIsMutable();
    this.supportedPreviewResolution_.add(value);
  }

  public void addSupportedPreviewResolution(int index, Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedPreviewResolutionIsMutable();
    this.supportedPreviewResolution_.add(index, value);
  }

  public void addSupportedPreviewResolution(Resolution.Builder builderForValue) {
    ensureSupportedPreviewResolutionIsMutable();
    this.supportedPreviewResolution_.add(builderForValue.build());
  }

  public void addSupportedPreviewResolution(int index, Resolution.Builder builderForValue) {
    ensureSupportedPreviewResolutionIsMutable();
    this.supportedPreviewResolution_.add(index, builderForValue.build());
  }

  public void addAllSupportedPreviewResolution(Iterable<? extends Resolution> values) {
    ensureSupportedPreviewResolutionIsMutable();
    AbstractMessageLite.addAll(values, this.supportedPreviewResolution_);
  }

  public void clearSupportedPreviewResolution() {
    this.supportedPreviewResolution_ = GeneratedMessageLite.emptyProtobufList();
  }

  public void removeSupportedPreviewResolution(int index) {
    ensureSupportedPreviewResolutionIsMutable();
    this.supportedPreviewResolution_.remove(index);
  }

  public final void ensureSupportedVideoResolutionIsMutable() {
    if (!this.supportedVideoResolution_.isModifiable()) {
      this.supportedVideoResolution_ = GeneratedMessageLite.mutableCopy(this.supportedVideoResolution_);
    }
  }

  public void setSupportedVideoResolution(int index, Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedVideoResolutionIsMutable();
    this.supportedVideoResolution_.set(index, value);
  }

  public void setSupportedVideoResolution(int index, Resolution.Builder builderForValue) {
    ensureSupportedVideoResolutionIsMutable();
    this.supportedVideoResolution_.set(index, builderForValue.build());
  }

  public void addSupportedVideoResolution(Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedVideoResolutionIsMutable();
    this.supportedVideoResolution_.add(value);
  }

  public void addSupportedVideoResolution(int index, Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedVideoResolutionIsMutable();
    this.supportedVideoResolution_.add(index, value);
  }

  public void addSupportedVideoResolution(Resolution.Builder builderForValue) {
    ensureSupportedVideoResolutionIsMutable();
    this.supportedVideoResolution_.add(builderForValue.build());
  }

  public void addSupportedVideoResolution(int index, Resolution.Builder builderForValue) {
    ensureSupportedVideoResolutionIsMutable();
    this.supportedVideoResolution_.add(index, builderForValue.build());
  }

  public void addAllSupportedVideoResolution(Iterable<? extends Resolution> values) {
    ensureSupportedVideoResolutionIsMutable();
    AbstractMessageLite.addAll(values, this.supportedVideoResolution_);
  }

  public void clearSupportedVideoResolution() {
    this.supportedVideoResolution_ = GeneratedMessageLite.emptyProtobufList();
  }

  public void removeSupportedVideoResolution(int index) {
    ensureSupportedVideoResolutionIsMutable();
    this.supportedVideoResolution_.remove(index);
  }

  public final void ensureSupportedPictureResolutionIsMutable() {
    if (!this.supportedPictureResolution_.isModifiable()) {
      this.supportedPictureResolution_ = GeneratedMessageLite.mutableCopy(this.supportedPictureResolution_);
    }
  }

  public void setSupportedPictureResolution(int index, Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedPictureResolutionIsMutable();
    this.supportedPictureResolution_.set(index, value);
  }

  public void setSupportedPictureResolution(int index, Resolution.Builder builderForValue) {
    ensureSupportedPictureResolutionIsMutable();
    this.supportedPictureResolution_.set(index, builderForValue.build());
  }

  public void addSupportedPictureResolution(Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedPictureResolutionIsMutable();
    this.supportedPictureResolution_.add(value);
  }

  public void addSupportedPictureResolution(int index, Resolution value) {
    Objects.requireNonNull(value);
    ensureSupportedPictureResolutionIsMutable();
    this.supportedPictureResolution_.add(index, value);
  }

  public void addSupportedPictureResolution(Resolution.Builder builderForValue) {
    ensureSupportedPictureResolutionIsMutable();
    this.supportedPictureResolution_.add(builderForValue.build());
  }

  public void addSupportedPictureResolution(int index, Resolution.Builder builderForValue) {
    ensureSupportedPictureResolutionIsMutable();
    this.supportedPictureResolution_.add(index, builderForValue.build());
  }

  public void addAllSupportedPictureResolution(Iterable<? extends Resolution> values) {
    ensureSupportedPictureResolutionIsMutable();
    AbstractMessageLite.addAll(values, this.supportedPictureResolution_);
  }

  public void clearSupportedPictureResolution() {
    this.supportedPictureResolution_ = GeneratedMessageLite.emptyProtobufList();
  }

  public void removeSupportedPictureResolution(int index) {
    ensureSupportedPictureResolutionIsMutable();
    this.supportedPictureResolution_.remove(index);
  }

  public static CameraApiCheckResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CameraApiCheckResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CameraApiCheckResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CameraApiCheckResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CameraApiCheckResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CameraApiCheckResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CameraApiCheckResult parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CameraApiCheckResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CameraApiCheckResult parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CameraApiCheckResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CameraApiCheckResult parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CameraApiCheckResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CameraApiCheckResult();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"apiVersion_", "cameraId_", "cameraFacing_", "isVideoStabilizationSupported_", "isAutoExposureLockSupported_", "isAutoWhiteBalanceLockSupported_", "maxNumFocusAreas_", "maxNumMeteringAreas_", "exposureCompensationStep_", "hardwareSupportLevel_", "supportedPreviewFpsRange_", FpsRange.class, "supportedPreviewResolution_", Resolution.class, "supportedVideoResolution_", Resolution.class, "supportedPictureResolution_", Resolution.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000e\0\0\u0001p\u000e\0\u0004\0\u0001\f\u0002\u0208\u0003\fe\u0007f\u0007g\u0007h\u0004i\u0004j\u0001l\fm\u001bn\u001bo\u001bp\u001b", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CameraApiCheckResult> parser = PARSER;
        if (parser == null) {
            synchronized (CameraApiCheckResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<CameraApiCheckResult>(DEFAULT_INSTANCE);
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

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CameraApiCheckResult prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Parser<CameraApiCheckResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CameraApiCheckResult, Builder> implements CameraInfoOrBuilder {
    public Builder() {
      super(CameraApiCheckResult.DEFAULT_INSTANCE);
    }

    @Override
    public int getApiVersionValue() {
      return instance.getApiVersionValue();
    }

    @Override
    public CameraApiVersion getApiVersion() {
      return instance.getApiVersion();
    }

    @Override
    public String getCameraId() {
      return instance.getCameraId();
    }

    @Override
    public ByteString getCameraIdBytes() {
      return instance.getCameraIdBytes();
    }

    @Override
    public int getCameraFacingValue() {
      return instance.getCameraFacingValue();
    }

    @Override
    public CameraFacing getCameraFacing() {
      return instance.getCameraFacing();
    }

    @Override
    public boolean getIsVideoStabilizationSupported() {
      return instance.getIsVideoStabilizationSupported();
    }

    @Override
    public boolean getIsAutoExposureLockSupported() {
      return instance.getIsAutoExposureLockSupported();
    }

    @Override
    public boolean getIsAutoWhiteBalanceLockSupported() {
      return instance.getIsAutoWhiteBalanceLockSupported();
    }

    @Override
    public int getMaxNumFocusAreas() {
      return instance.getMaxNumFocusAreas();
    }

    @Override
    public int getMaxNumMeteringAreas() {
      return instance.getMaxNumMeteringAreas();
    }

    @Override
    public float getExposureCompensationStep() {
      return instance.getExposureCompensationStep();
    }

    @Override
    public int getHardwareSupportLevelValue() {
      return instance.getHardwareSupportLevelValue();
    }

    @Override
    public HardwareSupportLevel getHardwareSupportLevel() {
      return instance.getHardwareSupportLevel();
    }

    @Override
    public List<FpsRange> getSupportedPreviewFpsRangeList() {
      return Collections.unmodifiableList(instance.getSupportedPreviewFpsRangeList());
    }

    @Override
    public int getSupportedPreviewFpsRangeCount() {
      return instance.getSupportedPreviewFpsRangeCount();
    }

    @Override
    public FpsRange getSupportedPreviewFpsRange(int index) {
      return instance.getSupportedPreviewFpsRange(index);
    }

    @Override
    public List<Resolution> getSupportedPreviewResolutionList() {
      return Collections.unmodifiableList(instance.getSupportedPreviewResolutionList());
    }

    @Override
    public int getSupportedPreviewResolutionCount() {
      return instance.getSupportedPreviewResolutionCount();
    }

    @Override
    public Resolution getSupportedPreviewResolution(int index) {
      return instance.getSupportedPreviewResolution(index);
    }

    @Override
    public List<Resolution> getSupportedVideoResolutionList() {
      return Collections.unmodifiableList(instance.getSupportedVideoResolutionList());
    }

    @Override
    public int getSupportedVideoResolutionCount() {
      return instance.getSupportedVideoResolutionCount();
    }

    @Override
    public Resolution getSupportedVideoResolution(int index) {
      return instance.getSupportedVideoResolution(index);
    }

    @Override
    public List<Resolution> getSupportedPictureResolutionList() {
      return Collections.unmodifiableList(instance.getSupportedPictureResolutionList());
    }

    @Override
    public int getSupportedPictureResolutionCount() {
      return instance.getSupportedPictureResolutionCount();
    }

    @Override
    public Resolution getSupportedPictureResolution(int index) {
      return instance.getSupportedPictureResolution(index);
    }
  }
}
