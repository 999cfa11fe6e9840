package app.jank;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Per-type summary. totalDuration, jankUnitDuration and the start-time list begin at zero or empty
 * and are filled by callers.
 */
public final class JankTypeSummary {

    @qj.c_2("jankUnitDuration")
    public double jankUnitDuration;

    @qj.c_2("totalDuration")
    public long totalDuration;

    @qj.c_2("type")
    public final int type;

    @qj.c_2("jankStartTimeList")
    @NotNull
    public List<Long> jankStartTimeList = new ArrayList();

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public JankTypeSummary(int type) {
        this.type = type;
    }
}
