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

import camera.proto.ToneCurveOrBuilder;

@SuppressWarnings("unused")
public final class SystemARCameraIntrinsicsPerRow extends GeneratedMessageLite<SystemARCameraIntrinsicsPerRow, SystemARCameraIntrinsicsPerRow.Builder> implements ToneCurveOrBuilder {
  public static final SystemARCameraIntrinsicsPerRow DEFAULT_INSTANCE;
  public static volatile Parser<SystemARCameraIntrinsicsPerRow> PARSER;

  public static SystemARCameraIntrinsicsPerRow getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public int columnMemoizedSerializedSize = -1;
  public Internal.FloatList column_ = emptyFloatList();

  @Override
  public List<Float> getColumnList() {
    return column_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Parser<SystemARCameraIntrinsicsPerRow> parser() {
    return DEFAULT_INSTANCE.getParserForType();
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

  public static Builder newBuilder(
      SystemARCameraIntrinsicsPerRow prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static SystemARCameraIntrinsicsPerRow parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(ByteString data)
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

  public static SystemARCameraIntrinsicsPerRow parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SystemARCameraIntrinsicsPerRow parseDelimitedFrom(InputStream input,
                                                                  ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(ByteString data,
                                                         ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public void setColumn(int index, float value) {
    ensureColumnIsMutable();
    column_.setFloat(index, value);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(InputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(ByteBuffer data,
                                                         ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SystemARCameraIntrinsicsPerRow parseFrom(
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
        return new SystemARCameraIntrinsicsPerRow();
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
        Parser<SystemARCameraIntrinsicsPerRow> parser = PARSER;
        if (parser == null) {
          synchronized (SystemARCameraIntrinsicsPerRow.class) {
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


  static {
    DEFAULT_INSTANCE = new SystemARCameraIntrinsicsPerRow();
    SystemARCameraIntrinsicsPerRow.registerDefaultInstance(
            SystemARCameraIntrinsicsPerRow.class, DEFAULT_INSTANCE);
  }


  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  SystemARCameraIntrinsicsPerRow, Builder> implements ToneCurveOrBuilder {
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
