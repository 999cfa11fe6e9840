/*
 * Declares one private native hook method whose body lives in native code.
 */
package com.kwai.framework.hack;

public class RenderSetStoppedHacker {

  private static native boolean nativeHookSetStopped();
}
