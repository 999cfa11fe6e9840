/*
 * Seeks in streams without a seek table by binary search over byte positions. The timestamp finder
 * peeks for frame headers at a guessed position and reports whether the target sample lies there,
 * earlier or later. OggExtractor builds this class only when the input length and totalSamples are
 * known.
 */
package media.ogg;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

/**
 * A binary search seeker that scans the input for frame headers to determine timestamps.
 */
public final class ScanSeekMap extends BinarySearchSeeker {

  public static final class ScanTimestampFinder implements BinarySearchSeeker.TimestampSeeker {

    public final FlacStreamMetadata streamInfo;
    public final int syncCode;
    public final FlacFrameReader.SampleNumberHolder pageHeader;

    public ScanTimestampFinder(FlacStreamMetadata streamInfo, int syncCode) {
      this.streamInfo = streamInfo;
      this.syncCode = syncCode;
      pageHeader = new FlacFrameReader.SampleNumberHolder();
    }

    @Override
    public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetGranule)
        throws IOException {
      // Peeks two consecutive frame headers from the current position and compares their sample
      // numbers with the target.
      long position = input.getPosition();
      long granule = readNextTimestamp(input);
      long nextPosition = input.getPeekPosition();
      // Steps past the first header by the minimum frame size (at least 6), so the second search
      // finds the following frame and not the same one.
      input.advancePeekPosition(Math.max(6, streamInfo.minFrameSize));
      long nextGranule = readNextTimestamp(input);
      long nextNextPosition = input.getPeekPosition();

      // Example with headers at samples 4096 and 8192: target 5000 is found, target 9000 is
      // underestimated and the search resumes at nextNextPosition, and target 3000 is
      // overestimated at position.
      if (granule <= targetGranule && nextGranule > targetGranule) {
        return TimestampSearchResult.targetFoundResult(nextPosition);
      } else if (nextGranule <= targetGranule) {
        return TimestampSearchResult.underestimatedResult(nextGranule, nextNextPosition);
      } else {
        return TimestampSearchResult.overestimatedResult(granule, position);
      }
    }

    public final long readNextTimestamp(ExtractorInput input) throws IOException {
      // Stops 6 bytes before the end, because any header closer than that is treated as the end of
      // the stream.
      while (input.getPeekPosition() < input.getLength() - 6
          && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamInfo, syncCode, pageHeader)) {
        // Read ahead to the next frame.
        input.advancePeekPosition(1);
      }
      if (input.getPeekPosition() < input.getLength() - 6) {
        return pageHeader.sampleNumber;
      } else {
        // No header was found, so the peek moves to the end and totalSamples serves as the
        // timestamp of the stream end.
        input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
        return streamInfo.totalSamples;
      }
    }
  }

  public ScanSeekMap(
      FlacStreamMetadata streamInfo, int setupHeaderEndPosition, long firstPayloadPageStartPosition,
      long inputLength) {
    // Timestamps here are sample numbers. streamInfo::getSampleNumber turns a target time in
    // microseconds into a sample, and the search runs between sample 0 and totalSamples over the
    // bytes from the first audio byte to inputLength.
    super(
        streamInfo::getSampleNumber,
        new ScanTimestampFinder(streamInfo, setupHeaderEndPosition),
        streamInfo.getDurationUs(),
        0,
        streamInfo.totalSamples,
        firstPayloadPageStartPosition,
        inputLength,
        streamInfo.getApproxBytesPerFrame(),
        Math.max(6, streamInfo.minFrameSize));
  }
}
