/*
 * Holds the masks found on one video frame, which Gson reads and writes under the names frameIndex
 * and results. Two frames are equal when their indices match and their result lists hold equal
 * items in the same order.
 */
package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The masks found on one video frame.
 */
public final class MaskFrame implements Serializable {
    @SerializedName("frameIndex")
    public int frameIndex;

    @SerializedName("results")
    public ArrayList<MaskResultItem> results = new ArrayList<>();

    public final int getFrameIndex() {
        return this.frameIndex;
    }

    public final void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public final ArrayList<MaskResultItem> getResults() {
        return this.results;
    }

    public final void setResults(ArrayList<MaskResultItem> results) {
        this.results = results;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaskFrame)) {
            return false;
        }
        MaskFrame frame = (MaskFrame) other;
        // Objects.equals lets two null result lists count as equal, and list equality compares the
        // items in order through MaskResultItem.equals.
        return frameIndex == frame.frameIndex && Objects.equals(results, frame.results);
    }

    @Override
    public int hashCode() {
        // Mixes the index into the list's hash, which is 0 for a null list; for example, index 2
        // with a null list hashes to 62.
        return frameIndex * 31 + Objects.hashCode(results);
    }
}
