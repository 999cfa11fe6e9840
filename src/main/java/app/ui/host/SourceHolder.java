/*
 * Supplies a name and a LoginResultProvider for some source.
 */
package app.ui.host;

import app.log.report.LoginResultProvider;

public interface SourceHolder {
    String getName();
    LoginResultProvider getInfo();
}
