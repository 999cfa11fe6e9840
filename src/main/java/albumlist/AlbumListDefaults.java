package albumlist;

import album.report.AlbumTypeMapper;

/**
 * The album list's defaults: pictures and clips may be picked, and any number of them (the unset
 * limits of ListConfig's builder and of the album page).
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
