package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A frame's mask as the tracking result keeps it: the picked points, their labels and the
 * run-length mask.
 */
public final class FrameMask implements Serializable {
    @SerializedName("points")
    public List<float[]> points;

    @SerializedName("labels")
    public List<Integer> labels;

    @SerializedName("rleMaskString")
    public String rleMaskString;

    public FrameMask(List<float[]> points, List<Integer> labels, String rleMaskString) {
        this.points = points;
        this.labels = labels;
        this.rleMaskString = rleMaskString;
    }

    public final List<float[]> getPoints() {
        return this.points;
    }

    public final String getRleMaskString() {
        return this.rleMaskString;
    }
}
