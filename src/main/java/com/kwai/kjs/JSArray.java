package com.kwai.kjs;

import androidx.annotation.Keep;

/**
 * JavaScript Array.
 */
public class JSArray extends JSObject {

  /**
   * Leaves runtime null and the value released.
   */
  public JSArray() {}

  /**
   * Wraps an existing native handle.
   */
  @Keep
  public JSArray(JSRuntime runtime, long handle) {
    // With a null runtime nothing is set, and the value stays released with no runtime.
    if (runtime != null) {
      runtime.checkThread();
      this.runtime = runtime;
      this.released = false;
      setHandle(handle);
    }
  }

  /**
   * @return Size of the array
   */
  public int getSize() {
    runtime.checkThread();
    checkNotReleased();
    return runtime._arrayGetSize(runtime.getRuntimePtr(), getHandle());
  }

  @Keep
  public JSArray(JSRuntime runtime) {
    super(runtime);
  }

  /**
   * Used when creating a new JSArray in the JavaScript environment
   * */
  @Override
  public void initNewObject(long handle, Object value) {
    // value is ignored. handle is the runtime pointer passed from the JSObject constructor, and
    // the result becomes this array's handle.
    long newHandle = runtime._initNewJSArray(handle, 0);
    this.released = false;
    setHandle(newHandle);
  }

  /**
   * Gets value of an index of a JSArray
   *
   * @param index Index of the array
   * @return Value of element at `index`
   */
  public Object getItem(int index) {
    runtime.checkThread();
    checkNotReleased();
    return runtime._arrayGet(runtime.getRuntimePtr(), 6, handle, index);
  }

  /**
   * Add a item to the end of the array.
   *
   * @param value Value of the item.  Possible types: `JSValue`, `Number`, `String`, `Boolean`,
   * `null`
   * @throws IllegalArgumentException if {@param value} is not one of the 5 types above
   */
  public JSArray addItem(Object value) {
    /* check thread */
    runtime.checkThread();
    checkNotReleased();
    // Values from another runtime are rejected before any native call.
    if (value instanceof JSValue) {
      runtime.checkSameRuntime((JSValue) value);
    }
    if (value == null) {
      runtime._addArrayNullItem(runtime.getRuntimePtr(), getHandle());
    } else if (value instanceof Boolean) {
      runtime._addArrayBooleanItem(runtime.getRuntimePtr(), getHandle(), (Boolean) value);
    } else if (value instanceof Integer) {
      runtime._addArrayIntItem(runtime.getRuntimePtr(), getHandle(), (Integer) value);
    } else if (value instanceof Double) {
      runtime.addArrayDoubleItem(runtime.getRuntimePtr(), getHandle(), (Double) value);
    } else if (value instanceof Float) {
      runtime.addArrayDoubleItem(runtime.getRuntimePtr(), getHandle(), (Float) value);
    } else if (value instanceof Number) {
      runtime.addArrayDoubleItem(runtime.getRuntimePtr(), getHandle(), ((Number) value).doubleValue());
    } else if (value instanceof String) {
      runtime._addArrayStringItem(runtime.getRuntimePtr(), getHandle(), (String) value);
    } else if (value instanceof JSValue) {
      runtime._addArrayObjectItem(runtime.getRuntimePtr(), getHandle(), ((JSValue) value).getHandle());
    } else {
      // Any other type, such as Character or an arbitrary Java object, ends up here.
      throw new IllegalArgumentException();
    }
    // Returns this so calls can chain.
    return this;
  }

}
