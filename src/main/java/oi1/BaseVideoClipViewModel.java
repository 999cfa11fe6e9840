package oi1;

import androidx.lifecycle.ViewModel;

import com.velbeno.gifshow.models.AlbumMedia;

/**
 * The state of a video clip page: the media being clipped and the rules its clip range follows.
 * Each clip page says how its range behaves; the range itself is read from the media.
 */
public abstract class BaseVideoClipViewModel extends ViewModel {

    /** The media being clipped; null until the page has one. */
    public abstract AlbumMedia getClipMedia();

    /** Whether the range keeps its length while it moves. */
    public abstract boolean isDurationFixed();

    public abstract boolean isSpeedAdjustable();

    /** Whether the preview plays as soon as the page shows. */
    public abstract boolean isAutoPlay();

    /** The clip's start in ms; 0 without media. */
    public long getClipStart() {
        AlbumMedia media = getClipMedia();
        return media != null ? media.mClipStart : 0;
    }

    /** The clip's length in ms; 0 without media. */
    public long getClipDuration() {
        AlbumMedia media = getClipMedia();
        return media != null ? media.getClipDuration() : 0;
    }
}
