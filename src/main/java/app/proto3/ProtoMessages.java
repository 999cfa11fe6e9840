/*
 * Nano protobuf message carrying a string in field 1 and a repeated string in field 2.
 * computeSerializedSize and writeTo both skip an empty text and null list elements, so the
 * computed size matches the bytes written. mergeFrom reads tags until end of input or until the
 * base unknown-field parser returns false. It appends repeated items to any already present.
 */
package app.proto3;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ProtoMessages {

    final class StringListMessage extends MessageNano {

        public volatile static StringListMessage[] emptyArray;

        /**
         * 字段 1
         */
        public String text = "";
        /**
         * 字段 2，重复 String 类型
         */
        public String[] items = WireFormatNano.EMPTY_STRING_ARRAY;

        public StringListMessage() {
            // -1 marks the cached size as not yet computed.
            cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The default "" is left out; text must be non-null, since equals is called on it.
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            if (this.items != null && this.items.length > 0) {
                int dataCount = 0;
                int totalDataSize = 0;
                for (int i = 0; i < this.items.length; i++) {
                    String element = this.items[i];
                    if (element != null) {
                        dataCount++;
                        int computedDataSize = CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        totalDataSize += computedDataSize;
                    }
                }
                size += totalDataSize;
                // Each element adds one tag byte, since tag 18 fits in a single varint byte; e.g.
                // items {"ab", null} add 1 + (1 + 2) = 4 bytes.
                size += dataCount * 1;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    String element = this.items[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            // Unknown fields kept by the base class are written after the known ones.
            super.writeTo(output);
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (0 == tag) {
                    return this;
                }
                switch (tag) {
                    // 10 is field 1 with wire type 2 (1 << 3 | 2); 18 is field 2 with the same
                    // type.
                    case 10:
                        this.text = input.readString();
                        break;
                    case 18:
                        // Counts the consecutive tag-18 fields starting here, without consuming
                        // them, so all of them are read in one pass; e.g. three more items after
                        // two already held give a new length of 5.
                        int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int originalLength = this.items == null ? 0 : this.items.length;
                        int newLength = originalLength + repeatedCount;
                        String[] newItems = new String[newLength];
                        if (originalLength != 0) {
                            System.arraycopy(this.items, 0, newItems, 0, originalLength);
                        }
                        // Each element but the last is followed by the next element's tag, which
                        // is consumed here; after the last one the outer loop reads the following
                        // tag itself.
                        for (int i = originalLength; i < newLength - 1; i++) {
                            newItems[i] = input.readString();
                            input.readTag(); // 跳过下一个元素的 tag
                        }
                        newItems[newLength - 1] = input.readString();
                        this.items = newItems;
                        break;
                    default:
                        // A false result from the base helper ends the merge and returns the
                        // message as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
