/*
 * Single-method callback through which video frames reach a listener.
 */
package app.valmedex.camera;

import com.kwai.camerasdk.video.VideoFrame;

public interface VideoFrameListener {

    void onFrame(VideoFrame videoFrame);
}
