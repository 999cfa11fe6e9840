/*
 * Reports whether entered text was accepted, or the message saying why it was rejected.
 */
package app.picker.callback;

public interface TextCallback {

    void onTextAccepted(String text);

    void onTextRejected(String message);
}
