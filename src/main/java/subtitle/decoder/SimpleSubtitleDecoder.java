/*
 * Base subtitle decoder that recycles fixed pools of buffers. Callers take an input buffer, fill
 * it, and queue it back, and the queue is kept sorted by time, then by sequence number, with end
 * of stream last. dequeueOutputBuffer feeds queued inputs due by the set position through the
 * subclass's decode, hasNewSubtitle and createSubtitle. It returns an output buffer once a
 * subtitle or end of stream results. Output buffers come back through release6, which calls
 * recycleOutputBuffer.
 */
package subtitle.decoder;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayDeque;

import media.buffer.DecoderBuffer;
import media.subtitle.Subtitle;
import media.subtitle.SubtitleDecoder;
import androidx.media3.common.util.Assertions;

public abstract class SimpleSubtitleDecoder implements SubtitleDecoder {

  public static final class InputBuffer extends media.subtitle.SubtitleInputBuffer
      implements Comparable<InputBuffer> {

    /** The order of this buffer among all queued input buffers. */
    public long sequenceNumber;

    @Override
    public int compareTo(InputBuffer other) {
      // End of stream sorts after every other buffer. Otherwise the earlier timeUs comes first,
      // then the lower sequenceNumber, so A at 100 with sequence 0 comes before B at 100 with
      // sequence 1. Only the sign of the long difference is returned.
      if (isEndOfStream() == other.isEndOfStream()) {
        long delta = timeUs - other.timeUs;
        if (delta == 0) {
          delta = sequenceNumber - other.sequenceNumber;
          if (delta == 0) {
            return 0;
          }
        }
        return delta > 0 ? 1 : -1;
      }
      return isEndOfStream() ? 1 : -1;
    }
  }

  public static final class OutputBuffer extends media.subtitle.SubtitleOutputBuffer {

    public DecoderBuffer.Releaser<OutputBuffer> owner;

    public OutputBuffer(
        DecoderBuffer.Releaser<OutputBuffer> owner) {
      this.owner = owner;
    }

    @Override
    public final void release6() {
      owner.onReleased(this);
    }

  }

  public final ArrayDeque<InputBuffer> availableInputBuffers;
  public final ArrayDeque<media.subtitle.SubtitleOutputBuffer> availableOutputBuffers;
  public final ArrayDeque<InputBuffer> queuedInputBuffers;

  public InputBuffer pendingInputBuffer;
  public long nextSequence;
  public long positionUs;
  public long streamOffsetUs;

