package media.buffer;

import androidx.media3.common.Format;

import java.nio.ByteBuffer;

/**
 * Decoder input buffer with public fields for data, offset and limit, format, and multiple byte
 * buffers with indices, all filled by callers. The inherited reset clears only flags, timestamp,
 * size and the cleared flag, leaving these fields as they were. release6 hands the buffer to the
 * Releaser given at construction.
 */
public class DecoderInputBuffer2 extends DecoderBuffer {
    public int index;
    public int capacity;
    public ByteBuffer data;
    public int limit;
    public int offset;
    public Format format;
    public ByteBuffer[] byteBuffers;
    public int[] indices;
    public int count;
    public ByteBuffer outputBuffer;
    public final Releaser<DecoderInputBuffer2> releaser;

    public DecoderInputBuffer2(Releaser<DecoderInputBuffer2> releaser) {
        this.releaser = releaser;
    }

    @Override
    public void release6() {
        // Passes this exact instance, so the releaser receives the same object that was handed
        // out.
        this.releaser.onReleased(DecoderInputBuffer2.this);
    }
}
