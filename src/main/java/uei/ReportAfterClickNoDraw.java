/*
 * Builds a multi-line debug message about a report and shows it through the monitor's
 * showDebugText: the page name, the report reason and the view's simple class name, one per line.
 */
package uei;

import android.text.TextUtils;
import android.view.View;

import com.kwai.performance.uei.monitor.model.UeiBaseReport;

public final class ReportAfterClickNoDraw implements Runnable {
    public final UeiMonitor owner;
    public final String pageName;
    public final UeiBaseReport report;
    public final View view;

    public ReportAfterClickNoDraw(UeiMonitor ueiMonitor, String pageName, UeiBaseReport ueiBaseReport, View view) {
        this.owner = ueiMonitor;
        this.pageName = pageName;
        this.report = ueiBaseReport;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UeiMonitor ueiMonitor = this.owner;
        String pageName = this.pageName;
        UeiBaseReport ueiBaseReport = this.report;
        View view = this.view;
        String message = pageName + "\n" + ueiBaseReport.reason + "\n" + view.getClass().getSimpleName();
        // Only AfterClickNoUiDraw reports get a fourth line holding the report's extra text, and a
        // null or empty extra becomes NO_EVENTS, e.g. a Button view with an empty extra ends in
        // "Button\nNO_EVENTS".
        if ("AfterClickNoUiDraw".equals(ueiBaseReport.reason)) {
            StringBuilder sb = new StringBuilder();
            sb.append(message);
            sb.append("\n");
            String extra = ueiBaseReport.extra;
            if (TextUtils.isEmpty(extra)) {
                extra = "NO_EVENTS";
            }
            sb.append(extra);
            message = sb.toString();
        }
        ueiMonitor.showDebugText(message);
    }
}
