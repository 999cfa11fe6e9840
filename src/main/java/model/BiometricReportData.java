package model;

import java.io.Serializable;

/** The report of one biometric check: its type, result, time taken (ms) and biz. */
public class BiometricReportData implements Serializable {
    public final int type;
    public final int result;
    public final int time;
    public final String bizName;

    public BiometricReportData(int type, int result, int time, String bizName) {
        this.type = type;
        this.result = result;
        this.time = time;
        this.bizName = bizName;
    }
}
