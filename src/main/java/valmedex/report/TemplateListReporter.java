package valmedex.report;

/**
 * Report parameters of the template page's list: the template list request's time and result, the
 * selected template id and the click counts.
 */
public final class TemplateListReporter extends TemplateReportParams {
    public static final TemplateListReporter INSTANCE = new TemplateListReporter();

    private TemplateListReporter() {
    }

    public void setTemplateId(String templateId) {
        put("templateId", templateId);
    }
}
