package valmedex.report;

/**
 * Report parameters of one template detail load: when it was asked for, whether it came from the
 * cache, and the request's time and result. clear() starts a new load.
 */
public final class TemplateDetailReporter extends TemplateReportParams {
    public static final TemplateDetailReporter INSTANCE = new TemplateDetailReporter();

    private TemplateDetailReporter() {
    }
}
