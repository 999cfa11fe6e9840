/*
 * Reads a stream whose headers are parsed through FlacMetadataReader and emits it as one audio
 * track. read() is a state machine that moves one step per call: it reads ID3 metadata, peeks the
 * header bytes, consumes the stream marker, reads metadata blocks until the reader reports it is
 * done, publishes a seek map, and then streams audio. In the audio step, bytes build up in a
 * 32768-byte buffer and are scanned for the next frame header. They go to the track as sample
 * data, and a sample is committed each time a header's sample number is found. init() must run
 * before read().
 */
package media.ogg;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Util;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

/**
 * {@link Extractor} that reads the stream header and metadata and outputs frame data as samples.
 */
public final class OggExtractor implements Extractor {

  /** Factory for {@link OggExtractor} instances. */
  public static final ExtractorsFactory FACTORY =
      () -> new Extractor[] {new OggExtractor()};

  /** Whether metadata reading is disabled (bit 1 of the constructor flags). */
  public final boolean metadataDisabled;

  /**
   * Holds 42 bytes peeked before the stream marker is consumed. They are later passed to
   * streamInfo.getFormat when the track format is built.
   */
  public final byte[] headerBytes;
  /**
   * Audio working buffer. Its position marks the first byte not yet given to the track, and its
   * limit marks the end of the bytes read so far; the limit starts at 0.
   */
  public final ParsableByteArray packetBuffer;
  /**
   * Reused holder that receives the sample number of each frame header the scan accepts.
   */
  public final FlacFrameReader.SampleNumberHolder pageHeader;

  public ExtractorOutput extractorOutput;
  public TrackOutput trackOutput;

  /**
   * Set only when buildSeekMap chooses scan-based seeking. For seek-table or unseekable streams it
   * stays null, and seek() then only resets the reading state.
   */
  public ScanSeekMap seeker;
  /**
   * Minimum number of bytes skipped past a frame start before scanning for the next header.
   */
  public int packetSize;
  /**
   * Counts the bytes already written to the track for the sample that is not yet committed.
   */
  public int pendingSize;
  /**
   * Sample number of the pending frame's first sample. The value -1 means it must be read from the
   * input before audio continues.
   */
  public long granule;
  public Metadata metadata;
  public FlacStreamMetadata streamInfo;
  /**
   * Value from FlacMetadataReader.getFrameStartMarker, passed to every frame header check.
   */
  public int setupHeaderCount;
  /**
   * Read step: 0 is ID3, 1 is header bytes, 2 is stream marker, 3 is metadata blocks, 4 is seek
   * map and 5 is audio. Any other value makes read() throw.
   */
  public int state;

  public OggExtractor() {
    this(/* flags= */ 0);
  }

  public OggExtractor(int flags) {
    // Tests only flags & 1. For example, flags 1 or 3 turn ID3 reading off, while flags 2 leaves
    // it on.
    this.metadataDisabled = (flags & 1) != 0;
    headerBytes = new byte[42];
    packetBuffer = new ParsableByteArray(new byte[32768], 0);
    pageHeader = new FlacFrameReader.SampleNumberHolder();
    state = 0;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // Peeks past any ID3 tag so that the marker check looks at the bytes that follow it.
    FlacMetadataReader.peekId3Metadata(input, false, false);
    return FlacMetadataReader.checkAndPeekStreamMarker(input);
  }

