/*
 * Holds the settings for one recording. Of these, the shown recorders read only filePath, through
 * getFilePath. The constructor takes the path and the audio flag and fills every other field with
 * a default.
 */
package camera.recording;

import com.kwai.camerasdk.models.RecordMode;

public class RecordingOptions {
  public String tag;
  public float speed;
  public int frameRate;
  public boolean mirrored;
  public boolean paused;
  public long maxDurationMs;
  public boolean stabilized;
  public RecordMode mode;
  public boolean flashOn;
  public int cameraId;
  public int quality;
  public long minDurationMs;
  public long startTimeMs;
  public int rotation;
  public byte[] extraData;
  public int width;
  public int height;
  public int sampleRate;
  public boolean hdr;
  public boolean live;
  public boolean silent;
  public int zoomLevel;
  public boolean locked;
  public String filePath;
  public boolean withAudio;

  public int getQuality() {
    return quality;
  }

  public long getStartTimeMs() {
    return startTimeMs;
  }

  public String getFilePath() {
    return filePath;
  }

  public int getCameraId() {
    return cameraId;
  }

  public float getSpeed() {
    return speed;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public RecordingOptions(String filePath, boolean withAudio) {
    // Speed defaults to 1.0, the only non-zero numeric default apart from the two -1 fields.
    this.speed = 1.0f;
    this.frameRate = 0;
    this.mirrored = false;
    this.paused = false;
    this.maxDurationMs = 0;
    this.stabilized = false;
    this.mode = RecordMode.kDefault;
    this.flashOn = false;
    this.cameraId = 0;
    this.quality = 0;
    // Min duration and start time default to -1 rather than 0. The tag and extraData fields are
    // not set here and stay null.
    this.minDurationMs = -1;
    this.startTimeMs = -1;
    this.rotation = 0;
    this.width = 0;
    this.height = 0;
    this.sampleRate = 0;
    this.hdr = false;
    this.live = false;
    this.silent = false;
    this.zoomLevel = 0;
    this.locked = false;
    this.filePath = filePath;
    this.withAudio = withAudio;
  }
}
