/*
 * Encodes and decodes a two-double Coordinate message with the protobuf nano runtime. Fields are
 * sized and written only when their bits differ from positive zero, so 0.0 is omitted while -0.0
 * and NaN are still sent, and mergeFrom reads tags until input ends, overwriting known fields and
 * skipping unknown ones.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CoordinateProto {

    public static final class Coordinate extends MessageNano {

        public static volatile Coordinate[] _emptyArray;
        public double xValue = 0.0;
        public double yValue = 0.0;

        public Coordinate() {
            // -1 marks the cached serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            double d2 = this.xValue;
            if (Double.doubleToLongBits(d2) != Double.doubleToLongBits(0.0d)) {
                // A present double costs one tag byte plus eight value bytes, so both fields
                // nonzero add 18 to the superclass count.
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(1, d2);
            }

            double d3 = this.yValue;
            return Double.doubleToLongBits(d3) != Double.doubleToLongBits(0.0d) ? computeSerializedSize + CodedOutputByteBufferNano.computeDoubleSize(2, d3) : computeSerializedSize;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // 9 is field 1 with wire type 1, the 64-bit type: (1 << 3) | 1; 17 is (2 << 3) | 1
                // for field 2.
                if (readTag == 9) {
                    this.xValue = codedInputByteBufferNano.readDouble();
                } else if (readTag == 17) {
                    this.yValue = codedInputByteBufferNano.readDouble();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            double d2 = this.xValue;
            if (Double.doubleToLongBits(d2) != Double.doubleToLongBits(0.0d)) {
                codedOutputByteBufferNano.writeDouble(1, d2);
            }
            double d3 = this.yValue;
            if (Double.doubleToLongBits(d3) != Double.doubleToLongBits(0.0d)) {
                codedOutputByteBufferNano.writeDouble(2, d3);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
