package com.velbeno.utility;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells which vendor system the device runs, from the system properties and build fields each
 * vendor sets. The answers are worked out once, by init or on first use.
 */
public final class RomUtils {

  /** HarmonyOS version, as the system reports it; null until read. */
  public static String sHarmonyVersion;
  /** The fuller HarmonyOS version taken from the display id; null until worked out. */
  public static String sHarmonyDetailVersion;

  private static volatile boolean sInitialized;
  private static boolean sMiui;
  private static boolean sEmui;
  private static boolean sHarmony;
  private static boolean sVivo;
  private static boolean sOppo;
  private static boolean sMeizu;

  private RomUtils() {}

  public static boolean isInitialized() {
    return sInitialized;
  }

  public static synchronized void init() {
    if (sInitialized) {
      return;
    }
    String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.US);
    sMiui = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    sEmui = !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    sHarmonyVersion = getHarmonyVersion();
    sHarmony = !TextUtils.isEmpty(sHarmonyVersion);
    sVivo = !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version")) || brand.contains("vivo");
    sOppo = !TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))
        || brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme");
    sMeizu = Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.US).contains("flyme");
    sInitialized = true;
  }

  private static void ensureInit() {
    if (!sInitialized) {
      init();
    }
  }

  /** A system property, or "" when it is not set or cannot be read. */
  @SuppressLint("PrivateApi")
  public static String getSystemProperty(String key) {
    try {
      Class<?> properties = Class.forName("android.os.SystemProperties");
      Method get = properties.getMethod("get", String.class, String.class);
      String value = (String) get.invoke(null, key, "");
      return value == null ? "" : value;
    } catch (Exception e) {
      return "";
    }
  }

  /** The HarmonyOS version, such as "2.0.0", or "" on other systems. */
  public static String getHarmonyVersion() {
    return getSystemProperty("hw_sc.build.platform.version");
  }

  public static String getsHarmonyDetailVersion() {
    return sHarmonyDetailVersion;
  }

  public static boolean isMiui() {
    ensureInit();
    return sMiui;
  }

  public static boolean isEmui() {
    ensureInit();
    return sEmui;
  }

  public static boolean isHarmonyOs() {
    ensureInit();
    return sHarmony;
  }

  public static boolean isVivo() {
    ensureInit();
    return sVivo;
  }

  /** OPPO's system, which OnePlus and realme phones also run. */
  public static boolean isOppo() {
    ensureInit();
    return sOppo;
  }

  public static boolean isMeizu() {
    ensureInit();
    return sMeizu;
  }

  /** Any vendor system rather than stock Android. */
  public static boolean isCustomRom() {
    return isMiui() || isEmui() || isHarmonyOs() || isVivo() || isOppo() || isMeizu();
  }

  /** Systems with their own gesture navigation in place of the navigation bar. */
  public static boolean isGestureRom() {
    return isMiui() || isVivo() || isOppo();
  }

  /** Systems whose live photos hold at most three seconds of video (Huawei's). */
  public static boolean isLimitedDurationRom() {
    return isEmui() || isHarmonyOs();
  }

  /** Stock launchers let the app pin shortcuts without asking. */
  public static boolean isShortcutAlwaysAllowed() {
    return !isCustomRom();
  }

  /** Before Android 7.1 pinned shortcuts cannot be listed, so one is taken to be there. */
  public static boolean isShortcutAlwaysPresent() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1;
  }
}
