/*
 * Protobuf nano messages: IntPair holds two int32 fields, and Envelope bundles a cached message
 * header, a pair message body, a byte payload and int32 flags. Both write only non-default fields
 * and compute their size with the same tests. They parse by switching on wire tags (field number *
 * 8 + wire type), skipping unknown fields and stopping at tag 0. EnvelopeTags and EnvelopeMarkers
 * declare no members.
 */
package pagelist.proto;

import app.proto2.CacheMessageProto;
import app.proto2.ProtoMessages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

public interface MessageProtos {
      public static final class IntPair extends
              MessageNano {
          public static volatile IntPair[] _emptyArray;

          
          public int first;

          
          public int second;

          public IntPair() {
              first = 0;
              second = 0;
              // A value of -1 marks the cached serialized size as not yet computed.
              cachedSize = -1;
          }

          @Override
          public void writeTo(CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              // Zero is the default, so a pair of two zeros writes nothing of its own.
              if (first != 0) {
                  output.writeInt32(1, this.first);
              }
              if (second != 0) {
                  output.writeInt32(2, this.second);
              }
              super.writeTo(output);
          }

          @Override
          public int computeSerializedSize() {
              int size = super.computeSerializedSize();
              if (first != 0) {
                  size += CodedOutputByteBufferNano
                          .computeInt32Size(1, this.first);
              }
              if (second != 0) {
                  size += CodedOutputByteBufferNano
                          .computeInt32Size(2, this.second);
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
                      case 0:
                          return this;
                      default: {
                          if (WireFormatNano.parseUnknownField(input, tag)) {
                              break;
                          }
                          // parseUnknownField returns false on an end-group tag, which ends the
                          // parse with the fields read so far.
                          return this;
                      }
                      // 8 and 16 are fields 1 and 2 as varints (1 * 8 + 0 and 2 * 8 + 0).
                      case 8: {
                          this.first = input.readInt32();
                          break;
                      }
                      case 16: {
                          this.second = input.readInt32();
                          break;
                      }
                  }
              }
          }
      }

      public static final class Envelope extends
              MessageNano {
          public static volatile Envelope[] _emptyArray;

          
          public CacheMessageProto.CacheMessage header;

          
          public ProtoMessages.PairMessage body;

          
          public byte[] payload;

          
          public int flags;

          public Envelope() {
              // Sub-messages start null and are created on demand while parsing.
              header = null;
              body = null;
              payload = WireFormatNano.EMPTY_BYTES;
              flags = 0;
              cachedSize = -1;
          }

          @Override
          public void writeTo(CodedOutputByteBufferNano output)
                  throws java.io.IOException {
              // A null header or body is left out, but an allocated empty sub-message is still
              // written as a zero-length entry.
              if (this.header != null) {
                  output.writeMessage(1, this.header);
              }
              if (this.body != null) {
                  output.writeMessage(2, this.body);
              }
              // The payload is compared by content against the shared empty array.
              if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                  output.writeBytes(3, this.payload);
              }
              if (this.flags != 0) {
                  output.writeInt32(4, this.flags);
              }
              super.writeTo(output);
          }

          @Override
          public int computeSerializedSize() {
              // Each test must match writeTo, because a parent writing this message relies on this
              // size for the length prefix.
              int size = super.computeSerializedSize();
              if (this.header != null) {
                  size += CodedOutputByteBufferNano
                          .computeMessageSize(1, this.header);
              }
              if (this.body != null) {
                  size += CodedOutputByteBufferNano
                          .computeMessageSize(2, this.body);
              }
              if (!Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
                  size += CodedOutputByteBufferNano
                          .computeBytesSize(3, this.payload);
              }
              if (this.flags != 0) {
                  size += CodedOutputByteBufferNano
                          .computeInt32Size(4, this.flags);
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
                      case 0:
                          return this;
                      default: {
                          if (WireFormatNano.parseUnknownField(input, tag)) {
                              break;
                          }
                          return this;
                      }
                      case 10: {
                          // An existing header is merged into rather than replaced, so repeated
                          // field-1 entries combine their fields.
                          if (this.header == null) {
                              this.header = new CacheMessageProto.CacheMessage();
                          }
                          input.readMessage(this.header);
                          break;
                      }
                      case 18: {
                          if (this.body == null) {
                              // The body is reused the same way, so a second field-2 entry merges
                              // into the first.
                              this.body = new ProtoMessages.PairMessage();
                          }
                          input.readMessage(this.body);
                          break;
                      }
                      // 26 is field 3, length-delimited; a later payload replaces an earlier one.
                      case 26: {
                          this.payload = input.readBytes();
                          break;
                      }
                      // 32 is field 4 as a varint; flags also keep the last value seen.
                      case 32: {
                          this.flags = input.readInt32();
                          break;
                      }
                  }
              }
          }
      }

      public interface EnvelopeTags {
}
      public interface EnvelopeMarkers {
}
}
