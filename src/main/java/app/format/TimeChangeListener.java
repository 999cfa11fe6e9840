/*
 * Callback interface reporting a time change with old and new values.
 */
package app.format;

public interface TimeChangeListener {
    void onTimeChanged(long oldTime, long newTime);
}
