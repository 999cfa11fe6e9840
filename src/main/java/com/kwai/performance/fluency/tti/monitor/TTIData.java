package com.kwai.performance.fluency.tti.monitor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One TTI section of a scene: when it began, the frames and touches seen, when it finished and
 * why, and the jank and touch counts worked out from them for the report.
 */
public class TTIData {

    /** A touch during the section: its type (1 tap, 2 long tap, 3 scroll) and uptime. */
    public static class TTITouchEvent {
        public final int eventType;
        public final long time;

        public TTITouchEvent(int eventType, long time) {
            this.eventType = eventType;
            this.time = time;
        }
    }

    public String scene;
    public String page;
    public String activityId;
    public boolean isSwitch;

    public long startTime;
    public long beginTime;
    public long beginUptimeMillis;

    /** Uptime of each frame drawn during the section. */
    public final List<Long> frameUptimes = new ArrayList<>();
    public final List<TTITouchEvent> touchEvents = new ArrayList<>();
    public int latestJankFrameIndex;

    public boolean isFinished;
    public String finishReason;
    public long frameTTITime;
    public long fpsTTITime;

    public int jankCount;
    public int smallJankCount;
    public int bigJankCount;
    public long smallJankDuration;
    public long bigJankDuration;

    public int tapped;
    public int longTapped;
    public int scrolled;
    public boolean tappedInTTI;
    public boolean longTappedInTTI;
    public boolean scrolledInTTI;

    /** Attributes the app adds to the report. */
    public final Map<String, Object> extraMap = new LinkedHashMap<>();

    public void setFinishReason(String finishReason) {
        this.finishReason = finishReason;
    }
}
