package briverix;

import com.velbeno.utility.KLogger;

/**
 * A monitor of one page: logs what the page reports under the monitor's kind and the page's name.
 */
public class PageMonitors {
    public final String kind;
    public final String pageName;

    public PageMonitors(String kind, String pageName) {
        this.kind = kind;
        this.pageName = pageName;
    }

    public void report(String event) {
        KLogger.info(kind, pageName + " " + event);
    }
}
