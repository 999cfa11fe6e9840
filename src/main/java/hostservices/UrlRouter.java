/*
 * Opens a target given as a string; EventLoggerHolder.openUrl calls it.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;

public interface UrlRouter {
    void open(@NotNull String str);
}
