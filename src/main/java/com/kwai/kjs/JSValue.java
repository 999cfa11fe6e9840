package com.kwai.kjs;

import androidx.annotation.Keep;

import js.bridge2.ReleasableResource;

/**
 * JavaScript values.
 */
public abstract class JSValue implements ReleasableResource {
  public JSRuntime runtime;
  public long handle;
  /**
   * Starts true: a value counts as released until a native handle is attached.
   */
  public boolean released = true;

  public JSValue() {}

  public JSValue(JSRuntime runtime) {
    if (runtime == null) {
      // A null runtime means this value is the runtime itself
      this.runtime = (JSRuntime) this;
    } else {
      this.runtime = runtime;
    }
  }

  public void checkNotReleased() {
    if (released) {
      throw new IllegalStateException("Object released");
    }
  }

  /**
   * Used when creating a new {@link JSValue} in the JavaScript environment
   * */
  public void initNewObject(long handle, Object value) {
    long newHandle = runtime._initNewJSObject(handle);
    this.released = false;
    setHandle(newHandle);
  }

  @Override
  public void close() {
    runtime.checkThread(); /* check thread */
    // The native release happens at most once. Later calls only check the thread.
    if (!released) {
      this.released = true;
      runtime._release(runtime.getRuntimePtr(), handle);
    }
  }

  public boolean isReleased() {
    return released;
  }

  /**
   * @return Handle pointer
   */
  @Keep
  public long getHandle() {
    // Throws once released, so a freed native handle is never handed out.
    checkNotReleased();
    return handle;
  }

  @Deprecated
  @Override
  public void release() {
    // Identical to close.
    close();
  }

  public void setHandle(long handle) throws Error {
    this.handle = handle;
  }

}
