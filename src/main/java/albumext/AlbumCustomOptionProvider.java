package albumext;

import app.album3.ViewBinderOption;

import klingalbum.ValmeDexAlbumViewBinderProvider;

/** The app's own album look (its view binders), for an album opened through albumlauncher.AlbumLauncher. */
public final class AlbumCustomOptionProvider {
    public static final AlbumCustomOptionProvider INSTANCE = new AlbumCustomOptionProvider();

    private AlbumCustomOptionProvider() {
    }

    public ViewBinderOption create() {
        return ValmeDexAlbumViewBinderProvider.INSTANCE.create();
    }
}
