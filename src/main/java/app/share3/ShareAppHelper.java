package app.share3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens another app from a share: checks whether an intent has a handler or a package is
 * installed, and names the app markets to fall back to, in the order they are tried.
 */
public final class ShareAppHelper {
    public static final ShareAppHelper INSTANCE = new ShareAppHelper();

    /** Market name to market package. */
    public static final Map<String, String> marketPackages = new LinkedHashMap<>();

    static {
        marketPackages.put("huawei", "com.huawei.appmarket");
        marketPackages.put("honor", "com.hihonor.appmarket");
        marketPackages.put("xiaomi", "com.xiaomi.market");
        marketPackages.put("oppo", "com.heytap.market");
        marketPackages.put("vivo", "com.bbk.appstore");
        marketPackages.put("tencent", "com.tencent.android.qqdownloader");
    }

    private ShareAppHelper() {
    }

    public final boolean isIntentAvailable(Context context, Intent intent) {
        List<?> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    public final boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
