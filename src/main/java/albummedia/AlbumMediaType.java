package albummedia;

/** The kind of media an album opened through albumlauncher.AlbumLauncher lists. */
public enum AlbumMediaType {
    IMAGE
}