  public SimpleSubtitleDecoder() {
    availableInputBuffers = new ArrayDeque<>();
    // The pool sizes cap how many buffers are out at once: ten inputs, pending or queued, and two
    // outputs held by the caller. When a pool is empty, the matching dequeue returns null.
    for (int i = 0; i < 10; i++) {
      InputBuffer inputBuffer = new InputBuffer();
      availableInputBuffers.add(inputBuffer);
    }
    availableOutputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
      availableOutputBuffers.add(new OutputBuffer(this::recycleOutputBuffer));
    }
    queuedInputBuffers = new ArrayDeque<>();
    // Unset: no output start time.
    streamOffsetUs = C.TIME_UNSET;
  }

  @Override
  public void release() {
  }

  @Override
  public final void setOutputStartTimeUs(long offsetUs) {
    streamOffsetUs = offsetUs;
  }

  @Override
  public media.subtitle.SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
    // Only one input buffer may be out at a time; a second dequeue before queueInputBuffer or
    // flush fails this check.
    Assertions.checkState(pendingInputBuffer == null);
    if (availableInputBuffers.isEmpty()) {
      return null;
    }
    pendingInputBuffer = availableInputBuffers.pollFirst();
    return pendingInputBuffer;
  }

  @Override
  public void queueInputBuffer(media.subtitle.SubtitleInputBuffer inputBuffer)
      throws SubtitleDecoderException {
    Assertions.checkArgument(inputBuffer == pendingInputBuffer);
    InputBuffer subtitleInputBuffer = (InputBuffer) inputBuffer;
    // Example: with the start time at 5000, a buffer at 3000 goes straight back to the pool; a
    // buffer at Long.MIN_VALUE, or any buffer while the start time is unset, is queued.
    if (subtitleInputBuffer.timeUs != Long.MIN_VALUE
        && streamOffsetUs != C.TIME_UNSET
        && subtitleInputBuffer.timeUs < streamOffsetUs) {
      // The buffer is not needed for subsequent subtitles. We can release the input buffer
      // immediately.
      recycleInputBuffer(subtitleInputBuffer);
    } else {
      subtitleInputBuffer.sequenceNumber = nextSequence++;
      ArrayDeque<InputBuffer> later = new ArrayDeque<>();
      // Buffers that sort after the new one are moved to later, in order, and then put back behind
      // it, so queue times [100, 300] plus 200 become [100, 200, 300].
      while (!queuedInputBuffers.isEmpty()
          && queuedInputBuffers.peekLast().compareTo(subtitleInputBuffer) > 0) {
        later.addFirst(queuedInputBuffers.pollLast());
      }
      queuedInputBuffers.add(subtitleInputBuffer);
      queuedInputBuffers.addAll(later);
    }
    // Also cleared when the buffer was dropped, so the next dequeueInputBuffer passes its check.
    pendingInputBuffer = null;
  }

  @Override
  public void setPositionUs(long positionUs) {
    this.positionUs = positionUs;
  }

  @Override
  public media.subtitle.SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
    // With no free output buffer no input is consumed, so due inputs wait for the next call.
    if (availableOutputBuffers.isEmpty()) {
      return null;
    }
    // Input is consumed in time order, and only while the head is at or before positionUs. The
    // queue is kept sorted, so a later head means no earlier buffers remain.
    while (!queuedInputBuffers.isEmpty()
        && Util.castNonNull(queuedInputBuffers.peek()).timeUs <= positionUs) {
      InputBuffer inputBuffer = Util.castNonNull(queuedInputBuffers.poll());
      if (inputBuffer.isEndOfStream()) {
        media.subtitle.SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
        outputBuffer.addFlags(C.BUFFER_FLAG_END_OF_STREAM);
        recycleInputBuffer(inputBuffer);
        return outputBuffer;
      }
      decode(inputBuffer);
      if (hasNewSubtitle()) {
        Subtitle subtitle = createSubtitle();
        media.subtitle.SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputBuffers.pollFirst());
        outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
        recycleInputBuffer(inputBuffer);
        return outputBuffer;
      }
      // Input that produced no new subtitle is recycled and the loop tries the next due buffer;
      // reaching null means nothing due yielded output.
      recycleInputBuffer(inputBuffer);
    }
    return null;
  }

  @Override
  public abstract String getName();

  public abstract void decode(media.subtitle.SubtitleInputBuffer inputBuffer);

  public abstract Subtitle createSubtitle();

  public abstract boolean hasNewSubtitle();

  @Override
  public void flush() {
    // Returns all queued and pending input to the pool and resets sequence and position to zero;
    // output buffers held by the caller and the output start time are kept.
    nextSequence = 0;
    positionUs = 0;
    while (!queuedInputBuffers.isEmpty()) {
      recycleInputBuffer(Util.castNonNull(queuedInputBuffers.poll()));
    }
    if (pendingInputBuffer != null) {
      recycleInputBuffer(pendingInputBuffer);
      pendingInputBuffer = null;
    }
  }

  public final media.subtitle.SubtitleOutputBuffer pollOutputBuffer() {
    // Takes a free output buffer without decoding, or null when both are out.
    return availableOutputBuffers.pollFirst();
  }

  /**
   * Returns the current value of the position for the purpose of dequeuing input buffers. This
   * is the last value set using {@link #setPositionUs(long)}, or zero after {@link #flush()}.
   *
   * @return The position in microseconds.
   */
  public final long getPositionUs() {
    return positionUs;
  }

  public final void recycleInputBuffer(InputBuffer inputBuffer) {
    inputBuffer.clear();
    availableInputBuffers.add(inputBuffer);
  }

  public void recycleOutputBuffer(media.subtitle.SubtitleOutputBuffer outputBuffer) {
    outputBuffer.reset();
    availableOutputBuffers.add(outputBuffer);
  }
}
