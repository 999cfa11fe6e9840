/*
 * Decodes PGS bitmap subtitles for Media3's SubtitleParser interface. parse wraps the input range,
 * inflates it first when it starts with a zlib header, then walks segments made of a type byte and
 * a 16-bit length. Palette, object and frame segments fill a shared PgsSubtitleState; each
 * end-of-display-set segment turns that state into a bitmap Cue and resets it. All cues from one
 * call are emitted as a single CuesWithTiming. The buffers, state and Inflater are fields reused
 * across calls, so parse calls on one instance must not run concurrently.
 */
package app.subtitle;

import android.graphics.Bitmap;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;

public final class PgsSubtitleDecoder implements SubtitleParser {
    /**
     * Wraps the caller's slice; after a successful inflation it is reset onto the inflated bytes.
     */
    public final ParsableByteArray buffer = new ParsableByteArray();
    /**
     * Receives inflated output, whose backing array buffer then reads from.
     */
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();

    public final PgsSubtitleState parser = new PgsSubtitleState();
    /**
     * Created on the first compressed input and kept for later calls.
     */
    public Inflater inflater;

    public final void maybeInflateData(ParsableByteArray buffer) {
        // Data that starts with a zlib header (0x78) is inflated first.
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            if (inflater == null) {
                inflater = new Inflater();
            }

            // If inflation fails, buffer stays on the compressed bytes and they are parsed as they
            // are.
            if (Util.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
            }
        }
    }

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions option, Consumer<CuesWithTiming> outputConsumer) {
        // The limit is offset + length and the position is offset, so only the slice is read;
        // offset 10 and length 50 read bytes 10 to 59.
        buffer.reset(data, length + offset);
        buffer.setPosition(offset);
        maybeInflateData(buffer);

        // Drops any partial display set left over from an earlier call.
        parser.reset();

        ArrayList<Cue> subtitles = new ArrayList<>();
        // Three bytes is the size of a segment header; a shorter tail is ignored.
        while (buffer.bytesLeft() >= 3) {
            Cue subtitle = parseSegment(buffer, parser);
            if (subtitle != null) {
                subtitles.add(subtitle);
            }
        }

        // Start time and duration are left unset.
        outputConsumer.accept(new CuesWithTiming(subtitles, C.TIME_UNSET, C.TIME_UNSET));
    }

    @Override
    public int getCueReplacementBehavior() {
        return 2;
    }


    /**
     * Reads one segment header, hands the body to the state, then moves to the segment's end
     * whatever the handler read; type 0x14 with length 12, read from position 0, ends at 3 + 12 =
     * 15. Only an end-of-display-set segment with complete state returns a cue.
     */
    public static Cue parseSegment(ParsableByteArray buffer, PgsSubtitleState parser) {
        int limit = buffer.limit();
        int segmentType = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();

        // A segment that runs past the limit ends parsing.
        int nextSegmentPosition = segmentLength + buffer.getPosition();
        Cue subtitle = null;
        if (nextSegmentPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }

        switch (segmentType) {
            case 0x14: // palette
                parser.parsePalette(buffer, segmentLength);
                break;
            case 0x15: // object data
                parser.parseObjectInfo(buffer, segmentLength);
                break;
            case 0x16: // frame and window position
                parser.parseFrameInfo(buffer, segmentLength);
                break;
            case 0x80: // end of display set
                subtitle = parser.buildBitmap();
                // Reset even when no cue was built, so an incomplete set does not carry into the
                // next one.
                parser.reset();
                break;
            default:
                break;
        }

        // Skipping by length keeps unread or unknown body bytes from being read as the next
        // header.
        buffer.setPosition(nextSegmentPosition);
        return subtitle;
    }

    /**
     * Collects the segment data of one display set and builds its cue.
     */
    public static final class PgsSubtitleState {

        /**
         * Sized to the RLE length given by an object's first fragment; its position counts the
         * bytes received so far.
         */
        public final ParsableByteArray objectData;
        /**
         * Indexed by palette id; entries hold ARGB, and unset ones stay 0, fully transparent.
         */
        public final int[] palette;
        public boolean hasPalette;

        public int frameWidth;
        public int frameHeight;
        public int windowX;
        public int windowY;
        public int objectWidth;
        public int objectHeight;

        public PgsSubtitleState() {
            objectData = new ParsableByteArray();
            palette = new int[256];
        }

        /**
         * The palette entries are kept; only hasPalette is cleared, so a new palette segment is
         * needed before the next cue.
         */
        public void reset() {
            frameWidth = 0;
            frameHeight = 0;
            windowX = 0;
            windowY = 0;
            objectWidth = 0;
            objectHeight = 0;
            objectData.reset(0);
            hasPalette = false;
        }

        public Cue buildBitmap() {
            // A cue needs frame and object sizes, a palette, and every announced object byte
            // received, meaning position equals limit.
            if (frameWidth == 0 || frameHeight == 0 || objectWidth == 0 || objectHeight == 0 || objectData.limit() == 0 || objectData.getPosition() != objectData.limit() || !hasPalette) {
                return null;
            }
            // Rewinds to decode the RLE bytes that parseObjectInfo collected.
            objectData.setPosition(0);
            int[] colors = new int[objectWidth * objectHeight];
            int colorsIndex = 0;
            while (colorsIndex < colors.length) {
                // A nonzero byte is one pixel of that palette index; 0 starts a run code.
                int colorIndex = objectData.readUnsignedByte();
                if (colorIndex != 0) {
                    colors[colorsIndex++] = palette[colorIndex];
                } else {
                    int switchBits = objectData.readUnsignedByte();
                    // A zero switch byte adds no pixels.
                    if (switchBits != 0) {
                        // Bit 0x40 makes a 14-bit length from the low 6 bits and the next byte,
                        // otherwise the low 6 bits alone; 0x45 0x10 gives (5 << 8) | 16 = 1296.
                        int runLength = (switchBits & 0x40) == 0 ? (switchBits & 0x3F) : ((switchBits & 0x3F) << 8) | objectData.readUnsignedByte();
                        // Bit 0x80 reads an explicit palette index, otherwise the run uses entry
                        // 0; 0xC3 0x00 0x07 is 768 pixels of palette[7].
                        int color = (switchBits & 0x80) == 0 ? palette[0] : palette[objectData.readUnsignedByte()];
                        // The fill is clamped to the array end, and an index past the end stops
                        // the loop.
                        Arrays.fill(colors, colorsIndex, Math.min(colorsIndex + runLength, colors.length), color);
                        colorsIndex += runLength;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(colors, objectWidth, objectHeight, Bitmap.Config.ARGB_8888);

            Cue.Builder builder = new Cue.Builder();
            builder.setBitmap(bitmap);
            // Position, line, size and height are fractions of the frame; windowX 480 in a
            // 1920-wide frame gives 0.25.
            builder.setPosition((float) windowX / frameWidth);
            builder.setPositionAnchor(0);
            builder.setLine((float) windowY / frameHeight, 0);
            builder.setLineAnchor(0);
            builder.setSize((float) objectWidth / frameWidth);
            builder.setBitmapHeight((float) objectHeight / frameHeight);
            return builder.build();

        }

        /**
         * Reads the frame size and the window position.
         */
        public void parseFrameInfo(ParsableByteArray buffer, int length) {
            // The reads below take exactly 19 bytes: 2 + 2 for the size, 11 skipped, 2 + 2 for the
            // window; a shorter segment leaves the old values.
            if (length < 19) {
                return;
            }
            frameWidth = buffer.readUnsignedShort();
            frameHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            windowX = buffer.readUnsignedShort();
            windowY = buffer.readUnsignedShort();
        }

        /**
         * Reads the object size and appends its run-length encoded data.
         */
        public void parseObjectInfo(ParsableByteArray buffer, int length) {
            // Four bytes are needed: 3 skipped and a flags byte.
            if (length < 4) {
                return;
            }
            buffer.skipBytes(3);

            // Flag 0x80 marks the first fragment, which carries the total RLE size and the object
            // dimensions; later fragments only append data.
            boolean rleSequenceFirstInObject = (buffer.readUnsignedByte() & 0x80) != 0;
            int remainingLength = length - 4;
            if (rleSequenceFirstInObject) {
                if (remainingLength < 7) {
                    return;
                }
                int totalRleBufferSize = buffer.readUnsignedInt24();
                if (totalRleBufferSize < 4) {
                    return;
                }
                objectWidth = buffer.readUnsignedShort();
                objectHeight = buffer.readUnsignedShort();
                // The given size counts the 4 bytes of width and height, so the RLE buffer gets
                // the rest; 1004 gives 1000.
                objectData.reset(totalRleBufferSize - 4);
                remainingLength -= 7;
            }
            int bufferPosition = objectData.getPosition();
            int bufferLimit = objectData.limit();
            // Copies at most the room left, dropping extra bytes; fragments that come before any
            // first fragment are dropped too, since reset leaves the limit at 0.
            if (bufferPosition < bufferLimit && remainingLength > 0) {
                int bytesToRead = Math.min(remainingLength, bufferLimit - bufferPosition);
                buffer.readBytes(objectData.getData(), bufferPosition, bytesToRead);
                // The position records how much has arrived, which buildBitmap compares with the
                // limit.
                objectData.setPosition(bufferPosition + bytesToRead);
            }

        }

        /**
         * Reads the palette entries, converting YCrCb with alpha to ARGB.
         */
        public void parsePalette(ParsableByteArray buffer, int length) {
            // A valid length is 2 header bytes plus 5 per entry, so it leaves remainder 2 mod 5;
            // 12 gives 2 entries.
            if (length % 5 != 2) {
                return;
            }
            buffer.skipBytes(2);

            // Entries not listed in this segment are cleared to 0.
            Arrays.fill(palette, 0);
            int entryCount = length / 5;
            for (int i = 0; i < entryCount; i++) {
                int index = buffer.readUnsignedByte();
                int y = buffer.readUnsignedByte();
                int cr = buffer.readUnsignedByte();
                int cb = buffer.readUnsignedByte();
                int a = buffer.readUnsignedByte();
                // Converts YCrCb with chroma centred on 128 to RGB; values outside 0 to 255 are
                // clamped below.
                double r = y + (1.402 * (cr - 128));
                double g = y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128));
                double b = y + (1.772 * (cb - 128));
                // Packs the entry as ARGB with the segment's alpha in the top byte.
                palette[index] =
                        (Util.constrainValue((int) r, 0, 255) << 16)
                                | (Util.constrainValue((int) g, 0, 255) << 8)
                                | Util.constrainValue((int) b, 0, 255)
                                | (a << 24);

            }
            hasPalette = true;
        }

    }
}
