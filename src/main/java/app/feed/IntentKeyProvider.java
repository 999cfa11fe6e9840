/*
 * Contract that exposes a string key and applies itself to a given tracking Intent.
 */
package app.feed;

import android.content.Intent;

public interface IntentKeyProvider {
    String getKey();

    void applyTo(Intent trackingIntent);

}
