/*
 * Ensures a SoC name can be read through SocUtil, writing a fallback from SocProps into SocStore
 * when none is known. Both execute and onDeferredInit hand the work to InitExecutor. The shared
 * socInjected flag stops further attempts once a name is confirmed or no fallback exists. Attempts
 * that return early, or whose write still reads back as unknown, leave the flag clear so a later
 * call retries.
 */
package com.kwai.framework.initmodule;

import android.app.Application;
import android.os.Build;

import app.context.AppContextHolder;

import com.kwai.framework.init.InitExecutor;
import com.kwai.framework.init.InitModule;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import java.util.Collections;
import java.util.List;

import privacy.PrivacyChecker;

import soc.SocStore;
import soc.SocUtil;

import socprops.SocProps;

public class SocNameInitModule extends InitModule {

  private static final String TAG = "SocNameInitModule";

  @Override
  public int getPriority() {
    return 0;
  }

  /**
   * The field is volatile so a flag set on a worker thread is seen by execute and onDeferredInit.
   * It is set once a name is known, or once no fallback exists.
   */
  private static volatile boolean socInjected = false;

  @Override
  public void onDeferredInit() {
    // execute and onDeferredInit schedule the same work, and the flag makes later calls end early.
    if (!socInjected) {
      InitExecutor.execute(() -> injectSocName(SocNameInitModule.this));
    }
  }

  @Override
  public List<Class<? extends InitModule>> getDependencies() {
    return Collections.singletonList(FoundationInfoInitModule.class);
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void execute() {
    if (!socInjected) {
      InitExecutor.execute(() -> injectSocName(SocNameInitModule.this));
    }
  }

  public static void injectSocName(SocNameInitModule self) {
    if (socInjected) {
      return;
    }
    final Application app = AppContextHolder.getApplication();
    // Returning here leaves socInjected false, so outside the main process or before privacy
    // consent the next call tries again.
    if (app == null || !SystemUtil.isMainProcess(app) || !PrivacyChecker.isAgreed()) {
      return;
    }

    final String existing = SocUtil.getSocName(app);
    if (!isUnknownSocName(existing)) {
      socInjected = true;
      KLogger.i(TAG, "socName already available, skip inject: " + existing);
      return;
    }

    final String fallbackSocName = SocProps.getFallbackSocName();

    final String debugProps;
    if (!PrivacyChecker.isAgreed()) {
      debugProps = "privacy-not-agreed";
    } else {
      final StringBuilder sb = new StringBuilder();
      // Build.SOC_MANUFACTURER and SOC_MODEL exist only from API 31 (S), so older devices log the
      // system properties alone.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        sb.append("Build.SOC_MANUFACTURER=").append(Build.SOC_MANUFACTURER)
            .append(", Build.SOC_MODEL=").append(Build.SOC_MODEL)
            .append("; ");
      }
      sb.append("ro.soc.manufacturer=").append(SocProps.getProperty("ro.soc.manufacturer"))
          .append(", ro.soc.model=").append(SocProps.getProperty("ro.soc.model"))
          .append(", ro.board.platform=").append(SocProps.getProperty("ro.board.platform"))
          .append(", ro.hardware=").append(SocProps.getProperty("ro.hardware"))
          .append(", ro.chipname=").append(SocProps.getProperty("ro.chipname"))
          .append(", ro.mediatek.platform=").append(SocProps.getProperty("ro.mediatek.platform"));
      debugProps = sb.toString();
    }

    // With no usable fallback the flag is still set, so later calls stop retrying a case they
    // cannot change.
    if (isUnknownSocName(fallbackSocName)) {
      socInjected = true;
      KLogger.w(TAG, "socName empty/unknown and fallback unavailable, props: " + debugProps);
    } else {
      // The value is keyed by device id, for example id abc gives key soc_name:abc. It is then
      // read back through SocUtil to confirm that SocUtil sees what was written.
      final String didKey = "soc_name:" + AppContextHolder.deviceId;
      SocStore.putString(app, didKey, fallbackSocName);
      String afterInject = SocUtil.getSocName(app);
      if (!isUnknownSocName(afterInject)) {
        socInjected = true;
        KLogger.e(TAG, "socName empty/unknown, injected fallback=" + fallbackSocName
            + ", SocUtil now=" + afterInject + ", key=" + didKey + ", props: " + debugProps);
      } else {
        // Not marked as injected, so a later call tries again.
        KLogger.w(TAG, "injected fallback=" + fallbackSocName + " but SocUtil still unknown (key/did mismatch?), key=" + didKey + ", will retry, props: " + debugProps);
      }
    }
  }

  public static boolean isUnknownSocName(String socName) {
    // Null, empty, and UNKNOWN in any letter case (for example Unknown) all count as unknown; any
    // other string is accepted as a name.
    return socName == null || socName.isEmpty() || "UNKNOWN".equalsIgnoreCase(socName);
  }
}
