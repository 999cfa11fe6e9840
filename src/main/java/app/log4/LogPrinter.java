/*
 * Sink for tagged log lines; LiveLog forwards its prefixed tags here.
 */
package app.log4;

import androidx.annotation.NonNull;

public interface LogPrinter {
    void print(@NonNull String tag, @NonNull String info);
}
