/*
 * Builds and sends location telemetry: permission popup shows and clicks, the start of a location
 * request, and location results. Popup and update events are filled into a
 * ClientEvent.ElementPackage whose params hold a JSON string, then sent through a StatLogger
 * created for that call. The start event goes through EventLogUtils.logCustomEvent instead, and is
 * skipped when TraceSampler reports offline. getLocationAuthStatus is also used by
 * LocationPermissionLogTask, which submitPermissionTask hands to AsyncExecutor. The short popup
 * methods forward to their detailed versions with a group type of -1.
 */
package app.location.log;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.async.AsyncExecutor;
import com.kwai.framework.location.LocationUtils;

import auth.LocationAuthState;

import app.log.report.EventLogUtils;

import stat.StatLogger;

import sample.config.TraceSampler;

import app.context.AppContextHolder;

/**
 * Has only static methods and no fields, so each call builds its own event and no state is carried
 * between calls.
 */
public class LocationEventLogger {

  /** 4 when the system permission is granted, otherwise 2 or 0 depending on the stored auth state. */
  public static int getLocationAuthStatus(boolean authorized) {
    if (authorized) {
      return 4;
    }
    // Worked example: without system permission and with the stored request flag set, the result
    // is 2; with neither, it is 0. Popup clicks, start events and the permission task all report
    // this same number.
    return LocationAuthState.isRequested()? 2 : 0;
  }

  public static void submitPermissionTask(String appStyle) {
    // The task reads permission and GPS state when the executor runs it, so the values can differ
    // from the state at the moment of this call.
    AsyncExecutor.submit(new LocationPermissionLogTask(appStyle));
  }
  public static void logPopupShow(String bizCode, String popupType, String popSessionId,
                                  String statKey, String scene) {
    // -1 fills group_type when the caller has no group, so popup shows always carry that key.
    logPopupShowDetailed(bizCode, popupType, popSessionId, statKey, scene, -1);
  }

  public static void logPopupShowDetailed(String bizCode, String popupType, String popSessionId,
                                  String statKey, String scene, int groupType) {
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    // Clicks use the same action name; only clicks carry button_type, authorization status and
    // gps.
    elementPackage.action2 = "LOCALTION_PERMISSION_POPUP";

    JsonBuilder jb = JsonBuilder.create();
    jb.putString("biz_code", bizCode);
    jb.putString("pop_session_id", popSessionId);
    jb.putString("popup_type", popupType);
    jb.putNumber("group_type", groupType);
    jb.putString("statKey", statKey);
    jb.putString("scene", scene);

    elementPackage.params = jb.build();
    // A new StatLogger is made for each event, and the element package is set on it before report
    // is called.
    StatLogger statLogger = StatLogger.create(0, "LOCALTION_PERMISSION_POPUP");
    statLogger.setElementPackage(elementPackage);
    statLogger.report(null);

    float sampleRate = EventLogUtils.randomFloat;
  }

  public static void logLocationStart(String bizCode, String scene, String statKey,
                                      boolean hasSysPermission, int errCode, boolean gpsOpen) {
    if (TraceSampler.isOffline()) {
      // Returns before any JSON is built, so an offline sampler drops the start event completely.
      return;
    }
    JsonBuilder jb = JsonBuilder.create();
    jb.putString("biz_code", bizCode);
    jb.putString("statKey", statKey);
    jb.putString("scene", scene);
    // Derived from the flag the caller passes, not queried here: true gives 4, and false gives 2
    // or 0 depending on the stored request flag.
    jb.putNumber("location_authorization_status",
        getLocationAuthStatus(hasSysPermission));
    jb.putNumber("errorCode", errCode);
    jb.putBoolean("gps", gpsOpen);
    // Unlike the popup and update events, this event is sent through logCustomEvent, with the JSON
    // string and 15 passed as given.
    EventLogUtils.logCustomEvent("LOCATION_START_EVENT", jb.build(), 15);
  }

  public static void logPopupClick(String bizCode, String button, String popupType,
                                   String popSessionId, String statKey, String scene,
                                   boolean hasSysPermission, boolean gpsOpen) {
    // -1 marks a click that has no group, the same value logPopupShow uses.
    logPopupClickDetailed(bizCode, button, popupType, popSessionId, statKey, scene,
        hasSysPermission, gpsOpen, -1);
  }

