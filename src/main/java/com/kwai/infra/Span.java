/*
 * Wraps a native span handle, forwarding start time, tags, the error flag and stopping to static
 * native methods through JniCaller. release() destroys the native span once and zeroes the handle,
 * with finalize() as a fallback.
 */
package com.kwai.infra;

public class Span {
  public Span(long nativeContext) {
    this.nativeContext = nativeContext;
  }

  @Override
  public void finalize() {
    release();
  }

  public final void setStartTime(long timestampMicros) {
    JniCaller.voidCall(() -> setStartTime(nativeContext, timestampMicros));
  }

  public void addTag(String key, String value) {
    JniCaller.voidCall(() -> addTag(nativeContext, key, value));
  }

  public void setErrorOccurred() {
    JniCaller.voidCall(() -> setErrorOccurred(nativeContext));
  }

  public final void stopSpanAt(long timestampMicros) {
    JniCaller.voidCall(() -> stopSpanAt(nativeContext, timestampMicros));
  }

  public void stopSpan() {
    JniCaller.voidCall(() -> stopSpan(nativeContext));
  }

  public void release() {
    // The guard makes release idempotent; after it, every method passes a zero handle to native
    // code.
    if (nativeContext != 0) {
      JniCaller.voidCall(() -> destruct(nativeContext));
      nativeContext = 0;
    }
  }

  /**
   * Public and mutable; zero means no native span is attached.
   */
  public long nativeContext = 0;

  public static native void addTag(long nativeContext, String key, String value);

  public static native void destruct(long nativeContext);

  public static native void setErrorOccurred(long nativeContext);

  public static native void setStartTime(long nativeContext, long timestampMicros);

  public static native void stopSpan(long nativeContext);

  public static native void stopSpanAt(long nativeContext, long timestampMicros);
}
