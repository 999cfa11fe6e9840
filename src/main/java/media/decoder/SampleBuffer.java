/*
 * Concrete DecoderInputBuffer that passes 1 as its buffer replacement mode.
 */
package media.decoder;

import androidx.media3.decoder.DecoderInputBuffer;

public final class SampleBuffer extends DecoderInputBuffer {

    public SampleBuffer() {
        super(1);
    }
}
