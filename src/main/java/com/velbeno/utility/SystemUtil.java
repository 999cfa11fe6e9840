/*
 * Answers static questions about the running app and device. No-argument methods that need a
 * context take it from AppContextHolder, and a missing context or a failing lookup mostly yields
 * false, "", 0 or the caller's default instead of an exception. Every build-kind check rests on
 * two facts: the debuggable flag and the version name. The process name is found through a chain
 * of lookups and kept in sCachedString, which the main-process checks then reuse.
 */
package com.velbeno.utility;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Locale;

import app.context.AppContextHolder;

/**
 * Facts about the running app and device: build kind, process, storage, device ids.
 * A debug build is one whose application is debuggable; a build whose version name ends in
 * "99999" is a test build; gray and beta builds carry "gray" or "beta" in their version name.
 */
public final class SystemUtil {

  /** The current process's name, once read. */
  public static String sCachedString;

  private SystemUtil() {}

  private static Context context() {
    return AppContextHolder.getContext();
  }

  /**
   * Asks the package manager for this app's own package. A null version name or any exception
   * becomes "", so the suffix and contains checks below never see null.
   */
  private static String versionName() {
    Context context = context();
    if (context == null) {
      return "";
    }
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionName == null ? "" : info.versionName;
    } catch (Exception e) {
      return "";
    }
  }

  public static boolean isDebugBuild() {
    Context context = context();
    return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  public static boolean isDebug() {
    return isDebugBuild();
  }

  public static boolean isDebugMode() {
    return isDebugBuild();
  }

  public static boolean isDebuggable() {
    return isDebugBuild();
  }

  /**
   * Example: a non-debuggable build named "7.2.99999" is a test build, so this answers false. With
   * no context, the build is not debuggable and the name is "", so the answer is true.
   */
  public static boolean isReleaseBuild() {
    return !isDebugBuild() && !versionName().endsWith("99999");
  }

  /**
   * Example: a non-debuggable "7.2.0-beta" passes isReleaseBuild, but isBetaBuild rejects it.
   */
  public static boolean isReleaseChannel() {
    return isReleaseBuild() && !isGrayBuild() && !isBetaBuild();
  }

  public static boolean isGrayBuild() {
    // Lowering with Locale.US makes "GRAY" match whatever the device language is. The word may
    // appear anywhere in the name.
    return versionName().toLowerCase(Locale.US).contains("gray");
  }

  public static boolean isGrayChannel() {
    return isGrayBuild();
  }

  public static boolean isBetaBuild() {
    return versionName().toLowerCase(Locale.US).contains("beta");
  }

  /** Outside debug builds, a failing part is logged and the app goes on. */
  public static boolean isExceptionTolerant() {
    return !isDebugBuild();
  }

  /** Extra timing statistics are worked out in debug builds only. */
  public static boolean isStatsEnabled() {
    return isDebugBuild();
  }

  /** Whether the device runs under an automated test harness. */
  public static boolean isPerfTest() {
    return ActivityManager.isRunningInTestHarness();
  }

  /** Whether the user restricted the app's background work. */
  public static boolean isRestrictedMode() {
    Context context = context();
    // isBackgroundRestricted exists only from API 28 (P), so older devices report no restriction.
    if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return false;
    }
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return manager != null && manager.isBackgroundRestricted();
  }

  public static boolean isSdkAtLeast(int version) {
    return Build.VERSION.SDK_INT >= version;
  }

  public static boolean isInMainThread() {
    // On a thread without a Looper, myLooper gives null, which never equals the main looper, so
    // the answer is false.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static boolean isChineseLocale(Locale locale) {
    return locale != null && "zh".equalsIgnoreCase(locale.getLanguage());
  }

  public static String getCurrentProcessName() {
    return getProcessName(context());
  }

  public static String getProcessName(Context context) {
    // Once a name is cached, the context argument is ignored.
    if (sCachedString != null) {
      return sCachedString;
    }
    String name = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      name = android.app.Application.getProcessName();
    }
    // Second source, used below API 28 or when the first gave nothing: the running process list,
    // matched on this process's pid.
    if (TextUtils.isEmpty(name) && context != null) {
      ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (manager != null && manager.getRunningAppProcesses() != null) {
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
          if (info.pid == pid) {
            name = info.processName;
            break;
          }
        }
      }
    }
    if (TextUtils.isEmpty(name)) {
      name = readCmdline();
    }
    // Only a non-empty name is cached, so a lookup that found nothing is tried again on the next
    // call. Meanwhile the caller gets "" rather than null.
    if (!TextUtils.isEmpty(name)) {
      sCachedString = name;
    }
    return name == null ? "" : name;
  }

  /**
   * /proc/self/cmdline holds NUL-separated arguments, and the first one is the process name. Only
   * 256 bytes are read, so a longer name comes back cut.
   */
  private static String readCmdline() {
    try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
      byte[] buffer = new byte[256];
      int length = in.read(buffer);
      int end = 0;
      // Scans to the first NUL. At end of file, read returns -1, so end stays 0 and the result is
      // null, as it is for an empty first argument.
      while (end < length && buffer[end] != 0) {
        end++;
      }
      return end > 0 ? new String(buffer, 0, end) : null;
    } catch (Exception e) {
      return null;
    }
  }

  /** Whether this is the app's main process, the one named after the package. */
  public static boolean isInMainProcess(Context context) {
    // With no context, or when no process name can be found, the process counts as main. Only a
    // known name that differs from the package name answers false.
    if (context == null) {
      return true;
    }
    String name = getProcessName(context);
    return TextUtils.isEmpty(name) || name.equals(context.getPackageName());
  }

  public static boolean isInMainProcess() {
    return isInMainProcess(context());
  }

  public static boolean isMainProcess(Context context) {
    return isInMainProcess(context);
  }

  /** Free bytes on the data partition. */
  public static long getAvailableDiskSize() {
    try {
      StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
      return stat.getAvailableBytes();
    } catch (Exception e) {
      // A failure answers 0, the same as a full partition.
      return 0L;
    }
  }

  /** The board platform the system reports (ro.board.platform). */
  @SuppressLint("PrivateApi")
  public static String getBoardPlatform() {
    try {
      // android.os.SystemProperties is hidden from the SDK, so it is reached by reflection. The ""
      // default comes back when the property is unset and on any reflection failure.
      Class<?> properties = Class.forName("android.os.SystemProperties");
      Method get = properties.getMethod("get", String.class, String.class);
      return (String) get.invoke(null, "ro.board.platform", "");
    } catch (Exception e) {
      return "";
    }
  }

  public static boolean hasPermission(Context context, String permission) {
    return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean isAppInstalled(Context context, String packageName) {
    if (context == null || TextUtils.isEmpty(packageName)) {
      return false;
    }
    try {
      // Flags 0 suffice, because only whether the lookup throws matters. Exceptions other than
      // NameNotFoundException are not caught here.
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static String getAndroidId(Context context, String defaultValue) {
    try {
      // A null context throws inside the try and, like an empty id, yields defaultValue.
      String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      return TextUtils.isEmpty(id) ? defaultValue : id;
    } catch (Exception e) {
      return defaultValue;
    }
  }

  /** The device id, where the phone permission is granted; "" otherwise. */
  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static String getImei(Context context) {
    // A null context also fails hasPermission, so it returns "" here without touching telephony.
    if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      return "";
    }
    try {
      TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String id = manager == null ? null : manager.getDeviceId();
      return id == null ? "" : id;
    } catch (Exception e) {
      return "";
    }
  }

  /** The Wi-Fi MAC address, read only where privacy allows; "" otherwise. */
  @SuppressLint("HardwareIds")
  public static String getMacAddress(Context context, boolean allowed) {
    if (!allowed || context == null) {
      return "";
    }
    try {
      WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      WifiInfo info = manager == null ? null : manager.getConnectionInfo();
      String mac = info == null ? null : info.getMacAddress();
      return mac == null ? "" : mac;
    } catch (Exception e) {
      return "";
    }
  }
}
