/*
 * A protobuf nano message holding repeated entries (field 1), repeated blobs (field 2) and a
 * 64-bit timestamp (field 10). computeSerializedSize, writeTo and mergeFrom must agree on field
 * numbers, order and skip rules, and null array elements and a zero timestamp are left out of both
 * the size and the output. mergeFrom appends to the existing arrays rather than replacing them, so
 * merging the same bytes twice doubles the entries and blobs.
 */
package app.ralbenor;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.proto2.CacheMessageProto;

import java.io.IOException;

public interface CacheRequestProto {

    public static final class CacheRecord extends MessageNano {
        public static volatile CacheRecord[] _emptyArray;
        public CacheMessageProto.Entry[] entries;
        public CacheMessageProto.Blob[] blobs;
        public long timestampMs;

        public CacheRecord() {
            this.entries = CacheMessageProto.Entry.emptyArray();
            this.blobs = CacheMessageProto.Blob.emptyArray();
            this.timestampMs = 0L;
            // The value -1 tells MessageNano that no size is cached yet, so the next getCachedSize
            // computes it.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class size, then adds each non-null element and the timestamp
            // under the same conditions writeTo uses, so the reported size matches the bytes
            // written.
            int size = super.computeSerializedSize();
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    CacheMessageProto.Entry element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.blobs != null && this.blobs.length > 0) {
                for (int i = 0; i < this.blobs.length; i++) {
                    CacheMessageProto.Blob element = this.blobs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.timestampMs != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.timestampMs);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag combines field number and wire type as (field << 3) | type. So 10 is field
                // 1 length-delimited, 18 is field 2 length-delimited and 80 is field 10 varint,
                // while 0 means the input has ended.
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) {
                    // Counts how many consecutive field-1 records follow without consuming them,
                    // so one pass can size the new array. For example, 2 existing entries plus 3
                    // incoming gives newLen 5.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int index = this.entries == null ? 0 : this.entries.length;
                    int newLen = index + len;
                    CacheMessageProto.Entry[] newArr = new CacheMessageProto.Entry[newLen];
                    if (index != 0) System.arraycopy(this.entries, 0, newArr, 0, index);
                    // Each record except the last is followed by a repeated tag that readTag
                    // skips. The last is read outside the loop so the tag after it is left for the
                    // outer loop.
                    for (; index < newLen - 1; index++) {
                        newArr[index] = new CacheMessageProto.Entry();
                        input.readMessage(newArr[index]);
                        input.readTag(); // consume
                    }
                    newArr[newLen - 1] = new CacheMessageProto.Entry();
                    input.readMessage(newArr[newLen - 1]);
                    this.entries = newArr;
                    continue;
                }
                if (tag == 18) {
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int index = this.blobs == null ? 0 : this.blobs.length;
                    int newLen = index + len;
                    CacheMessageProto.Blob[] newArr = new CacheMessageProto.Blob[newLen];
                    if (index != 0) System.arraycopy(this.blobs, 0, newArr, 0, index);
                    for (; index < newLen - 1; index++) {
                        newArr[index] = new CacheMessageProto.Blob();
                        input.readMessage(newArr[index]);
                        input.readTag(); // consume
                    }
                    newArr[newLen - 1] = new CacheMessageProto.Blob();
                    input.readMessage(newArr[newLen - 1]);
                    this.blobs = newArr;
                    continue;
                }
                // Field 10 is a plain varint, and a later occurrence overwrites an earlier one.
                if (tag == 80) {
                    this.timestampMs = input.readInt64();
                    continue;
                }
                // Unknown fields are skipped; parseUnknownField returns false on an end-group tag,
                // which ends this message.
                if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    CacheMessageProto.Entry element = this.entries[i];
                    if (element != null) output.writeMessage(1, element);
                }
            }
            if (this.blobs != null && this.blobs.length > 0) {
                for (int i = 0; i < this.blobs.length; i++) {
                    CacheMessageProto.Blob element = this.blobs[i];
                    if (element != null) output.writeMessage(2, element);
                }
            }
            if (this.timestampMs != 0L) output.writeInt64(10, this.timestampMs);
            // The base class output goes last, after the known fields in the order 1, 2, 10.
            super.writeTo(output);
        }
    }

}
