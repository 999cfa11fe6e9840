/*
 * Callback contract for receiving audio and video frames, with start, stop and dispose calls.
 */
package media.frame;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.video.VideoFrame;

public interface FrameListener {
    void dispose();

    void onAudioFrame(AudioFrame audioFrame);

    void onVideoFrame(VideoFrame videoFrame);

    void start();

    void stop();
}
