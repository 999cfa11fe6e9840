/*
 * Java handle for a native group of GL processors. It adds and removes members by their native
 * handles and links groups by connecting one group handle to another. The group handle lives in
 * nativeGroup rather than nativeProcessor, is supplied by the caller, and is freed in
 * releaseNativeResource.
 */
package com.kwai.camerasdk.preprocess;

import androidx.annotation.Keep;

import com.kwai.camerasdk.video.VideoFrame;

import app.resource.NativeResource;

@Keep
public class GlPreProcessorGroup extends NativeResource {
    public static final String TAG = "GlPreProcessorGroup";
    /**
     * Set only by the one-argument constructor; stays 0 otherwise.
     */
    public long nativeGroup;

    public GlPreProcessorGroup(long group) {
        this.nativeGroup = group;
    }

  /**
   * Leaves nativeGroup at 0, so every later group call passes 0 to native code.
   */
  public GlPreProcessorGroup() {
  }

  public long getNativeGroup() {
    return nativeGroup;
  }

    public void addProcessor(NativeResource filter) {
        addProcessor(filter, false);
    }

    /**
     * The one-argument overload passes false for firstRender; the member is identified only by its
     * native handle.
     */
    public void addProcessor(NativeResource filter, boolean firstRender) {
        nativeAddProcessor(nativeGroup, filter.getNativeProcessor(), firstRender);
    }

  public void removeProcessor(NativeResource filter) {
    nativeRemoveProcessor(nativeGroup, filter.getNativeProcessor());
  }

  /**
   * This group is the source and next is the target; disconnetFromGroup takes the same order to
   * undo a link.
   */
  public void connectToGroup(GlPreProcessorGroup next) {
    nativeConnectToGroup(nativeGroup, next.nativeGroup);
  }

  public void disconnetFromGroup(GlPreProcessorGroup next) {
    nativeDisconnetFromGroup(nativeGroup, next.nativeGroup);
  }

  public void disconnectFromAllGroups() {
    nativeDisconnectFromAllGroups(nativeGroup);
  }

  /**
   * Does nothing; this class handles no frames on the Java side.
   */
  public void onVideoFrame(VideoFrame frame){
  }

  // The native group is supplied through the constructor instead
  @Override
  public long createNativeResource() {
    return 0;
  }

  @Override
  public void releaseNativeResource() {
    // Frees nativeGroup, not nativeProcessor.
    nativeReleaseNativePreProcessorGroup(this.nativeGroup);
  }

  public final native void nativeAddProcessor(long instance, long processor, boolean firstRender);
  public final native void nativeRemoveProcessor(long instance, long processor);
  public final native void nativeConnectToGroup(long instance, long nextGroup);
  public final native void nativeDisconnetFromGroup(long instance, long nextGroup);
  public final native void nativeDisconnectFromAllGroups(long instance);
  public final native void nativeReleaseNativePreProcessorGroup(long instance);
}
