package reportdata;

import android.app.Activity;

import report.ReportPage;

/**
 * Where an event happens: the page it belongs to (its id, name and params) and the activity that
 * shows it.
 */
public final class ReportContext {
    private final String pageId;
    private final String pageName;
    private final String pageParams;
    private final String activityName;

    private ReportContext(String pageId, String pageName, String pageParams, String activityName) {
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageParams = pageParams;
        this.activityName = activityName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageParams() {
        return pageParams;
    }

    public String getActivityName() {
        return activityName;
    }

    public static final class Builder {
        /** The context of the page shown in the activity; a null page gives empty page fields. */
        public ReportContext forPage(Activity activity, ReportPage page) {
            String activityName = activity != null ? activity.getClass().getName() : "";
            if (page == null) {
                return new ReportContext("", "", "", activityName);
            }
            return new ReportContext(page.getId(), page.getName(), page.getParams(), activityName);
        }
    }
}
