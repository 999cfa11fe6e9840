/*
 * Sink contract: AsyncLogger calls init on its log thread with that thread and the process name,
 * then calls write for each entry.
 */
package app.log;

import android.content.Context;
import android.os.HandlerThread;

public interface LogWriter {
    int getStatus();

    void init(HandlerThread handlerThread, String processName, Context context);

    void close();

    void setRunning(boolean running);

    void write(int level, String tag, String message, Throwable throwable, long timestamp, long pid, String threadName);
}
