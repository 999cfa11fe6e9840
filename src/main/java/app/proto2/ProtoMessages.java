/*
 * Protobuf nano message classes. LongValueMessage carries one int64 in field 1; PairMessage
 * carries an int32 count in field 1 and an int64 timestamp in field 2. Each mergeFrom reads tags
 * until the input ends and skips unknown fields. writeTo and computeSerializedSize leave out every
 * field equal to zero, so the two must test the same conditions or the computed size will not
 * match the written bytes.
 */
package app.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ProtoMessages {

    interface ExtraMessage {}

    final class LongValueMessage extends MessageNano {
        public static volatile LongValueMessage[] _emptyArray;

        public long value = 0L;

        public LongValueMessage() {
            // -1 marks the serialized size as not yet computed; MessageNano computes it on demand
            // and stores it here.
            this.cachedSize = -1;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends the merge.
                    case 0:
                        return this;
                    // The tag is the field number shifted left by three, ORed with the wire type:
                    // field 1 as a varint (type 0) gives 1 << 3 | 0 = 8.
                    case 8:
                        this.value = input.readInt64();
                        break;
                    default:
                        // Unknown fields are skipped. parseUnknownField returns false on an
                        // end-group tag, which also stops the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero value is not written, and on reading it comes back as the initial 0L.
            if (this.value != 0L) {
                output.writeInt64(1, this.value);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.value);
            }
            return size;
        }
    }

    final class PairMessage extends MessageNano {
        public static volatile PairMessage[] _emptyArray;

        public int count = 0;
        public long timestamp = 0L;

        public PairMessage() {
            this.cachedSize = -1;
        }

        /**
         * Double-checked lazy initialisation under the nano library's shared lock. The volatile
         * field makes the new array visible to other threads, and every caller gets the same
         * zero-length array.
         */
        public static PairMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PairMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.count = input.readInt32();
                        break;
                    // Field 2 as a varint: 2 << 3 | 0 = 16.
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero fields are omitted, matching the checks in computeSerializedSize so the cached
            // size equals the written length.
            if (this.count != 0) {
                output.writeInt32(1, this.count);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(2, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            }
            return size;
        }
    }
}
