package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * One object's mask on a frame, run-length encoded: size is {rows, columns} and counts the
 * compressed runs. selectPos holds the points (x, y as fractions of the frame) the user picked it
 * with.
 */
public final class RleMask implements Serializable {
    @SerializedName("size")
    public int[] size;

    @SerializedName("counts")
    public String counts;

    @SerializedName("selectPos")
    public List<float[]> selectPos;

    public RleMask(int[] size, String counts, List<float[]> selectPos) {
        this.size = size;
        this.counts = counts;
        this.selectPos = selectPos;
    }

    public final int[] getSize() {
        return this.size;
    }

    public final String getCounts() {
        return this.counts;
    }

    public final List<float[]> getSelectPos() {
        return this.selectPos;
    }

    public final void setSelectPos(List<float[]> selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RleMask)) {
            return false;
        }
        RleMask mask = (RleMask) other;
        return Arrays.equals(size, mask.size) && Objects.equals(counts, mask.counts) && Arrays.deepEquals(points(selectPos), points(mask.selectPos));
    }

    @Override
    public int hashCode() {
        return Objects.hash(Arrays.hashCode(size), counts, Arrays.deepHashCode(points(selectPos)));
    }

    private static Object[] points(List<float[]> pos) {
        return pos == null ? null : pos.toArray();
    }
}
