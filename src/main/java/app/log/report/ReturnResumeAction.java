/*
 * Fills the Metric.Builder passed in as the function argument with a RETURN_RESUME event (second
 * argument 1), adds the page code and activity name as params and a value of 1.0, then returns
 * null.
 */
package app.log.report;

import kotlin.jvm.functions.Function1;
import metric.Metric;

public final class ReturnResumeAction implements Function1 {

    public final String pageCode;
    public final String activityName;

    public ReturnResumeAction(String pageCode, String activityName) {
        this.pageCode = pageCode;
        this.activityName = activityName;
    }

    @Override
    public final Object invoke(Object obj) {
        String pageCode = this.pageCode;
        String activityName = this.activityName;
        // Any argument that is not a Metric.Builder throws ClassCastException.
        Metric.Builder builder = (Metric.Builder) obj;
        builder.setEvent("RETURN_RESUME", 1);
        builder.addParam("pageCode", pageCode);
        builder.addParam("activityName", activityName);
        builder.setValue(1.0d);
        return null;
    }
}
