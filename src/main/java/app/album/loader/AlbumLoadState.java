package app.album.loader;

/**
 * Whether the album's full media load has finished; until it has, a folder list stays open for
 * the final albums.
 */
public final class AlbumLoadState {
    public static volatile boolean loadCompleted;

    private AlbumLoadState() {
    }
}
