/*
 * Read-only access to a content string and a session id.
 */
package app.qrscan;

public interface QrContent {

    String getContent();

    String getSessionId();
}
