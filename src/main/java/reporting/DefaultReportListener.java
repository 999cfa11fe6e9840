package reporting;

import app.event.ReportListener;

/** A report listener that keeps ReportListener's defaults. */
public class DefaultReportListener implements ReportListener {
}
