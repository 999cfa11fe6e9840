/*
 * Recognises HEIF input by peeking at its header, then hands initialisation, seeking and reading
 * to a media3 single-sample extractor that emits the input as one sample with the image/heif MIME
 * type. sniff only peeks, so it leaves the read position where the delegate expects it.
 */
package media.heif;

import java.io.IOException;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

public final class HeifExtractor implements Extractor {
  public final ParsableByteArray scratch = new ParsableByteArray(4);

  public final SingleSampleExtractor delegate = new SingleSampleExtractor(-1, -1, "image/heif");

  @Override
  public void init(ExtractorOutput output) {
    delegate.init(output);
  }

  // Expects an ftyp box whose brand is heic.
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // The first four bytes are skipped. Each checkBrand call peeks the next four, so the two
    // checks cover consecutive words, and the second runs only if the first matches.
    input.advancePeekPosition(4);
    return checkBrand(input, FTYP_TYPE) && checkBrand(input, HEIC_BRAND);
  }

  @Override
  public void seek(long position, long timeUs) {
    delegate.seek(position, timeUs);
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return delegate.read(input, seekPosition);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  public final boolean checkBrand(ExtractorInput input, int expectedBrand) throws IOException {
    scratch.reset(4);
    input.peekFully(scratch.getData(), /* offset= */ 0, 4);
    return scratch.readUnsignedInt() == expectedBrand;
  }

  private static final int FTYP_TYPE = 0x66747970;

  private static final int HEIC_BRAND = 0x68656963;
}
