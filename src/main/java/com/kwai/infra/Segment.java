/*
 * Wraps a native tracing segment held as a long handle, forwarding each operation to a static
 * native method through JniCaller with that handle. Child segments and spans are created natively
 * and wrapped in new Segment or Span objects that hold their own handles. release() destroys the
 * native segment once and zeroes the handle, and finalize() calls it as a fallback, so an explicit
 * release followed by finalization destroys the native object only once.
 */
package com.kwai.infra;

import org.json.JSONException;
import org.json.JSONObject;

public class Segment {
  public Segment(long nativeContext) {
    this.nativeContext = nativeContext;
  }

  @Override
  public void finalize() {
    release();
  }

  public Span createSpan(String operation) {
    // The unboxing cast assumes objectCall returns a non-null Long; the new Span takes over the
    // native handle.
    long nativeSpan = (Long) JniCaller.objectCall(() -> nativeCreateSpan(nativeContext, operation));
    return new Span(nativeSpan);
  }

  public void setServerTraceContext(String spanContext) {
    JniCaller.voidCall(() -> setServerTraceContext(nativeContext, spanContext));
  }

  public Segment createSegment() {
    // The unnamed child is created with an empty operation string.
    return createSegment("");
  }

  public Segment createSegment(String operation) {
    long nativeSegment =
        (Long) JniCaller.objectCall(() -> nativeCreateSegment(nativeContext, operation));
    return new Segment(nativeSegment);
  }

  public void commit() {
    JniCaller.voidCall(() -> commit(nativeContext));
  }

  public String getServerTraceId() {
    return (String) JniCaller.objectCall(() -> getServerTraceId(nativeContext));
  }

  public Span getTopSpan() {
    return new Span((Long) JniCaller.objectCall(() -> getTopSpan(nativeContext)));
  }

  public String getTraceContext() {
    return (String) JniCaller.objectCall(() -> getTraceContext(nativeContext));
  }

  public final String getTraceContextLite() {
    return (String) JniCaller.objectCall(() -> getTraceContextLite(nativeContext));
  }

  public String getTraceId() {
    return (String) JniCaller.objectCall(() -> getTraceId(nativeContext));
  }

  public final void release() {
    // Zero marks a released or never-assigned handle, so repeated calls do nothing; methods called
    // after release pass zero to native code.
    if (nativeContext != 0) {
      JniCaller.voidCall(() -> destruct(nativeContext));
      nativeContext = 0;
    }
  }

  /**
   * Parses context as JSON and returns its "trace_id" value, so {"trace_id":"abc"} yields "abc";
   * malformed JSON or a missing key prints the stack trace and yields the empty string.
   */
  public static String getTraceIdFromContext(String context) {
    String traceId = "";
    try {
      JSONObject firstJsonObject = new JSONObject(context);
      traceId = firstJsonObject.getString("trace_id");
      if (!traceId.isEmpty()) {
        return traceId;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return traceId;
  }

  /**
   * Public and mutable; zero means no native segment is attached.
   */
  public long nativeContext = 0;

  public static native void commit(long nativeContext);

  public static native long nativeCreateSegment(long nativeContext, String operation);

  public static native long nativeCreateSpan(long nativeContext, String operation);

  public static native void destruct(long nativeContext);

  public static native String getServerTraceId(long nativeContext);

  public static native long getTopSpan(long nativeContext);

  public static native String getTraceContext(long nativeContext);

  public static native String getTraceContextLite(long nativeContext);

  public static native String getTraceId(long nativeContext);

  public static native void setServerTraceContext(long nativeContext, String tracedMessage);
}
