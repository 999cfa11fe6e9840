/*
 * Passes reads through to a wrapped okio Source while keeping a running byte count, and runs the
 * callback on each read after the count goes above limit. close and timeout are delegated to the
 * wrapped source.
 */
package com.kwai.chat.kwailink.probe.http;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public class LimitedSource implements Source
{
  public final AtomicLong totalRead = new AtomicLong(0);
  public final long limit;
  public final Source source;
  public final LimitExceededCallback callback;

  public LimitedSource(Source source, long limit, LimitExceededCallback callback)
  {
    this.source = source;
    this.limit = limit;
    this.callback = callback;
  }

  @Override
  public void close() throws IOException
  {
    source.close();
  }

  @Override
  public Timeout timeout()
  {
    return source.timeout();
  }

  @Override
  public long read(@androidx.annotation.NonNull Buffer sink, long byteCount) throws IOException
  {
    long read = source.read(sink, byteCount);
    // For example, with a limit of 100, reads of 60 and 50 bytes reach 110 on the second read, so
    // the callback runs then and on every later read. An IOException thrown by the callback
    // propagates out of read.
    if (totalRead.addAndGet(read) > limit) {
      callback.run();
    }
    return read;
  }

  public interface LimitExceededCallback
  {
    void run() throws IOException;
  }
}
