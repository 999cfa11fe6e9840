/*
 * Decoder input buffer that also carries a subsample offset in microseconds.
 */
package media.subtitle;

import androidx.media3.decoder.DecoderInputBuffer;

public class SubtitleInputBuffer extends DecoderInputBuffer {
  public long subsampleOffsetUs;

  public SubtitleInputBuffer() {
    super(1);
  }
}
