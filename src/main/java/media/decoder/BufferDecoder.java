package media.decoder;

import androidx.media3.common.k_2;

public interface BufferDecoder {

    /**
     * Decodes one input sample buffer and returns the decoded result.
     */
    k_2 decode(SampleBuffer input);
}
