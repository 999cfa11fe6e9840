// Stands in for the stat-log hub of the maker's media download manager (com.kwai.video.hodor),
// which no registry serves. It keeps the CDN reporter it is given; no downloads run here to
// report on.
package com.kwai.video.hodor.logEvent;

public final class LogStatEvent {

    private static final LogStatEvent INSTANCE = new LogStatEvent();

    private volatile CdnLogReporter cdnStatLog;

    private LogStatEvent() {
    }

    public static LogStatEvent getInstance() {
        return INSTANCE;
    }

    public void setCdnStatLog(CdnLogReporter reporter) {
        cdnStatLog = reporter;
    }
}
