/*
 * Holds the tab type codes as ints, the fixed tab lists built from them, and one switch that turns
 * a code into its report name; the three other name methods forward to that switch.
 */
package album.report;

/**
 * The album's media tab types and their names: 0 video, 1 image, 2 and 3 all media, 4 live photo.
 */
public final class AlbumTypeMapper {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ALL = 2;
    public static final int TYPE_ALL_OTHER = 3;
    public static final int TYPE_LIVE_PHOTO = 4;

    /**
     * ALL_TABS orders the tabs all, video, image; the alias arrays below point to these same array
     * objects rather than to copies.
     */
    public static final int[] ALL_TABS = {TYPE_ALL, TYPE_VIDEO, TYPE_IMAGE};
    public static final int[] FALLBACK_TABS = {TYPE_ALL};
    public static final int[] IMAGE_AND_VIDEO = ALL_TABS;
    public static final int[] VIDEO = {TYPE_VIDEO};
    public static final int[] IMAGE = {TYPE_IMAGE};
    public static final int[] ALLOW_TYPE_IMAGE_AND_VIDEO = IMAGE_AND_VIDEO;
    public static final int[] ALLOW_TYPE_VIDEO = VIDEO;
    public static final int[] ALLOW_TYPE_IMAGE = IMAGE;
    public static final int[] ALL_TYPES = IMAGE_AND_VIDEO;
    public static final int[] VIDEO_TYPES = VIDEO;
    public static final int[] IMAGE_TYPES = IMAGE;

    private AlbumTypeMapper() {
    }

    public static String mapTypeToName(int type) {
        switch (type) {
            case TYPE_VIDEO:
                return "video";
            case TYPE_IMAGE:
                return "image";
            case TYPE_ALL:
            // Both all-media codes, 2 and 3, report as "all", so the name alone can't tell them
            // apart.
            case TYPE_ALL_OTHER:
                return "all";
            case TYPE_LIVE_PHOTO:
                return "live_photo";
            default:
                // Any other code, e.g. -1 or 5, gives "unknown" rather than throwing.
                return "unknown";
        }
    }

    public static String typeName(int type) {
        return mapTypeToName(type);
    }

    public static String getTypeName(int type) {
        return mapTypeToName(type);
    }

    public static String mapType(int type) {
        return mapTypeToName(type);
    }
}
