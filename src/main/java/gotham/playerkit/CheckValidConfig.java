package gotham.playerkit;

import com.google.gson.annotations.SerializedName;

/**
 * The "threadCheckValidConfig" switch: whether the player kit's handler thread is checked for
 * being alive, how often, after how many fallbacks it is reported and at most how many times.
 * Until the switch is set the check is off and nothing is reported.
 */
public class CheckValidConfig {
    @SerializedName("enableCheckValid")
    public boolean enableCheckValid;
    @SerializedName("checkValidPostDelayInterval")
    public long checkValidPostDelayInterval;
    @SerializedName("maxReportTime")
    public int maxReportTime;
    @SerializedName("fallBackTimeToReport")
    public int fallBackTimeToReport;

    public boolean getEnableCheckValid() {
        return enableCheckValid;
    }

    public long getCheckValidPostDelayInterval() {
        return checkValidPostDelayInterval;
    }

    public int getMaxReportTime() {
        return maxReportTime;
    }

    public int getFallBackTimeToReport() {
        return fallBackTimeToReport;
    }

    @Override
    public String toString() {
        return "CheckValidConfig{enableCheckValid=" + enableCheckValid + ", checkValidPostDelayInterval="
                + checkValidPostDelayInterval + ", maxReportTime=" + maxReportTime + ", fallBackTimeToReport="
                + fallBackTimeToReport + "}";
    }
}
