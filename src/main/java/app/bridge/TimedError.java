/*
 * Records an exception together with a timestamp and a status code.
 */
package app.bridge;

public class TimedError {
    public Exception error;
    public long timestamp;
    public int status;
}