  public static void logPopupClickDetailed(String bizCode, String button,
                                           String popupType, String popSessionId,
                                           String statKey, String scene,
                                           boolean hasSysPermission, boolean gpsOpen,
                                           int groupType) {
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = "LOCALTION_PERMISSION_POPUP";

    JsonBuilder jb2 = JsonBuilder.create();
    jb2.putString("biz_code", bizCode);
    jb2.putString("button_type", button);
    jb2.putString("pop_session_id", popSessionId);
    jb2.putString("popup_type", popupType);
    jb2.putNumber("group_type", groupType);
    jb2.putString("statKey", statKey);
    jb2.putString("scene", scene);
    // The caller's flag decides the status here, so the value reflects the permission as the
    // caller saw it and is not read from the device again.
    jb2.putNumber("location_authorization_status",
        getLocationAuthStatus(hasSysPermission));
    jb2.putBoolean("gps", gpsOpen);

    elementPackage.params = jb2.build();
    StatLogger statLogger = StatLogger.create(0, "LOCALTION_PERMISSION_POPUP");
    statLogger.setElementPackage(elementPackage);
    statLogger.report(null);

    float sampleRate = EventLogUtils.randomFloat;
  }

  public static void logLocationUpdate(int errorCode, Long locationStartTime,
                                       Long onLocationCost, double latitude, double longitude,
                                       String gcjStatus, String wgsStatus,
                                       float accuracy, String bizCode, String statKey,
                                       String scene, String locationSdkType, String addressName,
                                       String addrCode, String pointOfInterest, String indoor,
                                       boolean isVisitorLocationUpload) {
    // In the ternary below, ?: binds more loosely than ||, so a system SDK type or a visitor
    // upload keeps onLocationCost and anything else gives 0. For example, a non-system type with
    // no visitor upload logs gps_duration "0", and a null SDK type counts as non-system.
    StatLogger statLogger = StatLogger.create(0, "LOCALTION_UPDATE");

    // the gps duration is only reported for the system sdk or when no reverse geocoding is done
    Long gpsDuration = "system".equals(locationSdkType) || isVisitorLocationUpload ?
        onLocationCost : Long.valueOf(0L);
    
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = "LOCALTION_UPDATE";

    JsonBuilder jb = JsonBuilder.create();
    // Every value except accuracy is written as a string; String.valueOf on a null Long start time
    // or cost writes the text "null".
    jb.putString("err_code", String.valueOf(errorCode));
    jb.putString("latitude", String.valueOf(latitude));
    jb.putString("longitude", String.valueOf(longitude));
    // no_re_geo_code is the visitor-upload flag written as "true" or "false".
    jb.putString("no_re_geo_code", String.valueOf(isVisitorLocationUpload));
    jb.putString("location_duration", String.valueOf(onLocationCost));
    jb.putString("gps_duration", String.valueOf(gpsDuration));
    jb.putString("location_start_time", String.valueOf(locationStartTime));
    jb.putString("location_status", gcjStatus);
    jb.putString("location_reverse_status", wgsStatus);
    // gps and system are read from the device at logging time, not taken from the caller, so they
    // can differ from the state when the location request began.
    jb.putString("gps", LocationUtils.isGpsEnabled()?"TRUE":"FALSE");
    jb.putNumber("location_horizontal_accuracy", accuracy);
    jb.putString("system", !LocationUtils.hasLocationPermission(
        AppContextHolder.get().getContext())?"FALSE":"TRUE");
    jb.putString("sdk_type", locationSdkType);
    // addressName is stored under street_no, and pointOfInterest under town.
    jb.putString("street_no", addressName);
    jb.putString("ad_code", addrCode);
    jb.putString("town", pointOfInterest);
    jb.putString("indoor", indoor);
    jb.putString("biz_code", bizCode);
    jb.putString("statKey", statKey);
    jb.putString("scene", scene);
    
    elementPackage.params = jb.toString();
    
    statLogger.setElementPackage(elementPackage);
    statLogger.report(null);
    float sampleRate = EventLogUtils.randomFloat;
  }
}
