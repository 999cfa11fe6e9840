/*
 * Java front for a native frame monitor reached through a handle. It keeps an enabled flag and a
 * paused flag, and forwards each received-frame report (thread number and timestamp) to native
 * code only while enabled and not paused. The constructor sets enabled only on the Java side,
 * while setEnabled updates both Java and native.
 */
package com.kwai.camerasdk.monitor;

import com.kwai.camerasdk.models.FrameProcessThread;

public class FrameMonitor {

  public final long nativeHandle;

  // When set, received frames are not reported to the native monitor
  public boolean paused = false;

  public boolean enabled = false;


  public FrameMonitor(long nativeHandle, boolean enabled) {
    this.nativeHandle = nativeHandle;
    this.enabled = enabled;
  }

  public synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;
    nativeSetEnabled(nativeHandle, enabled);
  }

  public synchronized void processReceiveFrame(FrameProcessThread processThread, long pts) {
    // A disabled or paused monitor drops the report before any native call.
    if (!enabled || paused) {
      return;
    }
    nativeProcessReceiveFrame(nativeHandle, processThread.getNumber(), pts);
  }

  public final native void nativeSetEnabled(long nativeHandle, boolean enabled);

  public final native void nativeProcessReceiveFrame(long nativeHandle, int threadNumber, long pts);

  public final native void nativeProcessPublishFrame(long nativeHandle, int threadNumber, long pts);

  public final native void nativeProcessDropFrame(long nativeHandle, int threadNumber, long pts);

  public final native void nativeSaveFrameInfoToCSVFile(long nativeHandle);

}
