/*
 * Two nano protobuf messages: Request2 holds boolean, int, long, string and enum fields plus a
 * repeated list of nested Spec messages, and Spec holds five int and string fields. In each type
 * computeSerializedSize and writeTo test the same non-default conditions in the same field order,
 * so the size matches the bytes written. mergeFrom reads tags until input ends, fills matching
 * fields and skips unknown ones. Fields left at their defaults are never written.
 */
package app.proto4;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TaskProtos {
    final class Request2 extends MessageNano {
        /**
         * Volatile so a lazily assigned array is fully visible to other threads.
         */
        public static volatile Request2[] emptyArray;
        public int height;
        public boolean hidden;
        /**
         * Repeated field 6; starts as the shared zero-length array rather than null, but is still
         * null-checked before sizing or writing.
         */
        public Spec[] items;
        public String title;
        public boolean locked;
        public String subtitle;
        public String caption;
        /**
         * Enum field 5; parsing keeps only values 0 to 6.
         */
        public int mode;
        public String name = "";
        public long timestamp;
        public int width;
        public boolean visible;

        public Request2() {
            // Double-checked lazy creation: the unlocked test skips the lock once the array
            // exists, and the second test under InternalNano.LAZY_INIT_LOCK stops two threads from
            // each creating one.
            if (Spec.emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Spec.emptyArray == null) {
                        Spec.emptyArray = new Spec[0];
                    }
                }
            }
            // All new instances share this one zero-length array, which cannot hold elements;
            // parsing builds a new array instead of writing into it.
            this.items = Spec.emptyArray;
            this.width = 0;
            this.height = 0;
            this.title = "";
            this.subtitle = "";
            this.timestamp = 0;
            this.caption = "";
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each field adds its tag and value only when it differs from its default, giving 0
            // beyond the base size for a fresh instance.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.visible) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.visible);
            }
            if (this.locked) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.locked);
            }
            if (this.hidden) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.hidden);
            }
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.mode);
            }
            // Null entries are skipped here and in writeTo alike; each present element counts its
            // tag, length prefix and body.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Spec value = this.items[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, value);
                    }
                }
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.height);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.title);
            }
            if (!this.subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.subtitle);
            }
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.timestamp);
            }
            if (!this.caption.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.caption);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is (field number << 3) | wire type: for example 16 is field 2 as a
                // varint, 50 is field 6 length-delimited and 88 is field 11 as a varint.
                switch (tag) {
                    case 0:
                        // Tag 0 marks end of input; break leaves the switch and reaches the return
                        // below.
                        break;
                    case 10:
                        this.name = input.readString();
                        // continue restarts the while loop to read the next tag.
                        continue;
                    case 16:
                        this.visible = input.readBool();
                        continue;
                    case 24:
                        this.locked = input.readBool();
                        continue;
                    case 32:
                        this.hidden = input.readBool();
                        continue;
                    case 40:
                        int value = input.readInt32();
                        // only known enum values are accepted
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.mode = value;
                                continue;
                            // An unlisted value is dropped and mode keeps its previous value; this
                            // continue also restarts the outer loop.
                            default:
                                continue;
                        }
                    case 50:
                        // Counts the consecutive field-6 entries starting here, so the array grows
                        // once for the whole run rather than once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.items == null ? 0 : this.items.length;
                        // Entries append to any already parsed: with 2 existing items and a run of
                        // 3, the new array has 5 slots and indexes 2 to 4 are filled here.
                        Spec[] newArray = new Spec[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag to consume the next
                        // field-6 tag; in the 5-slot example, indexes 2 and 3 consume one each.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Spec();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever follows the run.
                        newArray[i] = new Spec();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        continue;
                    case 56:
                        this.width = input.readInt32();
                        continue;
                    case 64:
                        this.height = input.readInt32();
                        continue;
                    case 74:
                        this.title = input.readString();
                        continue;
                    case 82:
                        this.subtitle = input.readString();
                        continue;
                    case 88:
                        this.timestamp = input.readInt64();
                        continue;
                    case 98:
                        this.caption = input.readString();
                        continue;
                    default:
                        // Unknown tags are skipped; a false result, such as for an end-group tag,
                        // breaks out to the return.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            continue;
                        }
                }
                return this;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending number and under exactly the tests used in
            // computeSerializedSize; a mismatch would make an enclosing message's length prefix
            // disagree with the bytes written.
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.visible) {
                output.writeBool(2, this.visible);
            }
            if (this.locked) {
                output.writeBool(3, this.locked);
            }
            if (this.hidden) {
                output.writeBool(4, this.hidden);
            }
            if (this.mode != 0) {
                output.writeInt32(5, this.mode);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Spec value = this.items[i];
                    if (value != null) {
                        // writeMessage writes the tag, the element's size and then its body.
                        output.writeMessage(6, value);
                    }
                }
            }
            if (this.width != 0) {
                output.writeInt32(7, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(8, this.height);
            }
            if (!this.title.equals("")) {
                output.writeString(9, this.title);
            }
            if (!this.subtitle.equals("")) {
                output.writeString(10, this.subtitle);
            }
            if (this.timestamp != 0) {
                output.writeInt64(11, this.timestamp);
            }
            if (!this.caption.equals("")) {
                output.writeString(12, this.caption);
            }
            super.writeTo(output);
        }
    }

    /**
     * Element type of Request2.items: field 1 name, 2 size, 3 count, 4 label and 5 description.
     */
    final class Spec extends MessageNano {
        public static volatile Spec[] emptyArray;
        public int count;
        public String description;
        public String label;
        public String name;
        public int size;

        public Spec() {
            this.name = "";
            this.size = 0;
            this.count = 0;
            this.label = "";
            this.description = "";
            // -1 marks the size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.size != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
            }
            if (!this.description.equals("")) {
                // Returning here gives the same total as adding and then returning.
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.description);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 16) {
                    this.size = input.readInt32();
                } else if (tag == 24) {
                    this.count = input.readInt32();
                } else if (tag == 34) {
                    this.label = input.readString();
                } else if (tag == 42) {
                    this.description = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.size != 0) {
                output.writeInt32(2, this.size);
            }
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
            if (!this.label.equals("")) {
                output.writeString(4, this.label);
            }
            if (!this.description.equals("")) {
                output.writeString(5, this.description);
            }
            super.writeTo(output);
        }
    }
}
