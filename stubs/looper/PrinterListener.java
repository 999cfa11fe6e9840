// Stands in for the looper-observer SDK's printer listener, which no registry serves: told each
// line the main looper's message printer writes.
package looper;

public interface PrinterListener {
    void onLine(long heartbeat, long traffic, long window, String line);
}
