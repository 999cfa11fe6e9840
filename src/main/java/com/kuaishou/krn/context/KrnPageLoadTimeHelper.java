package com.kuaishou.krn.context;

/**
 * The load-stage times of one KRN page: t1 when the page starts (elapsed-realtime clock) and t3
 * when its first screen is drawn (wall clock). 0 means the stage was not reached.
 */
public class KrnPageLoadTimeHelper {
    private long t1Time;
    private long t3Time;

    public long getT1Time() {
        return t1Time;
    }

    public void setT1Time(long t1Time) {
        this.t1Time = t1Time;
    }

    public long getT3Time() {
        return t3Time;
    }

    public void setT3Time(long t3Time) {
        this.t3Time = t3Time;
    }
}
