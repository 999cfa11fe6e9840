/*
 * Forwards each reported string to every registered reporter in list order. The list starts with
 * DefaultReporter, which the constructor adds.
 */
package ellerix;

import com.velbeno.image.common.log.Log;

import java.util.concurrent.CopyOnWriteArrayList;

import app.image.manager.ReportConfig;

public class ForwardingReporter implements ReportConfig.Reporter {

    public CopyOnWriteArrayList<ReportConfig.Reporter> reporters = new CopyOnWriteArrayList<>();

    public ForwardingReporter() {
        addReporter(DefaultReporter.INSTANCE);
    }

    @Override
    public void report(String str) {
        // The size is read once, so reporters added while the loop runs are not called for this
        // string.
        int size = this.reporters.size();
        for (int i = 0; i < size; i++) {
            try {
                ReportConfig.Reporter reporter = this.reporters.get(i);
                // Null entries are skipped.
                if (reporter != null) {
                    reporter.report(str);
                }
            } catch (Exception e) {
                Log.w("ForwardingElleRixReporter", "exception happened when get reporter");
                // An exception from any reporter ends the whole dispatch, and reporters later in
                // the list are skipped for this string.
                return;
            }
        }
    }

    public void addReporter(ReportConfig.Reporter reporter) {
        this.reporters.add(reporter);
    }
}
