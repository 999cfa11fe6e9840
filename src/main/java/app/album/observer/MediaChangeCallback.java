package app.album.observer;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

/**
 * Told of each change the media store reports for the observed images and videos; uri may be
 * null.
 */
public interface MediaChangeCallback {
    void onChange(boolean selfChange, @Nullable Uri uri);
}
