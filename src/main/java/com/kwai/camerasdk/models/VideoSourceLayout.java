package com.kwai.camerasdk.models;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import camera.proto.VideoSourceLayoutOrBuilder;
import camera.proto.VideoSourceSubLayoutOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class VideoSourceLayout extends
        GeneratedMessageLite<VideoSourceLayout, VideoSourceLayout.Builder> implements
        VideoSourceLayoutOrBuilder {
  public VideoSourceLayout() {
    subLayouts_ = emptyProtobufList();
  }
  public int displayLayoutOverride_;

  @Override
  public int getDisplayLayoutOverrideValue() {
    return displayLayoutOverride_;
  }

  /**
   * Unknown enum numbers are reported as {@link DisplayLayout#UNRECOGNIZED}.
   */
  @Override
  public DisplayLayout getDisplayLayoutOverride() {
    DisplayLayout result = DisplayLayout.forNumber(displayLayoutOverride_);
    return result == null ? DisplayLayout.UNRECOGNIZED : result;
  }

  public void setDisplayLayoutOverrideValue(int value) {
      displayLayoutOverride_ = value;
  }

  public void setDisplayLayoutOverride(DisplayLayout value) {
    Objects.requireNonNull(value);
    displayLayoutOverride_ = value.getNumber();
  }

  public void clearDisplayLayoutOverride() {
    
    displayLayoutOverride_ = 0;
  }

  public float width_;

  @Override
  public float getWidth() {
    return width_;
  }

  public void setWidth(float value) {
    
    width_ = value;
  }

  public void clearWidth() {

    width_ = 0F;
  }

  public float height_;

  @Override
  public float getHeight() {
    return height_;
  }

  public void setHeight(float value) {
    
    height_ = value;
  }

  public void clearHeight() {

    height_ = 0F;
  }

  public Internal.ProtobufList<VideoSourceSubLayout> subLayouts_;

  @Override
  public List<VideoSourceSubLayout> getSubLayoutsList() {
    return subLayouts_;
  }

  public List<? extends VideoSourceSubLayoutOrBuilder>
      getSubLayoutsOrBuilderList() {
    return subLayouts_;
  }

  @Override
  public int getSubLayoutsCount() {
    return subLayouts_.size();
  }

  @Override
  public VideoSourceSubLayout getSubLayouts(int index) {
    return subLayouts_.get(index);
  }

  public VideoSourceSubLayoutOrBuilder getSubLayoutsOrBuilder(
      int index) {
    return subLayouts_.get(index);
  }

  /**
   * Replaces a shared immutable list with a mutable copy before it is changed.
   */
  public final void ensureSubLayoutsIsMutable() {
    if (!subLayouts_.isModifiable()) {
      subLayouts_ =
          GeneratedMessageLite.mutableCopy(subLayouts_);
     }
  }

  
  public void setSubLayouts(
      int index, VideoSourceSubLayout value) {
    value.getClass();
  ensureSubLayoutsIsMutable();
    subLayouts_.set(index, value);
  }
  
  public void setSubLayouts(
      int index, VideoSourceSubLayout.Builder builderForValue) {
    ensureSubLayoutsIsMutable();
    subLayouts_.set(index, builderForValue.build());
  }
  
  public void addSubLayouts(VideoSourceSubLayout value) {
    value.getClass();
  ensureSubLayoutsIsMutable();
    subLayouts_.add(value);
  }
  
  public void addSubLayouts(
      int index, VideoSourceSubLayout value) {
    value.getClass();
  ensureSubLayoutsIsMutable();
    subLayouts_.add(index, value);
  }
  
  public void addSubLayouts(
      VideoSourceSubLayout.Builder builderForValue) {
    ensureSubLayoutsIsMutable();
    subLayouts_.add(builderForValue.build());
  }
  
  public void addSubLayouts(
      int index, VideoSourceSubLayout.Builder builderForValue) {
    ensureSubLayoutsIsMutable();
    subLayouts_.add(index, builderForValue.build());
  }
  
  public void addAllSubLayouts(
      Iterable<? extends VideoSourceSubLayout> values) {
    ensureSubLayoutsIsMutable();
    AbstractMessageLite.addAll(
        values, subLayouts_);
  }
  
  public void clearSubLayouts() {
    subLayouts_ = emptyProtobufList();
  }
  
  public void removeSubLayouts(int index) {
    ensureSubLayoutsIsMutable();
    subLayouts_.remove(index);
  }

  public static VideoSourceLayout parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VideoSourceLayout parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoSourceLayout parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VideoSourceLayout parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoSourceLayout parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VideoSourceLayout parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoSourceLayout parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VideoSourceLayout parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoSourceLayout parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VideoSourceLayout parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoSourceLayout parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VideoSourceLayout parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(VideoSourceLayout prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        com.kwai.camerasdk.models.VideoSourceLayout, Builder> implements
      VideoSourceLayoutOrBuilder {
    // Construct using com.kwai.camerasdk.models.VideoSourceLayout.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public DisplayLayout getDisplayLayoutOverride() {
      return instance.getDisplayLayoutOverride();
    }

    @Override
    public int getDisplayLayoutOverrideValue() {
      return instance.getDisplayLayoutOverrideValue();
    }


    @Override
    public float getWidth() {
      return instance.getWidth();
    }


    @Override
    public float getHeight() {
      return instance.getHeight();
    }


    @Override
    public List<VideoSourceSubLayout> getSubLayoutsList() {
      return Collections.unmodifiableList(
          instance.getSubLayoutsList());
    }

    @Override
    public int getSubLayoutsCount() {
      return instance.getSubLayoutsCount();
    }

    @Override
    public VideoSourceSubLayout getSubLayouts(int index) {
      return instance.getSubLayouts(index);
    }
  }

  /**
   * Dispatch point used by the protobuf-lite runtime for instances, builders, schema info and parsing.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VideoSourceLayout();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "displayLayoutOverride_",
            "width_",
            "height_",
            "subLayouts_",
            VideoSourceSubLayout.class,
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\f\u0002\u0001" +
              "\u0003\u0001\u0004\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VideoSourceLayout> parser = PARSER;
        if (parser == null) {
          synchronized (VideoSourceLayout.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VideoSourceLayout>(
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


  public static final VideoSourceLayout DEFAULT_INSTANCE;
  static {
    VideoSourceLayout defaultInstance = new VideoSourceLayout();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      VideoSourceLayout.class, defaultInstance);
  }

  public static VideoSourceLayout getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<VideoSourceLayout> PARSER;

  public static Parser<VideoSourceLayout> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
