/*
 * Media3 extractor for PNG images that hands every call to a SingleSampleExtractor, which checks
 * the signature and then emits the whole input as one sample of image/png.
 */
package app.media.png;

import java.io.IOException;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

public final class PngExtractor implements Extractor {

    /**
     * All sniff, init, read and seek calls go to this single delegate, so its state holds the
     * whole parse progress.
     */
    public final SingleSampleExtractor delegate;

    /**
     * The delegate matches a signature two bytes long before it accepts the input.
     */
    public PngExtractor() {
        // 35152 is 0x8950, the first two bytes of the PNG signature
        this.delegate = new SingleSampleExtractor(
                35152,
                2,
                "image/png");
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public int read(
            ExtractorInput input,
            PositionHolder seekPosition)
            throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(
            long position,
            long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
    }
}
