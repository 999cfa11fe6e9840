/*
 * Static logging helpers for custom events, exception and crash reports, stat packages and the
 * current session. Each LogManager call looks the manager up through ServiceLocator again rather
 * than caching it. reportCrashEvent is the involved path. It may parse the crash message to attach
 * a user action trace, may mirror types 1 and 4 to Evmero both as a stat exception event and as a
 * VALMEDEX_CRASH custom event, and finally passes the event to the LogManager's
 * reportCrashException.
 */
package app.log.report;

import app.startup2.LogOptFlag;
import com.google.gson.Gson;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.evmero.Evmero;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.utility.Log;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import config.BundleUtil;
import crash.ExceptionRecord;
import com.google.gson.JsonElement;
import kanasreport.ReportEventBuilder;
import service.ServiceLocator;
import logmodel.CrashMessage;
import com.google.common.base.Preconditions;
import sdkutil.EventIdUtils;
import json.JsonSerializer;

/**
 * Static entry points that forward to the LogManager from ServiceLocator, to Evmero, or to both.
 */
public class EventLogUtils {
  /**
   * Drawn once when the class loads, so every read in the process sees the same value in [0, 1).
   */
  public static final float randomFloat = new Random().nextFloat();
  
  /**
   * @Description: 上报日志
   */
  @Deprecated
  public static void logCustomEvent(String key, String value) {
    // A null key or value drops the event; the warning is written only when LogOptFlag.logOptFlag
    // is non-zero.
    if (key==null || value == null) {
      if (LogOptFlag.logOptFlag != 0){
        Log.warn("Logger", "logCustomEvent: key and value must not be null ");
      }
      return;
    }
    Evmero.getInstance().addCustomEvent(key, value);
  }
  
  public static void logEventWithParams(String key, String value, int importance, CommonParams params) {
    // Same null check and warning text as logCustomEvent; a non-null pair is added to Evmero as a
    // custom event.
    if (key==null || value == null) {
      if (LogOptFlag.logOptFlag != 0){
        Log.warn("Logger", "logCustomEvent: key and value must not be null ");
      }
      return;
    }
    Evmero.getInstance().addCustomEvent(key, value);
  }
  
  public static void logExceptionEvent(ClientEvent.ExceptionEvent value, boolean withUserTrace, CommonParams params) {
    ((LogManager) ServiceLocator.get(1261527171)).reportExceptionEvent(value, withUserTrace, params);
  }
  
  public static void reportIoOverview(String ioOverview, String version) {
    // Builds a fresh StatPackage holding only the I/O overview, with an empty process name, and
    // sends it through reportStatPackage to the LogManager.
    ClientStat.StatPackage clientStatPackage = new ClientStat.StatPackage();
    ClientStat.IoOverviewStatEvent ioOverviewStatEvent = new ClientStat.IoOverviewStatEvent();
    clientStatPackage.ioOverviewStatEvent = ioOverviewStatEvent;
    ioOverviewStatEvent.procName = "";
    ioOverviewStatEvent.version = version;
    ioOverviewStatEvent.ioOverview = ioOverview;
  
    reportStatPackage(clientStatPackage);
  }
  
  public static String randomUuid() {
      return UUID.randomUUID().toString();
  }
  
  public static ClientEvent.UrlPackage getUrlPackage() {
      // Returns null when the LogManager has no session; otherwise the session builds the package,
      // with true passed to toUrlPackage.
      LogSession session = getLogSession();
      return session == null ? null : session.toUrlPackage(true);
  }
  
  /**
   * @Description: 客户端异常日志上报
   */
  public static void reportException(ClientEvent.ExceptionEvent value) {
    ((LogManager) ServiceLocator.get(1261527171)).reportException(value);
  }
  
