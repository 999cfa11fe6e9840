package app.session3;

import java.util.List;
import java.util.Map;

/**
 * What is recorded about one page load of a web view: the page url, how and from where it was
 * loaded, the blink and pre-connect steps, the load events and the init times of the web cache
 * config it was served under. A load prepared ahead is queued with one and copied into the web
 * view's current page info when the page loads.
 */
public class SessionPageInfo {
    private String pageUrl;
    public String loadSource;
    public String loadMode;
    public long blinkInjectedEnd;
    public Map<String, Long> loadEventData;
    public String cancelReason;
    public String entry;
    public long blinkSupportSt;
    public long blinkSupportEt;
    public boolean blinkSupport;
    public String loadStage;
    public String navigationType;
    public List<String> injectCodeCacheErrors;
    public long ksPreConnectSt;
    public long ksPreConnectEt;
    public String ksPreConnectResult;
    public List<String> ksPreConnectHostList;
    public List<String> ksResolveDNSHostList;
    public long stableConfigInitTime;
    public long configInitTime;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
