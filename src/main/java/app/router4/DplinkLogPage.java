/*
 * Log page whose page name marks deeplink jump events; DplinkLogger uses it.
 */
package app.router4;

import app.log.report.LoginResultProvider;

public class DplinkLogPage extends LoginResultProvider.LogPage {
    @Override
    public String getPageName() {
        return "DPLINK_JUMP_PAGE";
    }
}
