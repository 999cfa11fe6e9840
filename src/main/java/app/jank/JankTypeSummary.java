/*
 * Serialized aggregate for one jank type: total duration, a per-unit duration as a double, and the
 * start time of each jank. Only type is fixed at construction, and callers fill the other public
 * fields.
 */
package app.jank;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class JankTypeSummary {

    @com.google.gson.annotations.SerializedName("jankUnitDuration")
    public double jankUnitDuration;

    @com.google.gson.annotations.SerializedName("totalDuration")
    public long totalDuration;

    @com.google.gson.annotations.SerializedName("type")
    public final int type;

    @com.google.gson.annotations.SerializedName("jankStartTimeList")
    @NotNull
    public List<Long> jankStartTimeList = new ArrayList();

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public JankTypeSummary(int type) {
        this.type = type;
    }
}
