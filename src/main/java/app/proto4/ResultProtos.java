/*
 * Nano protobuf message with one string field, number 1, that sizes, writes and parses itself
 * through the library's coded stream helpers.
 */
package app.proto4;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ResultProtos {
    final class Response2 extends MessageNano {
        public static volatile Response2[] emptyArray;
        public String message;

        public Response2() {
            message = "";
            // -1 tells MessageNano the size has not been computed yet, so the next size request
            // recomputes it.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty string is the default and stays off the wire; this test must match the one
            // in writeTo.
            if (!this.message.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.message);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
                // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                if (tag == 10) {
                    this.message = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.message.equals("")) {
                output.writeString(1, this.message);
            }
            super.writeTo(output);
        }
    }
}
