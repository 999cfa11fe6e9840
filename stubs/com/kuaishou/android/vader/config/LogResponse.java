// Stands in for the log-upload response of the Vader log SDK (com.kuaishou.android.vader), which
// no registry serves: when the server answered, the policy it sent, and how long to wait before the
// next upload (null when the server sent none).
package com.kuaishou.android.vader.config;

import java.io.Serializable;

public class LogResponse implements Serializable {
    public long responseTime;
    public LogPolicy logPolicy;
    public Long nextRequestPeriodInMs;

    public LogResponse(long responseTime, LogPolicy logPolicy) {
        this.responseTime = responseTime;
        this.logPolicy = logPolicy;
    }
}
