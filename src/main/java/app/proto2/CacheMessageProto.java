package app.proto2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano messages of the IM message cache and its attachment requests. Fields are numbered from 1
 * in the order listed; a message whose fields no caller reads keeps none and skips what it
 * parses. Each writes only fields that differ from their default.
 */
public interface CacheMessageProto {

    /**
     * Target of a conversation: its type and id.
     */
    final class Target extends MessageNano {
        public int targetType = 0;
        public String target = "";

        public Target() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.targetType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.targetType);
            if (!this.target.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.target);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.targetType != 0) output.writeInt32(1, this.targetType);
            if (!this.target.equals("")) output.writeString(2, this.target);
            super.writeTo(output);
        }

        @Override
        public Target mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.targetType = input.readInt32();
                        break;
                    case 18:
                        this.target = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Chat a request is about: its id and type (0 single chat, 4 group chat).
     */
    final class ChatTarget extends MessageNano {
        public String targetId = "";
        public int targetType = 0;

        public ChatTarget() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.targetId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, this.targetId);
            if (this.targetType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetType);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.targetId.equals("")) output.writeString(1, this.targetId);
            if (this.targetType != 0) output.writeInt32(2, this.targetType);
            super.writeTo(output);
        }

        @Override
        public ChatTarget mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.targetId = input.readString();
                        break;
                    case 16:
                        this.targetType = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Asks for the attachments of a chat between two seqs, at most count of them.
     */
    final class RangeGetRequest extends MessageNano {
        public ChatTarget target = null;
        public long startSeq = 0L;
        public long endSeq = 0L;
        public int count = 0;

        public RangeGetRequest() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.target != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.target);
            if (this.startSeq != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, this.startSeq);
            if (this.endSeq != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, this.endSeq);
            if (this.count != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.target != null) output.writeMessage(1, this.target);
            if (this.startSeq != 0L) output.writeInt64(2, this.startSeq);
            if (this.endSeq != 0L) output.writeInt64(3, this.endSeq);
            if (this.count != 0) output.writeInt32(4, this.count);
            super.writeTo(output);
        }

        @Override
        public RangeGetRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.target == null) {
                            this.target = new ChatTarget();
                        }
                        input.readMessage(this.target);
                        break;
                    case 16:
                        this.startSeq = input.readInt64();
                        break;
                    case 24:
                        this.endSeq = input.readInt64();
                        break;
                    case 32:
                        this.count = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Attachments answered to a RangeGetRequest.
     */
    final class RangeGetResponse extends MessageNano {
        public AttachmentItem[] attachments = AttachmentItem.emptyArray();

        public RangeGetResponse() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.attachments != null) {
                for (AttachmentItem element : this.attachments) {
                    if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.attachments != null) {
                for (AttachmentItem element : this.attachments) {
                    if (element != null) output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        public RangeGetResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int index = this.attachments == null ? 0 : this.attachments.length;
                        AttachmentItem[] grown = new AttachmentItem[index + count];
                        if (index != 0) System.arraycopy(this.attachments, 0, grown, 0, index);
                        for (; index < grown.length - 1; index++) {
                            grown[index] = new AttachmentItem();
                            input.readMessage(grown[index]);
                            input.readTag();
                        }
                        grown[index] = new AttachmentItem();
                        input.readMessage(grown[index]);
                        this.attachments = grown;
                        break;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * One attachment of a RangeGetResponse.
     */
    final class AttachmentItem extends MessageNano {
        public static volatile AttachmentItem[] _emptyArray;

        public AttachmentItem() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        public static AttachmentItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AttachmentItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public AttachmentItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Asks for the attachments of one message of a chat.
     */
    final class AttachmentSyncRequest extends MessageNano {
        public ChatTarget target = null;
        public String messageId = "";

        public AttachmentSyncRequest() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.target != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.target);
            if (!this.messageId.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.messageId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.target != null) output.writeMessage(1, this.target);
            if (!this.messageId.equals("")) output.writeString(2, this.messageId);
            super.writeTo(output);
        }

        @Override
        public AttachmentSyncRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.target == null) {
                            this.target = new ChatTarget();
                        }
                        input.readMessage(this.target);
                        break;
                    case 18:
                        this.messageId = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Answer to an AttachmentSyncRequest.
     */
    final class AttachmentSyncResponse extends MessageNano {
        public AttachmentSyncResponse() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public AttachmentSyncResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Detail of an attachment, kept beside its targets.
     */
    final class AttachmentDetail extends MessageNano {
        public AttachmentDetail() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public AttachmentDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * An entry of a cache record.
     */
    final class Entry extends MessageNano {
        public static volatile Entry[] _emptyArray;

        public Entry() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        public static Entry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Entry[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A blob of a cache record.
     */
    final class Blob extends MessageNano {
        public static volatile Blob[] _emptyArray;

        public Blob() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        public static Blob[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Blob[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public Blob mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Frame carried by an envelope or event.
     */
    final class Frame extends MessageNano {
        public Frame() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public Frame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Configuration payload carried beside an event frame.
     */
    final class Payload extends MessageNano {
        public Payload() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public Payload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Header of a cached message envelope.
     */
    final class CacheMessage extends MessageNano {
        public CacheMessage() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public CacheMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; false means an end-group tag ended this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
