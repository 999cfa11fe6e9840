/*
 * Output sink driven by Logger2. Its worker opens it with the process name and context, then
 * passes each entry to write, where threadId is a long.
 */
package app.log2;

import android.content.Context;
import android.os.HandlerThread;

public interface LogWriter {
    int getStatus();

    void open(HandlerThread worker, String processName, Context context);

    void setEnabled(boolean enabled);

    void close();

    void write(
            int level,
            String tag,
            String message,
            Throwable throwable,
            long timeMillis,
            long threadId,
            String threadName);
}