  /**
   * Only types 1 and 4 with user trace enabled get a trace attached and are mirrored to Evmero.
   * Every crash still reaches reportCrashException at the end.
   */
  public static void reportCrashEvent(ClientEvent.ExceptionEvent value){
    // First pass: tries to attach a user action trace to crash types 4 and 1, read through the
    // timestamp found in the JSON message.
    if (BundleUtil.userTraceEnabled) {
      int type = value.type;
      if (type == 4 || type == 1) {
        // Messages of 800 * 1024 = 819200 characters or more are not parsed and get no trace; the
        // limit counts chars, not bytes.
        if (value.message.length() < 800 * 1024) {
          Gson gson = JsonSerializer.GSON;
          // The message must be JSON that Gson can map onto CrashMessage; its timestamp field is
          // the anchor passed to getUserActionTrace, with at most 50 records.
          CrashMessage context = gson.fromJson(value.message, CrashMessage.class);
          List<Map<String, JsonElement>> list = ((LogManager) ServiceLocator.get(1261527171)).getUserActionTrace(context.timestamp, 50);
          // A null trace leaves userActionTrace as it was.
          if (list != null) {
            value.userActionTrace = gson.toJson(list);
          }
        }
      }
    }
    if (BundleUtil.userTraceEnabled) {
      int type = value.type;
      if (type == 1 || type == 4) {
        Evmero evmero = Evmero.getInstance();
        String message = value.message;
        // Both type 1 and type 4 are sent to Evmero as exception type 1. Nothing is sent this way
        // when Evmero has not started.
        if (evmero.isInitialized()) {
          // checkNotNull throws NullPointerException on a null message, which also ends the call
          // before reportCrashException is reached.
          Preconditions.checkNotNull(message);
          ExceptionRecord.Builder builder = ExceptionRecord.builder();
          builder.message(message);
          builder.type(1);
          ExceptionRecord record = builder.build();
          if (evmero.isInitialized()) {
            Preconditions.checkNotNull(record);
            com.kuaishou.protobuf.log.stat.nano.ClientStat.ExceptionEvent exceptionEvent = new com.kuaishou.protobuf.log.stat.nano.ClientStat.ExceptionEvent();
            exceptionEvent.message = record.getMessage();
            exceptionEvent.type = 1;
            // The stat event is built here, but the report event's common fields come from
            // Evmero's eventBuilder and the record's common params.
            ReportEventBuilder eventBuilder = evmero.eventBuilder;
            // Without an event builder the stat event is skipped. The VALMEDEX_CRASH custom event
            // below is still added.
            if (eventBuilder != null) {
              ClientLog.ReportEvent reportEvent = eventBuilder.build(record.getCommonParams());
              // The record's event id is converted by EventIdUtils before being set on the report
              // event.
              reportEvent.eventId = EventIdUtils.toEventId(record.getEventId());
              (reportEvent.statPackage = new com.kuaishou.protobuf.log.stat.nano.ClientStat.StatPackage()).exceptionEvent = exceptionEvent;
              evmero.sendEvent(reportEvent, 2);
            }
          }
        }
        // Added whenever the flag and type checks pass, even when Evmero reports it is not
        // initialized.
        Evmero.getInstance().addCustomEvent("VALMEDEX_CRASH", value.message);
      }
    }
    
    ((LogManager) ServiceLocator.get(1261527171)).reportCrashException(value);
  }
  
  public static void setPageIndex(int pageIndex) {
    // Does nothing when the LogManager has no session.
    LogSession session = getLogSession();
    if (session != null) {
      session.setPageIndex(pageIndex);
    }
  }
  
  /**
   * @Description: 上报stat package
   */
  public static void reportMainThreadBlock(ClientStat.MainThreadBlockEvent value) {
    // Wraps the block event in a new StatPackage with no other fields set here and sends it
    // through reportStatPackage.
    ClientStat.StatPackage clientStatPackage = new ClientStat.StatPackage();
    clientStatPackage.mainThreadBlockEvent = value;
    reportStatPackage(clientStatPackage);
  }
  
  /**
   * @Description: 上报stat
   */
  @Deprecated
  public static void reportStatPackage(ClientStat.StatPackage statPackage) {
    ((LogManager) ServiceLocator.get(1261527171)).logStatPackage(statPackage);
  }
  
  @Deprecated
  public static LogSession getLogSession() {
    // Returns whatever session the LogManager holds right now, which may be null; getUrlPackage
    // and setPageIndex check for that.
    return ((LogManager) ServiceLocator.get(1261527171)).getSession();
  }
  
  /**
   * @Description: 打印普通埋点
   */
  public static void logEvent(String originPage, String originPage2, int index) {
    // Forwards originPage as key, originPage2 as value and index as importance, with null params.
    logEventWithParams(originPage, originPage2, index, null);
  }
  /**
   * @Description: 打印普通埋点
   */
  public static void onEvent(String s, String label, Object... objects) {
    // Joins the objects' string forms with no separator, e.g. (1, "a", null) gives "1anull"; a
    // null array gives an empty string.
    StringBuilder sb = new StringBuilder();
    if(objects != null) {
      for (Object object : objects) {
        sb.append(object);
      }
    }
    ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(s, sb.toString());
    // The same key and joined string also go to Evmero, so the event is recorded by both sinks.
    Evmero.getInstance().addCustomEvent(s, sb.toString());
  }
}
