/*
 * Media extractor for BMP images that forwards sniffing, init, seeking and reading to a media3
 * SingleSampleExtractor. The delegate is set up with the BMP signature and the image/bmp MIME
 * type, and emits the whole file as a single sample.
 */
package app.media.bmp;

import java.io.IOException;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.PositionHolder;

public final class BmpExtractorWrapper implements Extractor {
    // 16973 is the "BM" file signature, two bytes long
    public final SingleSampleExtractor extractor = new SingleSampleExtractor(16973, 2, "image/bmp");

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        // True only when the input begins with the configured two-byte signature.
        return this.extractor.sniff(extractorInput);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.extractor.init(extractorOutput);
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        this.extractor.seek(position, timeUs);
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        // Returns whatever Extractor result code the delegate gives, such as continue or end of
        // input.
        return this.extractor.read(extractorInput, positionHolder);
    }
}
