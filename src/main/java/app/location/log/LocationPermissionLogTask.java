/*
 * Reports one LOCALTION_PERMISSION event that describes location access at the moment run
 * executes. The event holds the app style given at construction, whether GPS is on, whether the
 * system permission is held, the derived authorization status, the last biz stored in a privacy
 * preference, and the biz codes the permission manager currently allows. The params are built as a
 * Gson JsonObject and sent through a new StatLogger.
 */
package app.location.log;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.location.LocationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;

import app.log.report.EventLogUtils;

import permission.PermissionManager;
import permissionmodel.PermissionConfig;
import permissionmodel.PermissionPolicy;

import stat.StatLogger;

import privacy.kit.PrivacyPrefs;

import app.context.AppContextHolder;

import util.CollectionUtils;

/**
 * Reports the current location permission state together with the biz codes
 * that are allowed to use location.
 */
public final class LocationPermissionLogTask implements Runnable {
  /**
   * Set once in the constructor and only read by run.
   */
  public final String appStyle;

  public LocationPermissionLogTask(String appStyle) {
    this.appStyle = appStyle;
  }

  @Override
  public final void run() {
    String appStyle = this.appStyle;
    StatLogger statLogger = StatLogger.create(0, "LOCALTION_PERMISSION");
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = "LOCALTION_PERMISSION";
    
    JsonObject params = new JsonObject();
    params.addProperty("app_style", appStyle);
    params.addProperty("gps", LocationUtils.isGpsEnabled()?"TRUE":"FALSE");
    // Read once and used for both system and systemAuthStatus, so the two fields cannot disagree
    // within one event.
    boolean hasSysPermission = LocationUtils.hasLocationPermission(AppContextHolder.get().getContext());
    params.addProperty("system", !hasSysPermission?"FALSE":"TRUE");
    params.addProperty(
        "systemAuthStatus",
        LocationEventLogger.getLocationAuthStatus(hasSysPermission));
    params.addProperty(
        "lastSystemAuthBiz",
        PrivacyPrefs.getString(
            "AUTHORIZE_LOCATION_SYSTEM_PERMISSION_BIZ", ""));
    
    // A missing config, a missing location policy, or an empty or null biz list each give an empty
    // list, so allowedBiz is always written and prints as [].
    PermissionConfig config = PermissionManager.getInstance().getConfig();
    List<String> allowedBizCodes;
    if (config == null) {
      allowedBizCodes = Collections.emptyList();
    } else {
      PermissionPolicy policy = config.getPolicy("location");
      if (policy == null) {
        allowedBizCodes = Collections.emptyList();
      } else {
        List<String> bizCodes = policy.getBizCodes();
        if (CollectionUtils.isEmpty(bizCodes)) {
          allowedBizCodes = Collections.emptyList();
        } else {
          // keep only the biz codes that currently hold the location permission
          List<String> allowed = new ArrayList<>();
          for (String bizCode : bizCodes) {
            // Each code is checked on its own, so the result can be narrower than the policy list:
            // codes [a, b, c] with only a and c allowed give [a, c].
            if (PermissionManager.getInstance().isAllowed("location", bizCode)) {
              allowed.add(bizCode);
            }
          }
          allowedBizCodes = allowed;
        }
      }
    }
    // Stored as the list's toString text, such as "[a, c]", not as a JSON array.
    params.addProperty("allowedBiz", allowedBizCodes.toString());
    
    elementPackage.params = params.toString();
    
    statLogger.setElementPackage(elementPackage);
    statLogger.report(null);
    float sampleRate = EventLogUtils.randomFloat;
  }
}
