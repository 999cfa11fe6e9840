/*
 * Protocol-buffer nano message with fourteen string fields numbered 1 to 14 and one int64 field
 * numbered 15. mergeFrom reads tagged values from a byte stream into these fields, while
 * computeSerializedSize and writeTo walk the same fields in number order and skip any still at its
 * default, empty string or 0. Because sizing and writing apply the same skip rule, the size the
 * base class caches matches the bytes written; changing one test without the other breaks that.
 * Fields are public and set directly.
 */
package app.proto6;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProtoPayload extends MessageNano {
   public static volatile ProtoPayload[] _emptyArray;
   public long longValue15;
   public String text1;
   public String text10;
   public String text11;
   public String text12;
   public String text13;
   public String text14;
   public String text2;
   public String text3;
   public String text4;
   public String text5;
   public String text6;
   public String text7;
   public String text8;
   public String text9;

   /**
    * Every string starts as "" rather than null, which the equals calls in sizing and writing rely
    * on; setting one to null later makes those methods throw NullPointerException.
    */
   public ProtoPayload() {
      this.text1 = "";
      this.text2 = "";
      this.text3 = "";
      this.text4 = "";
      this.text5 = "";
      this.text6 = "";
      this.text7 = "";
      this.text8 = "";
      this.text9 = "";
      this.text10 = "";
      this.text11 = "";
      this.text12 = "";
      this.text13 = "";
      this.text14 = "";
      this.longValue15 = 0L;
      // -1 marks the size as not yet computed, so the base class calls computeSerializedSize when
      // it first needs it.
      this.cachedSize = -1;
   }

   @Override
   public int computeSerializedSize() {
      // Starts from the base class's share, then alternates between two running totals, adding a
      // field's encoded size only when that field differs from its default.
      int size = super.computeSerializedSize();
      int total = size;
      // Each string costs one tag byte, a length varint and its UTF-8 bytes; for field 1 holding
      // "abc" that is 1 + 1 + 3 = 5.
      if (!this.text1.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(1, this.text1);
      }

      size = total;
      if (!this.text2.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(2, this.text2);
      }

      total = size;
      if (!this.text3.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(3, this.text3);
      }

      size = total;
      if (!this.text4.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(4, this.text4);
      }

      total = size;
      if (!this.text5.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(5, this.text5);
      }

      size = total;
      if (!this.text6.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(6, this.text6);
      }

      total = size;
      if (!this.text7.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(7, this.text7);
      }

      size = total;
      if (!this.text8.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(8, this.text8);
      }

      total = size;
      if (!this.text9.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(9, this.text9);
      }

      size = total;
      if (!this.text10.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(10, this.text10);
      }

      total = size;
      if (!this.text11.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(11, this.text11);
      }

      size = total;
      if (!this.text12.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(12, this.text12);
      }

      total = size;
      if (!this.text13.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(13, this.text13);
      }

      size = total;
      if (!this.text14.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(14, this.text14);
      }

      total = size;
      // Zero is skipped like the empty strings; otherwise the cost is one tag byte plus a varint,
      // so 300 takes 1 + 2 = 3 bytes and any negative value needs 10 varint bytes.
      if (this.longValue15 != 0L) {
         total = size + CodedOutputByteBufferNano.computeInt64Size(15, this.longValue15);
      }

      return total;
   }

   @Override
   public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until readTag returns 0, which marks the end of input; fields absent from the input
      // keep their current values, so merging into a used instance keeps older data.
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         String value;
         // Each tag is field number times 8 plus wire type: 10 = 1*8 + 2 is field 1 as
         // length-delimited, and 114 = 14*8 + 2 is field 14. A value repeated in the input
         // overwrites the earlier one.
         if (tag != 10) {
            if (tag != 18) {
               if (tag != 26) {
                  if (tag != 34) {
                     if (tag != 42) {
                        if (tag != 50) {
                           if (tag != 58) {
                              if (tag != 66) {
                                 if (tag != 74) {
                                    if (tag != 82) {
                                       if (tag != 90) {
                                          if (tag != 98) {
                                             if (tag != 106) {
                                                if (tag != 114) {
                                                   // 120 = 15*8 + 0 is field 15 as a varint; a field
                                                   // sent with another wire type, such as tag 8 for
                                                   // field 1, falls to the unknown-field path and
                                                   // leaves the field untouched.
                                                   if (tag != 120) {
                                                      // Unknown fields are skipped; a false result, which
                                                      // the nano runtime gives for an end-group tag, stops
                                                      // parsing and returns what has been read so far.
                                                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                         return this;
                                                      }
                                                   } else {
                                                      this.longValue15 = input.readInt64();
                                                   }
                                                } else {
                                                   this.text14 = input.readString();
                                                }
                                             } else {
                                                this.text13 = input.readString();
                                             }
                                          } else {
                                             this.text12 = input.readString();
                                          }
                                       } else {
                                          this.text11 = input.readString();
                                       }
                                    } else {
                                       this.text10 = input.readString();
                                    }
                                 } else {
                                    this.text9 = input.readString();
                                 }
                              } else {
                                 this.text8 = input.readString();
                              }
                           } else {
                              this.text7 = input.readString();
                           }
                        } else {
                           this.text6 = input.readString();
                        }
                     } else {
                        this.text5 = input.readString();
                     }
                  } else {
                     this.text4 = input.readString();
                  }
               } else {
                  this.text3 = input.readString();
               }
            } else {
               this.text2 = input.readString();
            }
         } else {
            value = input.readString();
            this.text1 = value;
         }
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in ascending number order, skipping defaults exactly as
      // computeSerializedSize does, so a reader gets "" or 0 back for anything omitted and cannot
      // tell an empty value from an absent one.
      if (!this.text1.equals("")) {
         output.writeString(1, this.text1);
      }

      if (!this.text2.equals("")) {
         output.writeString(2, this.text2);
      }

      if (!this.text3.equals("")) {
         output.writeString(3, this.text3);
      }

      if (!this.text4.equals("")) {
         output.writeString(4, this.text4);
      }

      if (!this.text5.equals("")) {
         output.writeString(5, this.text5);
      }

      if (!this.text6.equals("")) {
         output.writeString(6, this.text6);
      }

      if (!this.text7.equals("")) {
         output.writeString(7, this.text7);
      }

      if (!this.text8.equals("")) {
         output.writeString(8, this.text8);
      }

      if (!this.text9.equals("")) {
         output.writeString(9, this.text9);
      }

      if (!this.text10.equals("")) {
         output.writeString(10, this.text10);
      }

      if (!this.text11.equals("")) {
         output.writeString(11, this.text11);
      }

      if (!this.text12.equals("")) {
         output.writeString(12, this.text12);
      }

      if (!this.text13.equals("")) {
         output.writeString(13, this.text13);
      }

      if (!this.text14.equals("")) {
         output.writeString(14, this.text14);
      }

      if (this.longValue15 != 0L) {
         output.writeInt64(15, this.longValue15);
      }

      super.writeTo(output);
   }
}
