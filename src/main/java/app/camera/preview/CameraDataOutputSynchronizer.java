/*
 * Pairs type-1 (YUV) frames with type-2 frames before handing them to a listener. onFrame keeps
 * the latest frame of each type in two fields. Once both are held and the YUV timestamp is at or
 * after the type-2 one, the YUV frame is attached to the type-2 frame as originalFrame, only the
 * type-2 frame is sent, and both fields are cleared. When disabled, every frame goes straight to
 * the listener.
 */
package app.camera.preview;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.video.VideoFrame;

/**
 * 两路相机帧（type 1 的 YUV 帧与 type 2 的帧）对齐后回调：两路都到齐且
 * YUV 帧时间戳不早于 type 2 帧时，把 YUV 帧挂到 originalFrame 上回调。
 * 未启用时直接透传。
 */
public class CameraDataOutputSynchronizer {
    public VideoFrame typeTwoFrame;
    public VideoFrame yuvFrame;
    public boolean enabled;
    public SurfaceHelper.FrameListener listener;

    public CameraDataOutputSynchronizer(boolean enabled, SurfaceHelper.FrameListener listener) {
        this.enabled = enabled;
        this.listener = listener;
    }

    public void onFrame(VideoFrame videoFrame) {
        if (!this.enabled) {
            if (this.listener != null) {
                this.listener.onFrame(videoFrame);
            }
            return;
        }
        if (videoFrame.type == 2) {
            this.typeTwoFrame = videoFrame;
        } else if (videoFrame.type == 1) {
            this.yuvFrame = videoFrame;
        }
        // A newer frame of the same type replaces the held one, so a YUV frame older than the held
        // type-2 frame just waits here until a later YUV frame arrives; frames of any other type
        // only re-run this check.
        if (this.yuvFrame != null && this.typeTwoFrame != null) {
            if (this.yuvFrame.timestamp >= this.typeTwoFrame.timestamp) {
                this.typeTwoFrame.originalFrame = this.yuvFrame;
                if (this.listener != null) {
                    Log.d("CameraDataOutputSynchronizer", "frame ts: " + this.typeTwoFrame.timestamp + " yuv: " + this.yuvFrame.timestamp);
                    this.listener.onFrame(this.typeTwoFrame);
                }
                this.yuvFrame = null;
                this.typeTwoFrame = null;
                return;
            }
            Log.d("CameraDataOutputSynchronizer", "frame arrived with type: " + videoFrame.type + " but not publish.");
        }
    }
}
