package app.jank;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class JankReport {

    @qj.c_2("type")
    public final int type;

    @qj.c_2("duration")
    public final long duration;

    @qj.c_2("jankSummaries")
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
