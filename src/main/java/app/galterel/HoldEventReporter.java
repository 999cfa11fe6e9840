/*
 * On each accepted event, reports the controller's versions per biz as a log event. This happens
 * only when offline packages are enabled, there is hold data, and reporting is switched on. It
 * throttles by reading and updating the controller's lastHoldReportTime, so reports through the
 * same controller are at least a minute apart. The payload is a JSON array of biz and version
 * pairs.
 */
package app.galterel;

import app.log.report.EventLogUtils;

import app.startup2.LogOptFlag;

import util.CollectionUtils;

import com.kwai.framework.instant.update.InstantUpdateController;
import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import offline.OfflinePackageHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HoldEventReporter implements Consumer {

    public final InstantUpdateController controller;

    public HoldEventReporter(InstantUpdateController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj) {
        InstantUpdateController controller = this.controller;
        // Throws NullPointerException at once if the reporter was built with a null controller.
        Objects.requireNonNull(controller);
        if (OfflinePackageHandler.isEnabled(true)) {
            Map<String, Integer> holdVersions = controller.getHoldVersions();
            // With no hold data the call ends early; the log line appears only when log output is
            // on.
            if (CollectionUtils.isEmpty(holdVersions)) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.info("GalteRel", "ignore report hold event because no data");
                    return;
                }
                return;
            } else if (GalteRelSwitches.isReportEventEnabled()) {
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Reports at most once per minute.
                    if (currentTimeMillis - controller.lastHoldReportTime >= 60000) {
                        // The timestamp is set before the payload is built, so a failure below
                        // still blocks another report for a minute.
                        controller.lastHoldReportTime = currentTimeMillis;
                        JSONArray array = new JSONArray();
                        // The cast assumes getHoldVersions returned a HashMap; any other Map type
                        // throws here and is caught and logged below.
                        HashMap<String, Integer> hashMap = (HashMap<String, Integer>) holdVersions;
                        for (String str : hashMap.keySet()) {
                            // For example, {"feed": 3} becomes [{"biz":"feed","version":3}].
                            array.put(new JSONObject().put("biz", str).put("version", hashMap.get(str)));
                        }
                        String value = array.toString();
                        EventLogUtils.logEvent("INSTANT_UPDATE_HOLD_VERSION", value, 21);
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.info("GalteRel", "report hold event, value: " + value);
                        }
                    }
                } catch (Exception e) {
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.d("GalteRel", "report hold event failed, exception: " + e);
                    }
                }
            }
        }
    }
}
