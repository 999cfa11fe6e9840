/*
 * Receives audio focus events: gain and loss are required, raw focus changes are optional.
 */
package app.exception;

public interface AudioFocusListener {
    default void onAudioFocusChange(int focusChange) {
    }

    void onFocusGained();

    void onFocusLost();
}
