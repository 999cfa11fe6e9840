package pagelog;

/** A page as the page log knows it: its id, its url and whether its visits are reported. */
public class PageInfo {
    private final String pageId;
    private final String pageUrl;
    private final boolean reportable;

    public PageInfo(String pageId, String pageUrl, boolean reportable) {
        this.pageId = pageId;
        this.pageUrl = pageUrl;
        this.reportable = reportable;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isReportable() {
        return reportable;
    }
}
