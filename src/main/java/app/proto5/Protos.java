/*
 * Nano protobuf message with a 64-bit timestamp as field 1 and a byte payload as field 2.
 * computeSerializedSize and writeTo use the same skip rule: they leave out a timestamp of 0 and a
 * payload equal in content to the empty array, so the predicted size matches what is written.
 * mergeFrom reads tags until it gets tag 0, overwrites fields as they arrive and skips unknown
 * ones.
 */
package app.proto5;

public interface Protos {
  final class ProtoRecord extends
    com.google.protobuf.nano.MessageNano {
    public static volatile ProtoRecord[] emptyArray;

    public long timestamp;

    public byte[] payload;

    public ProtoRecord() {
      super();

      timestamp = 0L;
      payload = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      // -1 marks the serialized size as not yet computed.
      cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (timestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, timestamp);
      }

      if (!java.util.Arrays.equals(payload, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBytesSize(2, payload);
      }

      return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is the field number shifted left by three, plus the wire type. So 8 is field 1 as
        // a varint and 18 is field 2 as length-delimited.
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            timestamp = input.readInt64();
            break;
          }
          case 18: {
            payload = input.readBytes();
            break;
          }
        }
      }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (timestamp != 0L) {
        output.writeInt64(1, timestamp);
      }

      if (!java.util.Arrays.equals(payload, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, payload);
      }

      super.writeTo(output);
    }
  }
}
