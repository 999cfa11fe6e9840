package albumpage;

/**
 * An album page that lists one media type (AlbumTypeMapper: 0 video, 1 image, 2 and 3 all media,
 * 4 live photo).
 */
public interface AlbumTypeProvider {
    int getType();
}
