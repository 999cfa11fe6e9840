/*
 * Callback that receives a byte array, a length and a description string.
 */
package app.message.source;

public interface DataCallback {
    void onData(byte[] data, int length, String description);
}
