/*
 * Loads the app's display label from the PackageManager for the package of ShareKitConfig's
 * context. It serves as the lazy initializer of ShareKitConfig.appNameProvider.
 */
package app.share;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AppNameLoader extends Lambda<String> implements Function0<String> {
  public static final AppNameLoader INSTANCE = new AppNameLoader();

  public AppNameLoader() {
    super(0);
  }

  @Override
  @NotNull
  public final String invoke() {
    try {
      // getContext throws if appContext was never set, and that exception is not caught here.
      PackageManager packageManager = ShareKitConfig.INSTANCE.getContext().getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ShareKitConfig.INSTANCE.getContext().getPackageName(), 0);
      Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplic\u2026o(context.packageName, 0)");
      return packageManager.getApplicationLabel(applicationInfo).toString();
    } catch (PackageManager.NameNotFoundException e) {
      ShareLogger.INSTANCE.logError("ShareSDK_ZZ", "ShareKitConfig appName", e);
      return "";
    }
  }
}
