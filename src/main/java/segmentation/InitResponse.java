package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a segmentation or tracking task returns for a video: the model state to continue from, the
 * normalized and tracked videos, the video's size, frame rate and duration, the masks by frame and
 * a single frame's output. localVideoPath is where the video was cached on the device ("" until
 * it is).
 */
public final class InitResponse implements Serializable {
    @SerializedName("inferenceState")
    public String inferenceState;

    @SerializedName("output")
    public String output;

    @SerializedName("normalizedVideo")
    public String normalizedVideo = "";

    @SerializedName("trackedVideo")
    public String trackedVideo;

    @SerializedName("trackedCover")
    public String trackedCover;

    @SerializedName("fps")
    public String fps;

    @SerializedName("duration")
    public long duration;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("frameMap")
    public HashMap<Integer, FrameMask> frameMap = new HashMap<>();

    @SerializedName("localVideoPath")
    public String localVideoPath = "";

    public final String getInferenceState() {
        return this.inferenceState;
    }

    public final String getOutput() {
        return this.output;
    }

    public final String getNormalizedVideo() {
        return this.normalizedVideo;
    }

    public final String getTrackedVideo() {
        return this.trackedVideo;
    }

    public final String getTrackedCover() {
        return this.trackedCover;
    }

    public final String getFps() {
        return this.fps;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final HashMap<Integer, FrameMask> getFrameMap() {
        return this.frameMap;
    }

    public final void setFrameMap(HashMap<Integer, FrameMask> frameMap) {
        this.frameMap = frameMap;
    }

    public final String getLocalVideoPath() {
        return this.localVideoPath;
    }

    public final void setLocalVideoPath(String localVideoPath) {
        this.localVideoPath = localVideoPath;
    }
}
