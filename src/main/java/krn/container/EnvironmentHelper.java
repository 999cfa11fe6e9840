/*
 * Classifies the running build. getEnvironmentName reports Online unless debug settings are
 * enabled or the version string ends in 99999; in those cases it picks Staging, Test or Prt in
 * that priority and falls back to Online.
 */
package krn.container;

import app.context.AppContextHolder;

import app.settings3.DebugSettings;

import storage.KeyValueStore;
import config.WebUrlConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class EnvironmentHelper {
  @NotNull
  public static final EnvironmentHelper instance = new EnvironmentHelper();
  
  @NotNull
  public final String getEnvironmentName() {
      boolean isOnline = false;
      if (!DebugSettings.enabled) {
          String version = AppContextHolder.VERSION;
          Intrinsics.checkNotNullExpressionValue(version, "VERSION");
          // Example: with debug off, version 1.2.3 gives Online without any URL config check,
          // while version 1.2.99999 falls through to the checks below.
          if (!StringsKt.endsWith(version, "99999", false)) {
              isOnline = true;
          }
      }

      String name = "Online";
      if (!isOnline) {
          if (WebUrlConfig.isStaging()) {
              name = "Staging";
          } else if (WebUrlConfig.isTest()) {
              name = "Test";
          } else if (KeyValueStore.getBoolean("enable_prt", false)) {
              name = "Prt";
          }
      }
      return name;
  }
  
  /**
   * Independent of getEnvironmentName: it checks the numeric version code, not the version string,
   * and also needs a test channel.
   */
  public final boolean isTestBuild() {
    return (AppContextHolder.VERSION_CODE == 99999 && AppContextHolder.getChannelInfo().isTestChannel());
  }
}
