/*
 * Reports whether a package name resolves through the package manager, and treats an empty name, a
 * missing package or any RuntimeException as not installed.
 */
package app.pkg;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageChecker {

  public static boolean isPackageInstalled(Context context, String packageName) {
    if (!"".equals(packageName)) {
      try {
        context.getPackageManager().getPackageInfo(packageName, 0);
        return true;
      } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
      }
    }
    return false;
  }
}
