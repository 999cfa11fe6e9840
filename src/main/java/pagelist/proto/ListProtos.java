/*
 * Protobuf nano messages for a list reply: ListResponse carries a title, repeated ListItem
 * entries, a count, raw data and a status, and each ListItem carries a name, a value and an index.
 * Each message writes only fields that differ from their defaults and computes its size with the
 * same tests. Parsing switches on the wire tag, where tag = field number * 8 + wire type. Because
 * defaults are skipped, a zero, an empty string or an empty byte array reads back the same as an
 * absent field.
 */
package pagelist.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public interface ListProtos {
      public static final class ListResponse extends
            MessageNano {
          public static volatile ListResponse[] _emptyArray;

          
          public String title;

          
          public ListItem[] items;

          
          public int count;

          
          public byte[] data;

          
          public int status;

          public ListResponse() {
              title = "";
              // The shared empty ListItem array is created lazily with double-checked locking
              // under the library lock. The volatile field lets the unlocked check see a published
              // array, so every new response shares one zero-length array instead of allocating
              // its own.
              if (ListItem._emptyArray == null) {
                  synchronized (
                          InternalNano.LAZY_INIT_LOCK) {
                      if (ListItem._emptyArray == null) {
                          ListItem._emptyArray = new ListItem[0];
                      }
                  }
              }
              items = ListItem._emptyArray;
              count = 0;
              data = WireFormatNano.EMPTY_BYTES;
              status = 0;
              // A value of -1 marks the serialized size as not yet computed.
              cachedSize = -1;
          }

          @Override
          public void writeTo(CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              if (!this.title.equals("")) {
                  output.writeString(1, this.title);
              }
              // Null entries are skipped here and in computeSerializedSize alike, so the computed
              // size matches the bytes written.
              if (this.items != null && this.items.length > 0) {
                  for (int i = 0; i < this.items.length; i++) {
                      ListItem element = this.items[i];
                      if (element != null) {
                          output.writeMessage(2, element);
                      }
                  }
              }
              if (this.count != 0) {
                  output.writeInt32(3, this.count);
              }
              // The comparison is by content, so an empty array that is not the shared instance is
              // still skipped.
              if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
                  output.writeBytes(4, this.data);
              }
              if (this.status != 0) {
                  output.writeInt32(5, this.status);
              }
              super.writeTo(output);
          }

          @Override
          public int computeSerializedSize() {
              int size = super.computeSerializedSize();
              if (!this.title.equals("")) {
                  size += CodedOutputByteBufferNano
                          .computeStringSize(1, this.title);
              }
              if (this.items != null && this.items.length > 0) {
                  for (int i = 0; i < this.items.length; i++) {
                      ListItem element = this.items[i];
                      if (element != null) {
                          size += CodedOutputByteBufferNano
                                  .computeMessageSize(2, element);
                      }
                  }
              }
              if (this.count != 0) {
                  size += CodedOutputByteBufferNano
                          .computeInt32Size(3, this.count);
              }
              if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
                  size += CodedOutputByteBufferNano
                          .computeBytesSize(4, this.data);
              }
              if (this.status != 0) {
                  size += CodedOutputByteBufferNano
                          .computeInt32Size(5, this.status);
              }
              return size;
          }

          @Override
          public MessageNano mergeFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
              while (true) {
                  int tag = input.readTag();
                  switch (tag) {
                      // Tag 0 means the input is exhausted.
                      case 0:
                          return this;
                      default: {
                          // Unknown fields are skipped; parseUnknownField returns false on an
                          // end-group tag, which stops parsing.
                          if (WireFormatNano.parseUnknownField(input, tag)) {
                              break;
                          }
                          return this;
                      }
                      // 10 is field 1, length-delimited (1 * 8 + 2).
                      case 10: {
                          this.title = input.readString();
                          break;
                      }
                      case 18: {
                          // Counts the consecutive field-2 entries that follow, starting with the
                          // current one, so the array grows once per run rather than once per
                          // item.
                          int arrayLength = WireFormatNano
                                  .getRepeatedFieldArrayLength(input, 18);
                          // New items are appended after any already present, so merging twice
                          // concatenates. For example, 2 existing items plus a run of 3 gives an
                          // array of 5.
                          int i = this.items == null ? 0 : this.items.length;
                          ListItem[] newArray = new ListItem[i
                                  + arrayLength];
                          if (i != 0) {
                              System.arraycopy(this.items, 0, newArray, 0, i);
                          }
                          for (; i < newArray.length - 1; i++) {
                              newArray[i] = new ListItem();
                              input.readMessage(newArray[i]);
                              // Consumes the repeated tag before the next item. The last item is
                              // read without one, so the outer loop reads the tag that follows.
                              input.readTag();
                          }
                          newArray[i] = new ListItem();
                          input.readMessage(newArray[i]);
                          this.items = newArray;
                          break;
                      }
                      // 24 is field 3 as a varint (3 * 8 + 0); scalar fields simply overwrite
                      // earlier values.
                      case 24: {
                          this.count = input.readInt32();
                          break;
                      }
                      case 34: {
                          // 34 is field 4, length-delimited; the bytes replace any earlier data.
                          this.data = input.readBytes();
                          break;
                      }
                      // 40 is field 5 as a varint.
                      case 40: {
                          this.status = input.readInt32();
                          break;
                      }
                  }
              }
          }
      }

      /**
       * One list entry, whose fields follow the same default-skipping rules as ListResponse.
       */
      public static final class ListItem extends
            MessageNano {
          public static volatile ListItem[] _emptyArray;

          
          public String name;

          
          public int value;

          
          public int index;

          public ListItem() {
              name = "";
              value = 0;
              index = 0;
              cachedSize = -1;
          }

          @Override
          public void writeTo(CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              if (!this.name.equals("")) {
                  output.writeString(1, this.name);
              }
              if (this.value != 0) {
                  output.writeInt32(2, this.value);
              }
              if (this.index != 0) {
                  output.writeInt32(3, this.index);
              }
              super.writeTo(output);
          }

          @Override
          public int computeSerializedSize() {
              int size = super.computeSerializedSize();
              if (!this.name.equals("")) {
                  size += CodedOutputByteBufferNano
                          .computeStringSize(1, this.name);
              }
              if (this.value != 0) {
                  size += CodedOutputByteBufferNano
                          .computeInt32Size(2, this.value);
              }
              if (this.index != 0) {
                  size += CodedOutputByteBufferNano
                          .computeInt32Size(3, this.index);
              }
              return size;
          }

          @Override
          public MessageNano mergeFrom(
                  CodedInputByteBufferNano input)
                  throws java.io.IOException {
              while (true) {
                  int tag = input.readTag();
                  // Tags 10, 16 and 24 are name, value and index; anything else is skipped as
                  // unknown.
                  switch (tag) {
                      case 0:
                          return this;
                      default: {
                          if (WireFormatNano.parseUnknownField(input, tag)) {
                              break;
                          }
                          return this;
                      }
                      case 10: {
                          this.name = input.readString();
                          break;
                      }
                      case 16: {
                          this.value = input.readInt32();
                          break;
                      }
                      case 24: {
                          this.index = input.readInt32();
                          break;
                      }
                  }
              }
          }
      }

      public interface ListMarker {
}
}
