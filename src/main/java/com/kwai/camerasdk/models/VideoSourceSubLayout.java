package com.kwai.camerasdk.models;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import camera.proto.VideoSourceSubLayoutOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class VideoSourceSubLayout extends
        GeneratedMessageLite<VideoSourceSubLayout, VideoSourceSubLayout.Builder> implements
        VideoSourceSubLayoutOrBuilder {
  public VideoSourceSubLayout() {
  }
  public int layoutIndex_;

  @Override
  public int getLayoutIndexValue() {
    return layoutIndex_;
  }

  /**
   * Unknown enum numbers are reported as {@link SubLayoutIndex#UNRECOGNIZED}.
   */
  @Override
  public SubLayoutIndex getLayoutIndex() {
    SubLayoutIndex result = SubLayoutIndex.forNumber(layoutIndex_);
    return result == null ? SubLayoutIndex.UNRECOGNIZED : result;
  }

  public void setLayoutIndexValue(int value) {
      layoutIndex_ = value;
  }

  public void setLayoutIndex(SubLayoutIndex value) {
    Objects.requireNonNull(value);
    layoutIndex_ = value.getNumber();
  }

  public void clearLayoutIndex() {
    
    layoutIndex_ = 0;
  }

  public float viewportX_;

  @Override
  public float getViewportX() {
    return viewportX_;
  }

  public void setViewportX(float value) {
    
    viewportX_ = value;
  }

  public void clearViewportX() {

    viewportX_ = 0F;
  }

  public float viewportY_;

  @Override
  public float getViewportY() {
    return viewportY_;
  }

  public void setViewportY(float value) {
    
    viewportY_ = value;
  }

  public void clearViewportY() {

    viewportY_ = 0F;
  }

  public float viewportWidth_;

  @Override
  public float getViewportWidth() {
    return viewportWidth_;
  }

  public void setViewportWidth(float value) {
    
    viewportWidth_ = value;
  }

  public void clearViewportWidth() {

    viewportWidth_ = 0F;
  }

  public float viewportHeight_;

  @Override
  public float getViewportHeight() {
    return viewportHeight_;
  }

  public void setViewportHeight(float value) {
    
    viewportHeight_ = value;
  }

  public void clearViewportHeight() {

    viewportHeight_ = 0F;
  }

  public int rotation_;

  @Override
  public int getRotation() {
    return rotation_;
  }

  public void setRotation(int value) {
    
    rotation_ = value;
  }

  public void clearRotation() {

    rotation_ = 0;
  }

  public static VideoSourceSubLayout parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VideoSourceSubLayout parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoSourceSubLayout parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VideoSourceSubLayout parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoSourceSubLayout parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VideoSourceSubLayout parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VideoSourceSubLayout parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VideoSourceSubLayout parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoSourceSubLayout parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VideoSourceSubLayout parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VideoSourceSubLayout parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VideoSourceSubLayout parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(VideoSourceSubLayout prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        com.kwai.camerasdk.models.VideoSourceSubLayout, Builder> implements
      VideoSourceSubLayoutOrBuilder {
    // Construct using com.kwai.camerasdk.models.VideoSourceSubLayout.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public SubLayoutIndex getLayoutIndex() {
      return instance.getLayoutIndex();
    }

    @Override
    public int getLayoutIndexValue() {
      return instance.getLayoutIndexValue();
    }


    @Override
    public float getViewportX() {
      return instance.getViewportX();
    }


    @Override
    public float getViewportY() {
      return instance.getViewportY();
    }


    @Override
    public float getViewportWidth() {
      return instance.getViewportWidth();
    }


    @Override
    public float getViewportHeight() {
      return instance.getViewportHeight();
    }


    @Override
    public int getRotation() {
      return instance.getRotation();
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
        return new VideoSourceSubLayout();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "layoutIndex_",
            "viewportX_",
            "viewportY_",
            "viewportWidth_",
            "viewportHeight_",
            "rotation_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0001" +
              "\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VideoSourceSubLayout> parser = PARSER;
        if (parser == null) {
          synchronized (VideoSourceSubLayout.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VideoSourceSubLayout>(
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


  public static final VideoSourceSubLayout DEFAULT_INSTANCE;
  static {
    VideoSourceSubLayout defaultInstance = new VideoSourceSubLayout();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      VideoSourceSubLayout.class, defaultInstance);
  }

  public static VideoSourceSubLayout getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<VideoSourceSubLayout> PARSER;

  public static Parser<VideoSourceSubLayout> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
