/*
 * Static store that gathers PackageInfo objects for given package names, next to a fixed list of
 * uids and a scanned flag.
 */
package privacy.kit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PackageInfoCollector {
    public static boolean scanned = false;

    public static final List<Integer> uidWhitelist;
    public static Set<PackageInfo> packageInfos = new HashSet<>();

    static {
        // Arrays.asList gives a fixed-size list, so adding or removing entries throws.
        uidWhitelist = Arrays.asList(new Integer[]{1000, 1001, 1002, 1007, 1010, 1013, 1015,
                1016, 1017, 1019, 1023, 1027, 1029, 1032, 1037, 1041, 1047, 1052, 1053, 1061,
                1066, 1067, 1068, 1073, 1075, 1076, 1078, 1079, 2000, 3003});
    }

    public static void collectPackageInfo(PackageManager packageManager, String[] packageNames) {
        for (String packageName : packageNames) {
            try {
                // Each name is looked up on its own, so a missing package only prints its
                // exception and the loop goes on. This method never clears the set, and
                // PackageInfo keeps identity equality, so repeated lookups of one package add
                // separate entries.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                packageInfos.add(packageInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
