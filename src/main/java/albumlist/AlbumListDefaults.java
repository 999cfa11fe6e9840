package albumlist;

import album.report.AlbumTypeMapper;

/**
 * The album list's defaults: pictures and clips may be picked, and no cap on the number beyond the
 * opener's own limit.
 */
public final class AlbumListDefaults {
    private AlbumListDefaults() {
    }

    public static int[] getSelectableTypes() {
        return AlbumTypeMapper.ALL_TYPES;
    }

    public static int getMaxSelectCount() {
        return Integer.MAX_VALUE;
    }
}
