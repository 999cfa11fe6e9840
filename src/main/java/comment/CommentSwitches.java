/*
 * Holds two Guava-memoized switch flags: each supplier reads its config on the first get and
 * returns that cached value afterward, so later config changes are not seen.
 */
package comment;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CommentSwitches {
    public static final Supplier<Boolean> FULL_SCREEN_PANEL;
    public static final Supplier<Boolean> PROHIBIT_REMOVE_TABS;

    public static final boolean isRemoveTabsProhibited() {
        return PROHIBIT_REMOVE_TABS.get().booleanValue();
    }

    static {
        FULL_SCREEN_PANEL = Suppliers.memoize((Supplier) FullScreenCommentConfig.INSTANCE);
        PROHIBIT_REMOVE_TABS = Suppliers.memoize((Supplier) ProhibitRemoveTabsConfig.INSTANCE);
    }
}
