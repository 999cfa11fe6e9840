/*
 * Protobuf nano message with three fields: repeated Item messages as field 1, an optional Header
 * as field 2 and repeated unsigned 32-bit ids as field 3. computeSerializedSize and writeTo walk
 * the fields in the same order and skip the same null items, so the size reported matches the
 * bytes written. mergeFrom appends to the arrays already present rather than replacing them, and
 * reads ids in both unpacked and packed form.
 */
package protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncMessage extends MessageNano {
    public static volatile SyncMessage[] _emptyArray;
    public Item[] items;
    public Header header;
    public int[] ids;

    public SyncMessage() {
        this.items = Item.emptyArray();
        this.header = null;
        this.ids = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the size as not yet computed, so the base class computes it on first request.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Item element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
        }
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.ids.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.ids[i]);
            }
            size += dataSize;
            // Each id is written unpacked with its own tag; field 3 with varint type is tag 24,
            // which fits in one byte, so every element adds exactly one tag byte.
            size += 1 * this.ids.length;
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 10: {
                    // Tag 10 is field 1 with length-delimited type. The helper counts how many
                    // consecutive tags 10 follow, then returns to the first element, so the array
                    // is sized once: with 2 existing items and 3 incoming, newArray has 5 slots
                    // and the first 2 are copied.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    Item[] newArray = new Item[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Item();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next element, already known to be 10 from the
                        // count.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Item();
                    input.readMessage(newArray[i]);
                    this.items = newArray;
                    break;
                }
                case 18: {
                    // A repeated header field merges into the existing Header instead of replacing
                    // it.
                    if (this.header == null) {
                        this.header = new Header();
                    }
                    input.readMessage(this.header);
                    break;
                }
                case 24: {
                    // Tag 24 is field 3 as individual varints, counted and appended the same way
                    // as items.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i = this.ids == null ? 0 : this.ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt32();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt32();
                    this.ids = newArray;
                    break;
                }
                case 26: {
                    // Tag 26 is field 3 packed: a byte length followed by varints. The values are
                    // first read only to count them within the limit, then the position is rewound
                    // and they are read again into the enlarged array.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.ids == null ? 0 : this.ids.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readUInt32();
                    }
                    this.ids = newArray;
                    input.popLimit(limit);
                    break;
                }
                default: {
                    // When the skip helper reports false, parsing stops and returns the message as
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Item element = this.items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.header != null) {
            output.writeMessage(2, this.header);
        }
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                output.writeUInt32(3, this.ids[i]);
            }
        }
        super.writeTo(output);
    }
}
