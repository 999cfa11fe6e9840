/*
 * Java handle for a native layout manager: the fixed nativePtr is passed back as ptr to each
 * instance native method, and layouts cross the native boundary as byte arrays.
 */
package com.kwai.camerasdk;

import com.kwai.camerasdk.models.VideoSourceLayout;
import com.kwai.camerasdk.video.VideoFrame;

public class DaenerysLayoutManager {
    public final long nativePtr;
    public VideoSourceLayout videoSourceLayout;

    public DaenerysLayoutManager(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    public static native byte[] nativeGetDefaultDualScreenLayout();
    public static native byte[] nativeGetDefaultLayout();
    public final native void nativeSetVideoSourceLayout(long ptr, byte[] videoSourceLayout);
    public final native void nativeInputSubLayoutVideoFrame(long ptr, VideoFrame videoFrame, int subLayoutId, int thread);
    public final native void nativeClearSubLayoutVideoFrames(long ptr);

}
