/*
 * Serialized jank summary for one type and duration, holding per-type JankTypeSummary entries that
 * callers add through getJankSummaries. The type and duration are fixed at construction.
 */
package app.jank;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class JankReport {

    @com.google.gson.annotations.SerializedName("type")
    public final int type;

    @com.google.gson.annotations.SerializedName("duration")
    public final long duration;

    @com.google.gson.annotations.SerializedName("jankSummaries")
    @NotNull
    public final List<JankTypeSummary> jankSummaries = new ArrayList();

    public final List<JankTypeSummary> getJankSummaries() {
        return this.jankSummaries;
    }

    public JankReport(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }
}
