package app.media;

/**
 * An album item that can be played: its file, or the extra media registered for it (such as the
 * video of a live photo).
 */
public interface MediaItem extends AlbumItem {

    String getPathWithExtraMedia();
}
