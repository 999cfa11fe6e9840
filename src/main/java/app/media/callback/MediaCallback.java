/*
 * Declares one callback that receives a media3 Metadata event.
 */
package app.media.callback;

import androidx.media3.common.Metadata;

public interface MediaCallback {
    void onMediaEvent(Metadata event);
}
