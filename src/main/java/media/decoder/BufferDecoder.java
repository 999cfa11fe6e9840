/*
 * Contract for turning one SampleBuffer into Metadata.
 */
package media.decoder;

import androidx.media3.common.Metadata;

public interface BufferDecoder {

    Metadata decode(SampleBuffer input);
}
