/*
 * Defines nano-protobuf messages that encode their fields by field number and decode them back.
 * Each class follows the same pattern. computeSerializedSize sums the encoded sizes of the fields
 * that are not at their default. writeTo emits those same fields in ascending field order, then
 * the base-class output. mergeFrom reads tags until end of input, filling known fields and
 * skipping unknown ones. A field at its default (null message, empty string, zero number, empty
 * bytes) is neither counted nor written, so the size and write methods must keep identical skip
 * conditions. Envelope and CompositeMessage nest messages from other packages. Sample and
 * DataMessage drop integer values outside fixed sets while parsing.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

import app.proto2.CacheMessageProto;
import app.proto2.ProtoMessages;

public interface Messages {
    /**
     * Wraps one optional Frame at field 1; with a null payload it encodes to no bytes of its own.
     */
    final class Envelope extends MessageNano {
        public static volatile Envelope[] emptyArray;

        /**
         * Null means absent; mergeFrom creates it on the first tag 10 and merges any later
         * occurrence into the same instance.
         */
        public CacheMessageProto.Frame payload = null;

        public Envelope() {
            // A cachedSize of -1 marks the size as not yet computed, so MessageNano computes it on
            // first use.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class's size so anything it serializes is counted along with
            // the field below.
            int size = super.computeSerializedSize();
            CacheMessageProto.Frame value = this.payload;
            if (value != null) {
                // Counts the tag, the length prefix and the nested Frame's bytes. An outer writer
                // uses this total as a length prefix, so it must match exactly what writeTo emits.
                size += CodedOutputByteBufferNano.computeMessageSize(1, value);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1 in length-delimited form (1 << 3 | 2). Any other tag is
                // skipped, and a false return from parseUnknownField stops parsing.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // Reusing an existing payload makes repeated field-1 entries merge rather than
                    // replace, as protobuf does for singular message fields.
                    if (this.payload == null) {
                        this.payload = new CacheMessageProto.Frame();
                    }
                    input.readMessage(this.payload);
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CacheMessageProto.Frame value = this.payload;
            if (value != null) {
                output.writeMessage(1, value);
            }
            // Base-class output is written last, after the known field.
            super.writeTo(output);
        }
    }

    /**
     * Carries up to three optional nested messages, each of a different type, at fields 1, 2 and
     * 3.
     */
    final class CompositeMessage extends MessageNano {
        public static volatile CompositeMessage[] emptyArray;

        public CacheMessageProto.Frame event = null;

        public CacheMessageProto.Payload config = null;

        public ProtoMessages.PairMessage meta = null;

        public CompositeMessage() {
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CacheMessageProto.Frame frameValue = this.event;
            if (frameValue != null) {
                // Each present message adds its tag, its length prefix and its body; a null field
                // adds nothing.
                size += CodedOutputByteBufferNano.computeMessageSize(1, frameValue);
            }
            CacheMessageProto.Payload configValue = this.config;
            if (configValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, configValue);
            }
            ProtoMessages.PairMessage pairValue = this.meta;
            if (pairValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, pairValue);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tags 10, 18 and 26 are fields 1, 2 and 3 in length-delimited form. Each branch
                // creates its target only when needed, so a repeated entry merges into the
                // existing one.
                if (tag == 10) {
                    if (this.event == null) {
                        this.event = new CacheMessageProto.Frame();
                    }
                    input.readMessage(this.event);
                } else if (tag == 18) {
                    if (this.config == null) {
                        this.config = new CacheMessageProto.Payload();
                    }
                    input.readMessage(this.config);
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new ProtoMessages.PairMessage();
                    }
                    input.readMessage(this.meta);
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending number order, the same order in which their sizes were
            // summed.
            CacheMessageProto.Frame frameValue = this.event;
            if (frameValue != null) {
                output.writeMessage(1, frameValue);
            }
            CacheMessageProto.Payload configValue = this.config;
            if (configValue != null) {
                output.writeMessage(2, configValue);
            }
            ProtoMessages.PairMessage pairValue = this.meta;
            if (pairValue != null) {
                output.writeMessage(3, pairValue);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds a string key, a 64-bit timestamp and a restricted level value at fields 1 to 3.
     */
    final class Sample extends MessageNano {
        public static volatile Sample[] emptyArray;

        /**
         * The empty string is the default and is never written, so decoding leaves key empty when
         * field 1 is absent.
         */
        public String key = "";

        public long timestamp = 0L;

        /**
         * Zero is the default and is also one of the values mergeFrom accepts.
         */
        public int level = 0;

        public Sample() {
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The check skips only the exact empty string; a single space is still encoded.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            long ts = this.timestamp;
            if (ts != 0L) {
                // Encoded as a varint, so a negative timestamp such as -1 takes ten bytes plus the
                // one-byte tag.
                size += CodedOutputByteBufferNano.computeInt64Size(2, ts);
            }
            int levelValue = this.level;
            if (levelValue != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, levelValue);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            long ts = this.timestamp;
            if (ts != 0L) {
                output.writeInt64(2, ts);
            }
            int levelValue = this.level;
            if (levelValue != 0) {
                output.writeInt32(3, levelValue);
            }
            super.writeTo(output);
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1 as a string; tags 16 and 24 are fields 2 and 3 as varints.
                if (tag == 10) {
                    this.key = input.readString();
                } else if (tag == 16) {
                    this.timestamp = input.readInt64();
                } else if (tag == 24) {
                    int value = input.readInt32();
                    // Only 0 and 2 through 8 are kept. Any other number, such as 1 or 9, is read
                    // and discarded, and the previous level stays in place.
                    if (value == 0 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8) {
                        this.level = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a new Sample; malformed input raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Sample(), data);
        }
    }

    /**
     * Single-string message at field 1; NameMessage and LabelMessage below use the same layout
     * under other field names.
     */
    final class TextMessage extends MessageNano {
        public static volatile TextMessage[] emptyArray;

        public String text = "";

        public TextMessage() {
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // A later field-1 entry overwrites an earlier one, so the last string on the
                    // wire wins.
                    this.text = input.readString();
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty text is omitted and decodes back as the default empty string, so the two
            // cannot be told apart on the wire.
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            super.writeTo(output);
        }
    }

    /**
     * Same encoding as TextMessage, with the string held in name.
     */
    final class NameMessage extends MessageNano {
        public static volatile NameMessage[] emptyArray;

        public String name = "";

        public NameMessage() {
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // The last field-1 string read replaces any earlier value.
                    this.name = input.readString();
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            super.writeTo(output);
        }
    }

    /**
     * Same encoding as TextMessage, with the string held in label.
     */
    final class LabelMessage extends MessageNano {
        public static volatile LabelMessage[] emptyArray;

        public String label = "";

        public LabelMessage() {
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.label = input.readString();
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Skipping the empty label keeps this check in step with computeSerializedSize.
            if (!this.label.equals("")) {
                output.writeString(1, this.label);
            }
            super.writeTo(output);
        }
    }

    interface Marker {
    }

    /**
     * Carries a restricted type code, a byte payload and a timestamp at fields 1 to 3.
     */
    final class DataMessage extends MessageNano {
        public static volatile DataMessage[] emptyArray;

        public int type = 0;

        /**
         * Starts as the shared empty array. The skip checks compare contents, so any zero-length
         * array also counts as unset.
         */
        public byte[] data = WireFormatNano.EMPTY_BYTES;

        public long timestamp = 0L;

        public DataMessage() {
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            // Arrays.equals compares contents, so a new byte[0] is treated like EMPTY_BYTES and is
            // not counted.
            if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.data);
            }
            long ts = this.timestamp;
            if (ts != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, ts);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Uses the same content test as computeSerializedSize, so an empty array is neither
            // counted nor written.
            if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.data);
            }
            long ts = this.timestamp;
            if (ts != 0L) {
                output.writeInt64(3, ts);
            }
            super.writeTo(output);
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 8 is field 1 as a varint, tag 18 is field 2 in length-delimited form, and
                // tag 24 is field 3 as a varint.
                if (tag == 8) {
                    int value = input.readInt32();
                    // Values 0 to 14 are accepted. Anything else, for example 15 or -1, is dropped
                    // and type keeps its current value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                            this.type = value;
                            break;
                        default:
                    }
                } else if (tag == 18) {
                    // Each field-2 entry replaces data as a whole; byte payloads from repeated
                    // entries are not joined.
                    this.data = input.readBytes();
                } else if (tag == 24) {
                    this.timestamp = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    interface Tag2 {
    }
}
