/*
 * Builds a DeviceStatEvent snapshot covering the OS version, model, screen, battery, memory, CPU,
 * volume, brightness, headset, disk, app storage, device identifiers, notification and permission
 * status, and, when allowed, the MAC address. Battery values come from batteryReceiver. On a
 * broadcast that carries extras, it unregisters itself if registered, stores temperature, level
 * and charging state in volatile fields, and queues a DeviceStatCallback on the single named
 * executor. collect only reads those fields, so until a broadcast arrives they stay 0 and false.
 * The settings choose between real and hooked display metrics and supply extra cache directories
 * to count.
 */
package com.kwai.evmero.stat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.Evmero;
import com.kwai.performance.component.manager.receiver.UniversalReceiver;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import tasks.DeviceStatCallback;

import config.EvmeroSettings;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import common.AppConfigHolder;
import krn.display.DisplayHookHelper;
import app.thread2.NamedThreadFactory;
import util.DeviceInfoUtils;
import util.StringUtils2;
import util.TelephonyUtils;

/**
 * 收集设备状态
 */
public class DeviceStatCollector {
  /**
   * A single thread, so queued DeviceStatCallback tasks run one at a time, in order.
   */
  public final Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("device-stat-collector"));
  public final Context context;
  public final EvmeroSettings settings;

  /**
   * Written on the receiver's thread and read by collect, which may run on another thread, so
   * these fields are volatile.
   */
  public volatile int batteryTemperature;
  public volatile int batteryLevel;
  public volatile boolean charging;

  /**
   * Nothing in this class sets this to true; the receiver clears it after unregistering, so it
   * unregisters at most once per registration.
   */
  public volatile boolean receiverRegistered;

  public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle bundle = intent.getExtras();
      // An intent without extras is ignored, and the receiver stays registered.
      if (bundle == null) {
        return;
      }
      if (receiverRegistered) {
        try {
          // Unregisters through the application context; if that throws, the exception is printed
          // and the flag is still cleared.
          UniversalReceiver.unregisterReceiver(DeviceStatCollector.this.context.getApplicationContext(),
              batteryReceiver);
        } catch (Exception e) {
          e.printStackTrace();
        }

        receiverRegistered = false;
      }
      // Missing extras default to 0; a missing status defaults to -1, which counts as not
      // charging.
      batteryTemperature = bundle.getInt(BatteryManager.EXTRA_TEMPERATURE, DEFAULT_VALUE);
      batteryLevel = bundle.getInt(BatteryManager.EXTRA_LEVEL, DEFAULT_VALUE);

      final int status = bundle.getInt(BatteryManager.EXTRA_STATUS, -1);
      // Only CHARGING or FULL count as charging; DISCHARGING, for example, gives false.
      charging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);

      // Inside the anonymous class, this is the receiver itself, so the callback receives the
      // receiver rather than the collector.
      ExecutorHooker.onExecute(executor, new DeviceStatCallback(this));
    }
  };

  public DeviceStatCollector(Context context, EvmeroSettings settings) {
    this.context = context;
    this.settings = settings;
  }

  public final ClientStat.DeviceStatEvent collect() {
    final DisplayMetrics displayMetrics = DisplayHookHelper.getDisplayMetricsHooked(context.getResources());

    ClientStat.DeviceStatEvent deviceStatEvent = new ClientStat.DeviceStatEvent();
    deviceStatEvent.osVersion = String.valueOf(Build.VERSION.SDK_INT);
    deviceStatEvent.model = Build.MODEL;
    deviceStatEvent.densityDpi = displayMetrics.densityDpi;

    // With real metrics, if there is no WindowManager the fresh DisplayMetrics stays unfilled, so
    // width and height are reported as 0.
    if (settings.useRealDisplayMetrics()) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      DisplayMetrics metrics = new DisplayMetrics();
      if (wm != null) {
        DisplayHookHelper.getRealMetricsHooked(wm.getDefaultDisplay(), metrics);
      }
      deviceStatEvent.screenWidth = metrics.widthPixels;
      deviceStatEvent.screenHeight = metrics.heightPixels;
    } else {
      deviceStatEvent.screenWidth = displayMetrics.widthPixels;
      deviceStatEvent.screenHeight = displayMetrics.heightPixels;
    }

    deviceStatEvent.battery = batteryLevel;
    deviceStatEvent.batteryTemperature = batteryTemperature;
    deviceStatEvent.charging = charging;

    deviceStatEvent.shumengId = "";
    deviceStatEvent.umengId = "";
    deviceStatEvent.androidId = DeviceInfoUtils.getAndroidId(context);

    long memoryAll = DeviceInfoUtils.getTotalMemory(context);
    long availMemory = DeviceInfoUtils.getAvailableMemory(context);
    // Shifting right by 20 divides by 2^20 and truncates; for example, 4294967296 becomes 4096.
    deviceStatEvent.memory = (int) (memoryAll >> 20);
    // Percentage in use: a total of 4000 with 1000 available gives 100 - 25 = 75. A zero total
    // gives 0 and avoids dividing by zero.
    double memoryUsage = memoryAll == 0 ? 0 : 100.0F - availMemory * 1.0F / memoryAll * 100.0F;
    deviceStatEvent.cpuCores = DeviceInfoUtils.getCpuCores();
    deviceStatEvent.memoryUsage = memoryUsage;
    deviceStatEvent.cpuUsage = DeviceInfoUtils.getCpuUsage();

    float volume = DeviceInfoUtils.getVolume(context);
    // The volume is multiplied by 100.
    deviceStatEvent.volume = volume * 100;

    int brightness = DeviceInfoUtils.getBrightness(context);
    // Brightness is scaled against 255 onto 0–100; for example, 255 gives 100 and 128 gives about
    // 50.2.
    deviceStatEvent.brightness = brightness * 100 / 255.0F;

    final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    deviceStatEvent.usingEarphone = audioManager != null && audioManager.isWiredHeadsetOn();

    long diskAll = DeviceInfoUtils.getTotalDiskSize();
    long diskAvail = DeviceInfoUtils.getFreeDiskSize();
    deviceStatEvent.diskAll = (int) (diskAll >> 20);
    deviceStatEvent.diskFree = (int) (diskAvail >> 20);

    // Adds up the parent of the files directory, the parent of the external cache directory when
    // it exists, and every custom cache directory. An exception in the first two is reported and
    // skips the rest of that try block, but an exception while sizing a custom directory
    // propagates out of collect.
    long diskUsed = 0;
    try {
      diskUsed += DeviceInfoUtils.getDirSize(context.getFilesDir().getParentFile());
      File externalCache = context.getExternalCacheDir();
      if (externalCache != null) {
        diskUsed += DeviceInfoUtils.getDirSize(externalCache.getParentFile());
      }
    } catch (Exception e) {
      Evmero.getInstance().getConfig().getErrorReporter().report(e);
    }
    final List<File> customCacheDirs = settings.getCustomCacheDirs();
    for (File cacheDir : customCacheDirs) {
      diskUsed += DeviceInfoUtils.getDirSize(cacheDir);
    }
    // Converted with the same 20-bit shift as memory and disk, then cast to int.
    deviceStatEvent.appDiskUsed = (int) (diskUsed >> 20);

    deviceStatEvent.imsi = TelephonyUtils.getImsi(context);
    deviceStatEvent.imei = TelephonyUtils.getImei(context);
    deviceStatEvent.imeis = TelephonyUtils.getImeis(context).toArray(new String[0]);
    // The supplier's result is cast to String, and null becomes an empty string.
    deviceStatEvent.oaid = StringUtils2.nullToEmpty((String) Evmero.getInstance().getConfig().getOaidSupplier().get());

    ClientStat.NotificationSettingPackage notificationSettingPackage = new ClientStat.NotificationSettingPackage();
    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
    boolean notificationEnabled = false;
    try {
      notificationEnabled = notificationManagerCompat.areNotificationsEnabled();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Enabled maps to 3; disabled, or an exception while checking, maps to 2.
    if (notificationEnabled) {
      notificationSettingPackage.notificationCenterSetting = 3;
    } else {
      notificationSettingPackage.notificationCenterSetting = 2;
    }
    deviceStatEvent.notificationSetting = notificationSettingPackage;

    // Always six entries, in this fixed order, each built from one permission check.
    deviceStatEvent.permissionAuthorizationStatus = new ClientStat.SwitchAuthorizationStatusPackage[]{
            buildPermissionStatus("camera", hasPermission(android.Manifest.permission.CAMERA)),
            buildPermissionStatus("contacts", hasPermission(android.Manifest.permission.READ_CONTACTS)),
            buildPermissionStatus("location", hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)),
            buildPermissionStatus("microphone", hasPermission(android.Manifest.permission.RECORD_AUDIO)),
            buildPermissionStatus("phone", hasPermission(android.Manifest.permission.READ_PHONE_STATE)),
            buildPermissionStatus("storage", hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
    };

    // The MAC is filled in only when the device info config allows it and ACCESS_WIFI_STATE is
    // granted; otherwise the field keeps its default.
    if (AppConfigHolder.INSTANCE.getDeviceInfoConfig().isMacAllowed()
        && hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)) {
      deviceStatEvent.mac = StringUtils2.nullToEmpty(DeviceInfoUtils.getMacAddress(context));
    }

    return deviceStatEvent;
  }

  public final boolean hasPermission(String permission) {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  public final ClientStat.SwitchAuthorizationStatusPackage buildPermissionStatus(String name, boolean state) {
    ClientStat.SwitchAuthorizationStatusPackage status = new ClientStat.SwitchAuthorizationStatusPackage();
    status.name = name;
    // Granted maps to 3 and not granted maps to 2.
    status.status = state ? 3 : 2;
    return status;
  }
}