  @Override
  public void init(ExtractorOutput output) {
    this.extractorOutput = output;
    // Declares one track with id 0 and type 1, which media3 defines as audio. It then ends the
    // track list, since this extractor outputs no other tracks.
    trackOutput = output.track(0, 1);
    output.endTracks();
  }

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 restarts at the ID3 step, so all headers are parsed again. Otherwise the state is
    // kept, and the scan seeker, if one exists, is given the target time.
    if (position == 0) {
      state = 0;
    } else {
      if (seeker != null) {
        seeker.setSeekTargetUs(timeUs);
      }
    }
    // A non-zero time leaves the sample number unknown (-1), so readAudioData first reads it from
    // the frame at the new position. Time 0 starts at sample 0.
    granule = timeUs != 0 ? -1 : 0;
    pendingSize = 0;
    // reset(0) sets the limit to 0 and drops all buffered bytes, so the next audio read refills
    // from the new input position.
    packetBuffer.reset(0);
  }

  @Override
  public void release() {
    // Do nothing
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    // Each header step advances state once and returns 0, so the caller calls read() again. Only
    // the audio step returns other values, such as -1 at end of input.
    switch (state) {
      case 0:
        readIdentification(input);
        return 0;
      case 1:
        readHeaderPage(input);
        return 0;
      case 2:
        skipComments(input);
        return 0;
      case 3:
        readSetupHeader(input);
        return 0;
      case 4:
        outputSeekMap(input);
        return 0;
      case 5:
        return readAudioData(input, seekPosition);
      default:
        throw new IllegalStateException();
    }
  }

  public final void readIdentification(ExtractorInput input) throws IOException {
    metadata = FlacMetadataReader.readId3Metadata(input, !metadataDisabled, false);
    state = 1;
  }

  public final void readHeaderPage(ExtractorInput input) throws IOException {
    // This is only a peek. resetPeekPosition moves the peek back, so the stream-marker step reads
    // from the same place.
    input.peekFully(headerBytes, 0, headerBytes.length);
    input.resetPeekPosition();
    state = 2;
  }

  public final void skipComments(ExtractorInput input) throws IOException {
    FlacMetadataReader.readStreamMarker(input);
    state = 3;
  }

  public final void readSetupHeader(ExtractorInput input) throws IOException {
    // The holder starts from the current streamInfo, and each block read may replace it. That is
    // why streamInfo is copied back after every loop pass.
    FlacMetadataReader.FlacStreamMetadataHolder setupHeaderData = new FlacMetadataReader.FlacStreamMetadataHolder(streamInfo);
    boolean setupHeaderPacketFound = false;
    while (!setupHeaderPacketFound) {
      setupHeaderPacketFound = FlacMetadataReader.readMetadataBlock(input, setupHeaderData, false);
      streamInfo = Util.castNonNull(setupHeaderData.flacStreamMetadata);
    }
    Assertions.checkStateNotNull(streamInfo);
    // Applies a floor of 6. For example, minFrameSize 0 gives 6, and minFrameSize 14 gives 14.
    packetSize = Math.max(streamInfo.minFrameSize, 6);
    TrackOutput trackOutput = Util.castNonNull(this.trackOutput);
    trackOutput.format(streamInfo.getFormat(headerBytes, metadata));
    state = 4;
  }

  public final void outputSeekMap(ExtractorInput input) throws IOException {
    // Must run before buildSeekMap, because ScanSeekMap is built with this value.
    // findNextPageGranule also passes it to every header check.
    setupHeaderCount = FlacMetadataReader.getFrameStartMarker(input);
    ExtractorOutput extractorOutput = Util.castNonNull(this.extractorOutput);
    // The position after the metadata is used as the start of audio data in every seek map.
    extractorOutput.seekMap(buildSeekMap(input.getPosition(), input.getLength()));
    state = 5;
  }

  public final SeekMap buildSeekMap(long firstPayloadPageStartPosition,
      long inputLength) {
    Assertions.checkStateNotNull(this.streamInfo);
    FlacStreamMetadata streamInfo = this.streamInfo;
    // A seek table gives a table-based map. Otherwise, a known length (not -1) with totalSamples >
    // 0 gives a binary-search seeker, which is kept in seeker. All other streams are unseekable
    // and carry only a duration.
    if (streamInfo.seekTable != null) {
      return new FlacSeekTableSeekMap(streamInfo, firstPayloadPageStartPosition);
    } else {
      if (inputLength != -1L && streamInfo.totalSamples > 0) {
        seeker =
            new ScanSeekMap(
                streamInfo, setupHeaderCount, firstPayloadPageStartPosition, inputLength);
        return seeker.getSeekMap();
      } else {
        return new SeekMap.Unseekable(streamInfo.getDurationUs());
      }
    }
  }

  public final void outputSample() {
    // Converts the sample number to microseconds. For example, granule 88200 at sampleRate 44100
    // gives 2000000.
    long durationUs = 1000000L * granule / streamInfo.sampleRate;
    TrackOutput trackOutput = Util.castNonNull(this.trackOutput);
    // Commits the pendingSize bytes already passed through sampleData as one sample, with flag 1
    // (key frame in media3) and offset 0, so the sample ends at the last written byte.
    trackOutput.sampleMetadata(durationUs, 1, pendingSize, 0, null);
  }

  public final int readAudioData(
      ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    Assertions.checkStateNotNull(trackOutput);
    Assertions.checkStateNotNull(streamInfo);
    BinarySearchSeeker seeker = this.seeker;
    // While a seek is in progress, each read is handed to the binary-search seeker, which may ask
    // for a new input position through seekPosition.
    if (seeker != null && seeker.isSeeking()) {
      return seeker.handlePendingSeek(input, seekPosition);
    }

    // After a seek to a non-zero time, this call only reads the first frame's sample number;
    // returning 0 lets the next call start on audio.
    if (granule == -1) {
      granule = FlacFrameReader.getFirstSampleNumber(input, streamInfo);
      return 0;
    }

    int pagesSize = packetBuffer.limit();
    boolean endOfInput;
    // Refills only when the buffer is not full, appending after the current limit. End of input
    // with bytes still buffered carries on with endOfInput set, so the tail gets its final scan.
    if (pagesSize < 32768) {
      int bytesRead = input.read(packetBuffer.getData(), pagesSize, 32768 - pagesSize);
      endOfInput = bytesRead == -1;
      if (!endOfInput) {
        packetBuffer.setLimit(pagesSize + bytesRead);
      } else if (packetBuffer.bytesLeft() == 0) {
        outputSample();
        return -1;
      }
    } else {
      endOfInput = false;
    }

    int previousPosition = packetBuffer.getPosition();
    // Skips far enough past the current frame start that the scan cannot find the same header
    // again. For example, packetSize 14 with pendingSize 4 skips 10 more bytes, or fewer if fewer
    // are buffered.
    if (pendingSize < packetSize) {
      packetBuffer.skipBytes(Math.min(packetSize - pendingSize, packetBuffer.bytesLeft()));
    }
    // The scan leaves the position at the next header or at the first unscanned byte. The span
    // from previousPosition up to there belongs to the current frame.
    long granuleAtEndOfPage = findNextPageGranule(packetBuffer, endOfInput);
    int size = packetBuffer.getPosition() - previousPosition;
    packetBuffer.setPosition(previousPosition);
    // Rewinding first makes sampleData consume exactly size bytes, which leaves the position where
    // the scan stopped.
    trackOutput.sampleData(packetBuffer, size);
    pendingSize += size;

    // A header was found, so the bytes so far form a whole frame. It is committed, and the new
    // header's sample number becomes the granule of the next frame.
    if (granuleAtEndOfPage != -1) {
      outputSample();
      pendingSize = 0;
      granule = granuleAtEndOfPage;
    }
    // Fewer than 16 bytes remain, which is the margin the normal scan keeps. They are moved to the
    // front so the next read can append up to 32768 minus bytesRemaining bytes.
    if (packetBuffer.bytesLeft() < 16) {
      // Move the remaining bytes to the start of the buffer.
      int bytesRemaining = packetBuffer.bytesLeft();
      System.arraycopy(
          packetBuffer.getData(),
          packetBuffer.getPosition(),
          packetBuffer.getData(),
          0,
          bytesRemaining);
      packetBuffer.setPosition(0);
      packetBuffer.setLimit(bytesRemaining);
    }
    return 0;
  }

  /**
   * Scans the buffer for the next frame header and returns its sample number. The buffer is
   * positioned at the found header, or after the scanned bytes if none is found.
   *
   * @param endOfInput Whether the end of the input has been reached.
   * @return The next frame's sample number, or {@code -1} if none was found in the buffer.
   */
  public final long findNextPageGranule(
      ParsableByteArray bytes,
      boolean endOfInput) {
    Assertions.checkStateNotNull(streamInfo);
    int i;
    // Stops 16 bytes before the limit so that a header check never runs past the buffered bytes.
    // Those last bytes wait for more data.
    for (i = bytes.getPosition(); i <= bytes.limit() - 16; i++) {
      bytes.setPosition(i);
      // checkAndReadFrameHeader moves the position, so it is set back to i to leave the buffer at
      // the header's start.
      if (FlacFrameReader.checkAndReadFrameHeader(bytes, streamInfo, setupHeaderCount, pageHeader)) {
        bytes.setPosition(i);
        return pageHeader.sampleNumber;
      }
    }

    // At end of input no more bytes will come, so the tail is also checked, up to the offset where
    // only packetSize bytes remain. A check that fails by index is treated as no header.
    if (endOfInput) {
      for (; i <= bytes.limit() - packetSize; i++) {
        bytes.setPosition(i);
        boolean foundPage;
        try {
          foundPage = FlacFrameReader.checkAndReadFrameHeader(bytes, streamInfo, setupHeaderCount, pageHeader);
        } catch (IndexOutOfBoundsException e) {
          foundPage = false;
        }
        // A match whose parse ran past the valid bytes is rejected.
        if (bytes.getPosition() > bytes.limit()) {
          foundPage = false;
        }
        if (foundPage) {
          bytes.setPosition(i);
          return pageHeader.sampleNumber;
        }
      }
      // No header was found in the tail, so all remaining bytes belong to the current frame.
      bytes.setPosition(bytes.limit());
    } else {
      // Leaves the position at the first unchecked offset, so those bytes are scanned again once
      // more data is buffered.
      bytes.setPosition(i);
    }

    return -1;
  }
}
