package app.session3;

/**
 * What a web view's current page load is recorded with: whether the web view came from the
 * pool, whether this is the url's first load, how the page was loaded and its main frame.
 */
public class SessionPageInfoModule {
    public boolean poolReUsed;
    public boolean poolCached;
    public boolean poolEnabled;
    public boolean urlFirstLoad;
    public String loadUrlMode;
    public String mainFrame;
    private final SessionPageInfo currentPageInfo = new SessionPageInfo();

    public void setLoadUrlMode(String loadUrlMode) {
        this.loadUrlMode = loadUrlMode;
    }

    public void setMainFrame(String mainFrame) {
        this.mainFrame = mainFrame;
    }

    /** The record of the page the web view is loading now. */
    public SessionPageInfo getCurrentPageInfo() {
        return currentPageInfo;
    }
}
