package pagemark;

import androidx.annotation.Nullable;

import pagelog.PageInfo;

/** A page that names itself to the page log and trackers. */
public interface PageMarker {
    @Nullable
    PageInfo getPageInfo();

    /** The names of the pages it shows, "" when not known. */
    @Nullable
    String getPages();

    /** Called when the page log attaches its info to the page. */
    default void setPageInfoAttached(@Nullable PageInfo pageInfo) {
    }

    /** Called when screenshot detection is turned on or off for the page. */
    default void onScreenshotEnabled(boolean enabled) {
    }
}
