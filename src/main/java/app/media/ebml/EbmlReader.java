package app.media.ebml;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/**
 * Extracts data from an EBML byte stream.
 **/
public interface EbmlReader {

    /**
     * Initialize the reader to output to {@code output}.
     *
     * @param output The {@link EbmlElementListener} to receive events.
     **/
    void init(EbmlElementListener output);

    /** Resets the reader. */
    void reset();

    /**
     * Reads data from {@code input}.
     *
     * @param input The {@link ExtractorInput} from which to read.
     * @throws IOException If reading from the input fails.
     **/
    boolean read(ExtractorInput input) throws IOException;

}
