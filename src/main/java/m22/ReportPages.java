// The assets screens' report page helper: builds the assets report page
// through the program's EvmeroLogger and keeps the last page-show event it is given (nothing is
// sent from here).
package m22;

import java.util.HashMap;
import java.util.Map;

import a42.ReportEvent;
import app.evmero.report.EvmeroLogger;
import report.ReportPage;

public final class ReportPages {
    public static ReportEvent lastShown;

    private ReportPages() {
    }

    public static ReportPage buildAssetsPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("tab", "ALL_ASSETS");
        return EvmeroLogger.createEventWithParams("KLAPP_ASSETS", params);
    }

    public static void logPageShow(ReportPage page, ReportEvent event) {
        lastShown = event;
    }
}
