// Stand-in for the log SDK's holder of its sampling config (logsample): it keeps the config it is
// given.
package logsample;

public final class LogSampleConfigHolder {
    public static volatile boolean initialized;
    public static volatile LogSampleConfig config;

    private LogSampleConfigHolder() {
    }
}
