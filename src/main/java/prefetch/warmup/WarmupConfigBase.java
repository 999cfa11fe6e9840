/*
 * Mode and speed shared by the file, video and zip configs. Mode starts as "moderate", and both
 * checks compare exact strings, so "Aggressive" satisfies neither.
 */
package prefetch.warmup;

import java.io.Serializable;

public abstract class WarmupConfigBase implements Serializable {

    @com.google.gson.annotations.SerializedName("mode")
    public String mMode = "moderate";

    @com.google.gson.annotations.SerializedName("maxSpeed")
    public int mMaxSpeed;

    public boolean isAggressiveMode() {
        return "aggressive".equals(mMode);
    }

    public boolean isModerateMode() {
        return "moderate".equals(mMode);
    }
}
