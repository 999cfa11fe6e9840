package com.kuaishou.protobuf.photo.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class StickerStat extends
    GeneratedMessageLite<StickerStat, StickerStat.Builder> implements
    StickerStatOrBuilder {
  public StickerStat() {
    item_ = emptyProtobufList();
  }
  public static final class StickerItem extends
      GeneratedMessageLite<StickerItem, StickerItem.Builder> implements
      ItemOrBuilder {
    public StickerItem() {
      id_ = "";
      type_ = "";
    }
    public String id_;
    /**
     * @return The id.
     */
    @Override
    public String getId() {
      return id_;
    }
    /**
     * @return The bytes for id.
     */
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * @param value The id to set.
     */
    public void setId(
        String value) {
      Objects.requireNonNull(value);
      
      id_ = value;
    }
    public void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    /**
     * @param value The bytes for id to set.
     */
    public void setIdBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
    }

    public String type_;
    /**
     * @return The type.
     */
    @Override
    public String getType() {
      return type_;
    }
    /**
     * @return The bytes for type.
     */
    @Override
    public com.google.protobuf.ByteString
        getTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(type_);
    }
    /**
     * @param value The type to set.
     */
    public void setType(
        String value) {
      Objects.requireNonNull(value);
      
      type_ = value;
    }
    public void clearType() {
      
      type_ = getDefaultInstance().getType();
    }
    /**
     * @param value The bytes for type to set.
     */
    public void setTypeBytes(
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();
    }

    public float scale_;
    /**
     * @return The scale.
     */
    @Override
    public float getScale() {
      return scale_;
    }
    /**
     * @param value The scale to set.
     */
    public void setScale(float value) {
      
      scale_ = value;
    }
    public void clearScale() {
      
      scale_ = 0F;
    }

    public Position position_;
    @Override
    public boolean hasPosition() {
      return position_ != null;
    }
    @Override
    public Position getPosition() {
      return position_ == null ? Position.getDefaultInstance() : position_;
    }
    public void setPosition(Position value) {
      Objects.requireNonNull(value);
      position_ = value;
    }
    public void setPosition(
        Position.Builder builderForValue) {
      position_ = builderForValue.build();
    }
    public void clearPosition() {  position_ = null;
    }
    @SuppressWarnings("ReferenceEquality")
    public void mergePosition(Position value) {
      Objects.requireNonNull(value);
      if (position_ != null &&
          position_ != Position.getDefaultInstance()) {
        position_ =
            Position.newBuilder(position_).mergeFrom(value).buildPartial();
      } else {
        position_ = value;
      }
    }

    public static StickerItem parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StickerItem parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StickerItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StickerItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StickerItem parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static StickerItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static StickerItem parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StickerItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StickerItem parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static StickerItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static StickerItem parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static StickerItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StickerItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          StickerItem, Builder> implements
        ItemOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The id.
       */
      @Override
      public String getId() {
        return instance.getId();
      }
      /**
       * @return The bytes for id.
       */
      @Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }

      /**
       * @return The type.
       */
      @Override
      public String getType() {
        return instance.getType();
      }
      /**
       * @return The bytes for type.
       */
      @Override
      public com.google.protobuf.ByteString
          getTypeBytes() {
        return instance.getTypeBytes();
      }

      /**
       * @return The scale.
       */
      @Override
      public float getScale() {
        return instance.getScale();
      }

      @Override
      public boolean hasPosition() {
        return instance.hasPosition();
      }
      @Override
      public Position getPosition() {
        return instance.getPosition();
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StickerItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "id_",
              "type_",
              "scale_",
              "position_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0001\u0004\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<StickerItem> parser = PARSER;
          if (parser == null) {
            synchronized (StickerItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<StickerItem>(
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


    public static final StickerItem DEFAULT_INSTANCE;
    static {
      StickerItem defaultInstance = new StickerItem();

      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        StickerItem.class, defaultInstance);
    }

    public static StickerItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<StickerItem> PARSER;

    public static com.google.protobuf.Parser<StickerItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ItemOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The id.
     */
    String getId();
    /**
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * @return The type.
     */
    String getType();
    /**
     * @return The bytes for type.
     */
    com.google.protobuf.ByteString
        getTypeBytes();

    /**
     * @return The scale.
     */
    float getScale();

    boolean hasPosition();
    Position getPosition();
  }
  public com.google.protobuf.Internal.ProtobufList<StickerItem> item_;
  @Override
  public java.util.List<StickerItem> getItemList() {
    return item_;
  }
  public java.util.List<? extends ItemOrBuilder>
      getItemOrBuilderList() {
    return item_;
  }
  @Override
  public int getItemCount() {
    return item_.size();
  }
  @Override
  public StickerItem getItem(int index) {
    return item_.get(index);
  }
  public ItemOrBuilder getItemOrBuilder(
      int index) {
    return item_.get(index);
  }
  // Copies the shared immutable list before the first change.
  public final void ensureItemIsMutable() {
    if (!item_.isModifiable()) {
      item_ =
          mutableCopy(item_);
     }
  }

  public void setItem(
      int index, StickerItem value) {
    Objects.requireNonNull(value);
    ensureItemIsMutable();
    item_.set(index, value);
  }
  public void setItem(
      int index, StickerItem.Builder builderForValue) {
    ensureItemIsMutable();
    item_.set(index, builderForValue.build());
  }
  public void addItem(StickerItem value) {
    Objects.requireNonNull(value);
    ensureItemIsMutable();
    item_.add(value);
  }
  public void addItem(
      int index, StickerItem value) {
    Objects.requireNonNull(value);
    ensureItemIsMutable();
    item_.add(index, value);
  }
  public void addItem(
      StickerItem.Builder builderForValue) {
    ensureItemIsMutable();
    item_.add(builderForValue.build());
  }
  public void addItem(
      int index, StickerItem.Builder builderForValue) {
    ensureItemIsMutable();
    item_.add(index, builderForValue.build());
  }
  public void addAllItem(
      Iterable<? extends StickerItem> values) {
    ensureItemIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, item_);
  }
  public void clearItem() {
    item_ = emptyProtobufList();
  }
  public void removeItem(int index) {
    ensureItemIsMutable();
    item_.remove(index);
  }

  public static StickerStat parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StickerStat parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StickerStat parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StickerStat parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StickerStat parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StickerStat parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StickerStat parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StickerStat parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StickerStat parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StickerStat parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StickerStat parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StickerStat parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(StickerStat prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        StickerStat, Builder> implements
      StickerStatOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public java.util.List<StickerItem> getItemList() {
      return java.util.Collections.unmodifiableList(
          instance.getItemList());
    }
    @Override
    public int getItemCount() {
      return instance.getItemCount();
    }
    @Override
    public StickerItem getItem(int index) {
      return instance.getItem(index);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StickerStat();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "item_",
            StickerItem.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<StickerStat> parser = PARSER;
        if (parser == null) {
          synchronized (StickerStat.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StickerStat>(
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


  public static final StickerStat DEFAULT_INSTANCE;
  static {
    StickerStat defaultInstance = new StickerStat();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StickerStat.class, defaultInstance);
  }

  public static StickerStat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<StickerStat> PARSER;

  public static com.google.protobuf.Parser<StickerStat> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
