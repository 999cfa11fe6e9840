/*
 * Receives log messages, either plain or paired with a tag.
 */
package app.report;

public interface LogListener {
    void onMessage(String message);

    void onTaggedMessage(String logTag, String message);
}
