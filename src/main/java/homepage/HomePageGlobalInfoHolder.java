package homepage;

import androidx.fragment.app.Fragment;

import com.velbeno.utility.KLogger;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whether each home page is visible to the user. A page is visible
 * while the user can see it and its fragment is resumed.
 */
public final class HomePageGlobalInfoHolder {
    private static final Map<Fragment, Boolean> USER_VISIBLE = new WeakHashMap<>();

    private HomePageGlobalInfoHolder() {
    }

    public static boolean isPageVisible(Fragment page) {
        return Boolean.TRUE.equals(USER_VISIBLE.get(page)) && page.isResumed();
    }

    public static void setUserVisible(Fragment page, boolean userVisible) {
        USER_VISIBLE.put(page, userVisible);
    }

    /** Records the page's visibility; true when it changed. */
    public static boolean handleVisibilityChange(Fragment page, boolean userVisible) {
        boolean changed = !Boolean.valueOf(userVisible).equals(USER_VISIBLE.get(page));
        USER_VISIBLE.put(page, userVisible);
        return changed;
    }

    public static void onPageHidden(Fragment page) {
        USER_VISIBLE.put(page, false);
    }

    public static void attachPageTrace(Fragment page) {
        KLogger.info("HomePageTrace", "attach " + page.getClass().getSimpleName());
    }
}
