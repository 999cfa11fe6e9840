/*
 * Holds one segmented object's mask on a frame, keyed by its objectId. Equality and hashing
 * combine the id with RleMask's value equality, so items and frames compare by content.
 */
package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The mask of one segmented object on a frame.
 */
public final class MaskResultItem implements Serializable {
    @SerializedName("objectId")
    public int objectId;

    @SerializedName("mask")
    public RleMask mask;

    public MaskResultItem(int objectId, RleMask mask) {
        this.objectId = objectId;
        this.mask = mask;
    }

    public final RleMask getMask() {
        return this.mask;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaskResultItem)) {
            return false;
        }
        MaskResultItem item = (MaskResultItem) other;
        return objectId == item.objectId && Objects.equals(mask, item.mask);
    }

    @Override
    public int hashCode() {
        // A null mask adds 0, so objectId 3 with no mask hashes to 93.
        return objectId * 31 + Objects.hashCode(mask);
    }
}
