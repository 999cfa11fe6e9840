/*
 * Settings LpsMonitor reads at construction: whether counting is on and its sampling ratio,
 * whether spine scenes are kept, their reporting period in seconds and per-second threshold, plus
 * a downgrade switch.
 */
package lps.spine;

import java.io.Serializable;

public class LpsConfig implements Serializable {
    public boolean enableLPSStatistic;
    public long lPSRatio;
    public boolean enableLPSSpine;
    public long lPSSpineInterval;
    public long lPSSpineLimitValue;
    public boolean enableAutoDowngrade;

    @Override
    public String toString() {
        return "LpsConfig{enableLPSStatistic=" + this.enableLPSStatistic + ", lPSRatio=" + this.lPSRatio + ", enableLPSSpine=" + this.enableLPSSpine + ", lPSSpineInterval=" + this.lPSSpineInterval + ", lPSSpineLimitValue=" + this.lPSSpineLimitValue + ", enableAutoDowngrade=" + this.enableAutoDowngrade + "}";
    }
}
