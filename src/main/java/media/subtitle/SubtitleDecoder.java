/*
 * Decoder that turns SubtitleInputBuffer into SubtitleOutputBuffer, and that also accepts a
 * position in microseconds through setPositionUs.
 */
package media.subtitle;

import androidx.media3.decoder.Decoder;
import androidx.media3.extractor.text.SubtitleDecoderException;

public interface SubtitleDecoder extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {
  void setPositionUs(long positionUs);
}
