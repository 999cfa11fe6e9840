package navigation;

import android.text.TextUtils;

/**
 * An icon of a KRN bottom sheet's navigation bar: its picture for light and dark mode; a click on
 * it is sent to the page with the item.
 */
public class NavigationItem {
    public String iconUrl;
    public String iconUrlDark;
    public boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    /** An item without a picture cannot be shown. */
    public boolean isValid() {
        return !TextUtils.isEmpty(iconUrl);
    }
}
