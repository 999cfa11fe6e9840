/*
 * Plain mutable record of one user action report: business fields, the action and its parameters,
 * a timestamp (the reporter passes System.currentTimeMillis()) and player statistics JSON. Every
 * field may be null, and ReportTask leaves null ones out of the logged JSON.
 */
package app.report2;

import org.jetbrains.annotations.Nullable;

public final class UserActionReportObj {

    @Nullable
    public String bizFt;
    @Nullable
    public String bizType;
    @Nullable
    public String action;
    @Nullable
    public String params;
    @Nullable
    public Long timestamp;
    @Nullable
    public String videoStatJson;

    public UserActionReportObj(@Nullable String bizFt, @Nullable String bizType, @Nullable String action, @Nullable String params, @Nullable Long timestamp, @Nullable String videoStatJson) {
        this.bizFt = bizFt;
        this.bizType = bizType;
        this.action = action;
        this.params = params;
        this.timestamp = timestamp;
        this.videoStatJson = videoStatJson;
    }
}
