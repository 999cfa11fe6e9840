package com.kwai.kjs;

import androidx.annotation.Keep;

/**
 * JavaScript Object.
 */
public class JSObject extends JSValue {

  /**
   * Leaves runtime null and the value released.
   */
  public JSObject() {}

  /**
   * Wraps an existing native handle.
   */
  @Keep
  public JSObject(JSRuntime runtime, long handle) {
    if (runtime != null) {
      runtime.checkThread();
      this.runtime = runtime;
      this.released = false;
      setHandle(handle);
    }
  }

  @Keep
  public JSObject(JSRuntime runtime) {
    // Creates a new native object with no initial value.
    this(runtime, null);
  }

  @Keep
  public JSObject(JSRuntime runtime, Object object) {
    // A null runtime makes this value the runtime itself, so null is only valid for JSRuntime
    // subclasses. It also skips native creation.
    super(runtime);
    if (runtime != null) {
      runtime.checkThread(); /* check thread */
      // initNewObject is overridable, and JSArray overrides it to create an array instead of a
      // plain object.
      initNewObject(runtime.getRuntimePtr(), object);
    }
  }

  /**
   * Puts a number into object's properties.  If `property` exists in the object, its value will be
   * replaced.
   *
   * @param property Name of the property
   * @param value value of the property
   */
  public JSObject putNumber(String property, double value) {
    /* check thread */
    runtime.checkThread();
    checkNotReleased();
    runtime.addNumberProperty(runtime.getRuntimePtr(), handle, property, value);
    return this;
  }

  public JSObject putValue(String property, JSValue value) {
    /* check thread */
    runtime.checkThread();
    checkNotReleased();
    runtime.checkSameRuntime(value);
    // A null value is stored as a JavaScript null property.
    if (value == null) {
      runtime.addNullProperty(runtime.getRuntimePtr(), handle, property);
    } else {
      runtime._addObject(runtime.getRuntimePtr(), handle, property, value.getHandle());
    }
    return this;
  }

  public final void checkKey(String key) {
    if (key == null) {
      throw new IllegalArgumentException("Key cannot be null");
    }
  }

}
