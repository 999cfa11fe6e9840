package app.media.callback;

import androidx.media3.common.k_2;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface MediaCallback {
    void onMediaEvent(k_2 event);
}
