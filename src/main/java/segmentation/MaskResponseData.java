package segmentation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A segmentation task's outcome: status 0 on success, with its result in res.
 */
public final class MaskResponseData implements Serializable {
    @SerializedName("status")
    public int status;

    @SerializedName("res")
    public InitResponse res;

    public final int getStatus() {
        return this.status;
    }

    public final InitResponse getRes() {
        return this.res;
    }
}
