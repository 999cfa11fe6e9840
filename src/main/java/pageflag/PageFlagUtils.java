package pageflag;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Reads a page's flags: an int under KEY_PAGE_FLAGS in its arguments.
 */
public final class PageFlagUtils {
    public static final String KEY_PAGE_FLAGS = "page_flags";

    private PageFlagUtils() {
    }

    public static boolean hasFlag(Fragment page, int flag) {
        Bundle arguments = page.getArguments();
        return arguments != null && (arguments.getInt(KEY_PAGE_FLAGS) & flag) != 0;
    }
}
