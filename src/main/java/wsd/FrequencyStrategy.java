package wsd;

import wsdconfig.DetectorConfigs;

/** Decides whether a white-screen check at the given time is too soon and is skipped. */
public interface FrequencyStrategy {
    boolean isTimeSpanLimited(long time, T1T3Provider provider, DetectorConfigs strategyConfig);
}
