/*
 * Collects per-session QoS values through the QosEventSetter calls and reports them as a
 * VideoQosStatEvent. logQos picks the detailed or the brief stats JSON. uploadStats copies the
 * current fields into a new event on the caller's thread, and QosUploadTask then adds board, SoC
 * and battery data on the async executor before reporting the package. The volatile fields let the
 * setters and the upload run on different threads.
 */
package app.player.log;

import util.StringUtils2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.performance.component.manager.receiver.UniversalReceiver;
import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import app.context.AppContextHolder;
import app.player2.PlayerLogger;
import battery.BatteryInfo;
import devicestate.SocInfo;

import org.jetbrains.annotations.NotNull;

public class PlayerQosLogger implements QosEventSetter {
  public volatile boolean lastRetryPlay;
  public volatile long duration;
  public volatile String sessionUuid;
  public volatile String resourceId;
  public volatile int mediaType;

  @Override
  public void setLastRetryPlay() {
    lastRetryPlay = true;
  }

  @Override
  public void setDuration(long duration) {
    this.duration = duration;
  }

  @Override
  public void setSessionUuid(String sessionUuid) {
    this.sessionUuid = sessionUuid;
  }

  @Override
  public void setMediaType(int mediaType) {
    this.mediaType = mediaType;
  }

  @Override
  public void setResourceId(@NotNull String resourceId) {
    this.resourceId = resourceId;
  }

  public static class QosUploadTask implements Runnable {
    public final ClientStat.VideoQosStatEvent event;

    public QosUploadTask(ClientStat.VideoQosStatEvent event) {
      this.event = event;
    }

    @Override
    public void run() {

      event.boardPlatform = SystemUtil.getBoardPlatform();
      // If the read throws or returns null, the cache stays null and the next task tries again.
      // Once a name is read, every later upload reuses it.
      if (sCachedSocName == null) {
        try {
          sCachedSocName = SocInfo.getSocName(AppContextHolder.get().getContext());
        } catch (Exception e) {
          // The soc name stays unset when it cannot be read.
        }
      }
      event.socName = StringUtils2.emptyIfNull(sCachedSocName);

      PlayerLogger.getInstance().info("PlayerLoggerImpl", "qos sessionUuid " + event.sessionUuid + " resourceId " + event.resourceId);
      Context context = AppContextHolder.get().getContext();
      // Refreshes the cached battery state from the sticky battery broadcast.
      synchronized (BatteryInfo.class) {
        // Locking on BatteryInfo.class stops concurrent upload tasks from interleaving writes to
        // its static fields. If no intent comes back or the registration throws, the previous
        // values stay and are the ones copied below.
        if ((BatteryInfo.context = context.getApplicationContext()) != null) {
          try {
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            Intent intent = UniversalReceiver.registerReceiver(BatteryInfo.context, null, filter);
            if (intent != null) {
              BatteryInfo.temperature = intent.getIntExtra("temperature", 0);
              BatteryInfo.level = intent.getIntExtra("level", 0);
              // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING. A missing status extra
              // defaults to -1 and reads as not charging, and a missing temperature or level reads
              // as 0.
              BatteryInfo.isCharging = intent.getIntExtra("status", -1) == 2;
            }
          } catch (Exception e) {
            PlayerLogger.getInstance().error("KwaiBatteryInfo", "catch registerReceiver exception, " + e.getLocalizedMessage());
          }
        }
      }
      event.batteryLevel = BatteryInfo.level;
      event.batteryTemperature = BatteryInfo.temperature;
      event.isCharging = BatteryInfo.isCharging;

      ClientStat.StatPackage pkg = new ClientStat.StatPackage();
      pkg.videoQosStatEvent = event;

      app.log.report.EventLogUtils.reportStatPackage(pkg);
    }
  }

  public void logQos(KwaiPlayerResultQos qos) {
    if (qos == null) {
      PlayerLogger.getInstance().info("PlayerLoggerImpl", "qos is null, do nothing");
      return;
    }

    // The switch defaults to true, so the detailed videoStatJson is sent unless
    // jsonDetailForQosStatEvent is turned off.
    if (SwitchConfigManager.getInstance().getBooleanValue("jsonDetailForQosStatEvent", true)) {
      uploadStats(qos.videoStatJson);
    } else {
      uploadStats(qos.briefVideoStatJson);
    }
  }

  public void uploadStats(String videoQosStatData) {
    // This is a sampling gate: with VideoQosStatEventSampling off, which is the default, nothing
    // is built or uploaded.
    if (!SwitchConfigManager.getInstance().getBooleanValue("VideoQosStatEventSampling", false)) {
      return;
    }

    PlayerLogger.getInstance().info("PlayerLoggerImpl", "upload " + this);
    // Fields are read here on the caller's thread, so setter calls made after this point do not
    // change this event.
    ClientStat.VideoQosStatEvent event = new ClientStat.VideoQosStatEvent();
    event.mediaType = mediaType;
    event.resourceId = StringUtils2.emptyIfNull(resourceId);
    event.sessionUuid = StringUtils2.emptyIfNull(sessionUuid);
    event.urlPackage = new ClientEvent.UrlPackage();
    event.duration = duration;
    event.isLastRetryPlay = lastRetryPlay;
    event.videoQosJson = videoQosStatData;
    com.kwai.async.Async.submit(new QosUploadTask(event));
  }


  /**
   * Shared by every PlayerQosLogger instance and every upload task, and written only by
   * QosUploadTask.run.
   */
  public static volatile String sCachedSocName = null;
}
