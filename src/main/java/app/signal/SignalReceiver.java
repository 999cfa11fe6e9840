/*
 * Callback receiving a signal's sender id, signal id and raw bytes.
 */
package app.signal;

public interface SignalReceiver {
    void onSignalReceive(String senderId, String signalId, byte[] data);
}
