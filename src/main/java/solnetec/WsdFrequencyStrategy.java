/*
 * Decides whether a detection run is held back, with true meaning limited. A run is limited when
 * there is no frequency config, when too little time has passed since the given timestamp, or when
 * the page has neither passed the T3 span nor reached the T1 span. A T3 time that is old enough
 * lifts the limit before the T1 check runs.
 */
package solnetec;

import android.os.SystemClock;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import log.KrnLog;

import wsd.FrequencyStrategy;
import wsd.T1T3Provider;

import wsdconfig.DetectorConfigs;
import wsdconfig.TimespanConfig;

public final class WsdFrequencyStrategy implements FrequencyStrategy {
    
    

    @Override
    public boolean isTimeSpanLimited(long time, @NotNull T1T3Provider provider, @NotNull DetectorConfigs strategyConfig) {
        TimespanConfig limit = strategyConfig.getFrequencyConfig();
        if (limit != null) {
            long cur = System.currentTimeMillis();
            long ti = cur - time;
            // With minTimespan 1000 and a time 500 ms before now, ti is 500 and the run is
            // limited. A time in the future gives a negative ti, which is also limited while
            // minTimespan is positive.
            if (ti < limit.minTimespan) {
                KrnLog.log("SolneTecDetector WsdFrequencyStrategy isTimeSpanLimited: minTimeSpan not satisfied");
                return true;
            }
            // t1 is on the elapsed-realtime clock, t3 on the wall clock
            long t1 = provider.getT1Time();
            long t3 = provider.getT3Time();
            long time3 = cur - t3;
            long realTime = SystemClock.elapsedRealtime();
            long time1 = realTime - t1;
            // T3 only counts once recorded (above zero). With t3Timespan 5000, a T3 6000 ms ago
            // ends the check as not limited.
            if (t3 > 0 && time3 >= limit.t3Timespan) {
                return false;
            }
            // With t1Timespan 3000, a t1 of zero or less is always limited. A T1 2000 ms ago gives
            // time1 2000 and is limited, while one 4000 ms ago passes.
            if (t1 <= 0 || time1 < limit.t1Timespan) {
                KrnLog.log("SolneTecDetector WsdFrequencyStrategy isTimeSpanLimited: default limited, t1=" + t1
                        + ", t3=" + t3 + " current=" + cur + ", realTime=" + realTime
                        + ", t1Timespan=" + time1 + ", t3Timespan=" + time3);
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
