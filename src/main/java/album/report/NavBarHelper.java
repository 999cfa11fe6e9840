/*
 * Decides whether a bottom navigation bar is present. It reads ROM-specific global settings for
 * the height, or looks for the navigation bar background view in an activity's window. The height
 * is taken from DimensionUtils only when the settings say the bar is shown; otherwise it is 0.
 */
package album.report;

import util.DimensionUtils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.ViewGroup;

import com.velbeno.utility.RomUtils;

/**
 * 底部导航栏相关的工具方法，如计算导航栏高度及判断是否存在导航栏。
 */
public final class NavBarHelper {
    /**
     * 获取手机底部虚拟导航键的高度
     *
     * @param context 上下文
     *
     * @return 虚拟导航键的高度
     */
    public static int getNavBarHeight(@androidx.annotation.NonNull Context context) {
        boolean isNavigationBarShow = false;

        if (RomUtils.isMiui()) {
            // On MIUI the bar counts as shown for force_fsg_nav_bar values 0 and 1, including the
            // default 0 when the setting is absent. Any other value gives a height of 0.
            int forceFsg = Settings.Global.getInt(context.getContentResolver(),
                                                  "force_fsg_nav_bar",
                                                  0);
            if (forceFsg == 0 || forceFsg == 1) {
                isNavigationBarShow = true;
            }
        } else {
            // navigationbar_is_min 为 0 时视为导航栏显示
            if (0 == Settings.Global.getInt(context.getContentResolver(),
                                            "navigationbar_is_min",
                                            0)) {
                isNavigationBarShow = true;
            }
        }

        if (isNavigationBarShow) {
            return DimensionUtils.getNavigationBarHeight(context);
        }
        return 0;
    }

    public static boolean hasNavBar(@androidx.annotation.NonNull Activity activity) {
        boolean hasNavBar = false;
        // Only the direct children of the decor view are scanned, not deeper descendants.
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).getContext().getPackageName();
                // Children without an id (-1) are skipped before the resource name lookup. The
                // first child whose id entry name is navigationBarBackground ends the scan with
                // true.
                if (viewGroup.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(
                        activity.getResources()
                                .getResourceEntryName(viewGroup.getChildAt(i).getId()))) {
                    hasNavBar = true;
                    break;
                }
            }
        }
        return hasNavBar;
    }
}
