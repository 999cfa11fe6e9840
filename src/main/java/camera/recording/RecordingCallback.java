/*
 * Receives recorder results; AndroidMediaRecorder calls only onRecordingFinished, with code 0 and
 * the output path in the stats.
 */
package camera.recording;

import com.kwai.camerasdk.models.RecordingStats;
import com.kwai.camerasdk.video.VideoFrame;

public abstract class RecordingCallback {

  public abstract void onRecordingFinished(int code, String message, RecordingStats stats);

  public abstract void onFrameAvailable(
      long timestampNs, long durationNs, boolean dropped, VideoFrame frame);
}
