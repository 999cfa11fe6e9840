package logmodel;

/**
 * The JSON message of a crash report, as far as the log reads it: when the crash happened.
 */
public class CrashMessage {
    public long timestamp;
}
