/*
 * Builds and sends the switch config request. requestSwitchConfig maps the timing to a scene and
 * picks a full or partial type. It expires stored versions when due, reads the switches and key
 * dictionary versions from preferences, and merges local scene parameters into JSON. The call is
 * observed on the shared scheduler, mapped, limited to 15 seconds, and ends in
 * ConfigResultConsumer or ConfigErrorConsumer.
 */
package app.kswitch;

import android.content.SharedPreferences;

import app.context.AppContextHolder;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.async.ExecutorFactory;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.switchs.etagopt.SwitchRequestScene;
import com.kwai.framework.switchs.etagopt.SwitchRequestType;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.Log;

import app.log.report.EventLogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import json.JsonSerializer;

import app.startup2.LogOptFlag;

import io.reactivex.Scheduler;

import network.ResponseMapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.ServiceLocator;

import app.switchconfig.SwitchConfigApi;

import switchstore.PreferenceStore;
import switchstore.SwitchKeys;
import switchstore.SwitchUserCache;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfigRequester {

    @NotNull
    public static final SwitchConfigRequester INSTANCE = new SwitchConfigRequester();

    /**
     * Response mapping and both consumers run on this scheduler, because observeOn comes before
     * map and subscribe; it is built once, when the class loads.
     */
    @NotNull
    public static final Scheduler scheduler;

    static {
        Scheduler from = io.reactivex.schedulers.Schedulers.from(ExecutorFactory.newExecutor("switch-config-scheduler", 1));
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        scheduler = from;
    }

    /**
     * Logs an invalid-dictionary event with the code as a string; requestSwitchConfig passes 2
     * when a dictionary version exists but no dictionary is stored.
     */
    public final void reportInvalidKeysDictionary(int code) {
        EventLogUtils.logEvent("KSWITCH_INVALID_KEYS_DICTIONARY", String.valueOf(code), 21);
    }

    public final void requestSwitchConfig(@Nullable RequestTiming requestTiming) {
        // A null timing sends nothing.
        if (requestTiming == null) {
            return;
        }
        // Timings not listed below keep the DEFAULT scene; login and logout share one scene.
        SwitchRequestScene switchRequestScene = SwitchRequestScene.DEFAULT;
        switch (requestTiming) {
            case COLD_START:
                switchRequestScene = SwitchRequestScene.COLD_START;
                break;
            case ON_FOREGROUND:
                switchRequestScene = SwitchRequestScene.HOT_START;
                break;
            case LOGIN:
            case LOGOUT:
                switchRequestScene = SwitchRequestScene.LOGIN_OUT;
                break;
        }
        SwitchRequestType switchRequestType;
        if (RequestTiming.ON_FOREGROUND == requestTiming) {
            // a foreground request is a full one only when the last request of this user is old enough
            long currentTimeMillis = System.currentTimeMillis();
            Long lastRequestTime = SwitchUserCache.Holder.INSTANCE.getRequestTimeMap().get(QCurrentUser.ME.getId());
            // No recorded time counts as 0, so the elapsed time is huge and the request is full.
            // Example: an interval of 600000 ms and a last request 100000 ms ago gives PART.
            long elapsed = currentTimeMillis - (lastRequestTime != null ? lastRequestTime.longValue() : 0L);
            switchRequestType = elapsed > PreferenceStore.Control.fullDataIntervalMillis ? SwitchRequestType.ALL : SwitchRequestType.PART;
        } else {
            switchRequestType = SwitchRequestType.ALL;
        }
        int value = switchRequestType.getValue();
        boolean dictionaryVerEmpty = true;
        boolean expired = false;
        // Expiry is checked only for full requests, and only when both the valid duration and the
        // expire time are non-zero.
        if (SwitchRequestType.PART.getValue() != value) {
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            long validDuration = preferenceStore.getSwitchesVerExpireSec();
            long expireTime = preferenceStore.getSwitchesVerExpireTime();
            if (validDuration != 0L && expireTime != 0L) {
                long nowSeconds = System.currentTimeMillis() / 1000L;
                // Both sides are in seconds: nowSeconds 1500 against expireTime 1000 marks the
                // version expired.
                if (nowSeconds > expireTime) {
                    KLogger.info("ISwitchStreamLog",
                            "kswitchVer\u5df2\u8fc7\u671f\uff0c\u79fb\u9664kswitchesVer\uff0c\u5f53\u524d\u65f6\u95f4\uff1a"
                            + nowSeconds + "\uff0c\u6709\u6548\u671f\uff1a" + expireTime);
                    expired = true;
                }
            }
        }
        if (expired) {
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            // Restarts the window from now, e.g. now 1500 with a duration of 3600 gives 5100, and
            // saves it; the clear runs before the reads below, so they see its result.
            preferenceStore.setSwitchesVerExpireTime((System.currentTimeMillis() / 1000) + preferenceStore.getSwitchesVerExpireSec());
            preferenceStore.save();
            preferenceStore.clearSwitchesVer();
        }
        SharedPreferences preferences = PreferenceStore.preferences;
        // The switches version is stored per request type, so full and partial requests read
        // different keys.
        String switchesVer = preferences.getString(SwitchKeys.INSTANCE.switchesVerKey(value), null);
        String switchesDictionaryVer = preferences.getString("switch_switchKeysDictionaryVer", null);
        if (!(switchesDictionaryVer == null || switchesDictionaryVer.length() == 0)) {
            dictionaryVerEmpty = false;
        }
        if (!dictionaryVerEmpty) {
            // A dictionary version is sent only while the stored dictionary size is positive;
            // otherwise the mismatch is logged, reported with code 2, and the version sent as
            // null.
            if (preferences.getInt("switch_switchKeysDictionarySize", 0) <= 0) {
                KLogger.error("ISwitchStreamLog", "request:dictVersion != null, but local dictionary is null or empty");
                reportInvalidKeysDictionary(2);
                switchesDictionaryVer = null;
            }
        } else {
            switchesDictionaryVer = null;
        }
        // This id goes to the result consumer, so the response is dispatched for the user who sent
        // the request even if the current user changes meanwhile.
        String userId = QCurrentUser.ME.getId();
        KLogger.info("ISwitchStreamLog", "request:type=" + value + "\uff0cswitchesVer=" + switchesVer + ",switchDictVer=" + switchesDictionaryVer + ",uid=" + userId);
        SwitchSpecificDataManager switchChannelManager = SwitchSpecificDataManager.INSTANCE;
        String specificExtParam;
        try {
            if (switchChannelManager.isEnabled()) {
                // merge the device and user scene parameters of all local entries
                HashMap<String, Object> map = new HashMap<>();
                // Device scene values go in before user scene values, so within one entry a user
                // key overwrites the same device key, and across entries the later one in
                // iteration order wins.
                for (Map.Entry<String, SwitchSpecificDataLocal> entry : switchChannelManager.getLocalSpecificData().entrySet()) {
                    Map<String, Object> didScene = entry.getValue().didScene;
                    if (didScene != null) {
                        map.putAll(didScene);
                    }
                    Map<String, Object> uidScene = entry.getValue().uidScene;
                    if (uidScene != null) {
                        map.putAll(uidScene);
                    }
                }
                if (!map.isEmpty()) {
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.debug("SwitchChannelManager",
                                "kswitch/config:specificExtParam\u8bf7\u6c42\u53c2\u6570=>" + JsonSerializer.INSTANCE.toJson(map));
                    }
                    specificExtParam = JsonSerializer.INSTANCE.toJson(map);
                } else {
                    specificExtParam = null;
                }
            } else {
                specificExtParam = null;
            }
        } catch (Exception e) {
            // Any failure while building the parameter drops it to null, and the request is still
            // sent.
            if (LogOptFlag.logOptFlag != 0) {
                Log.e("SwitchChannelManager", "getSpecificExtParam: ex!", e);
            }
            specificExtParam = null;
        }
        ((SwitchConfigApi) ServiceLocator.getService(-620506905)).requestConfig(switchRequestScene.getValue(), value, switchesVer, switchesDictionaryVer, AppContextHolder.sessionId, specificExtParam, requestTiming).observeOn(scheduler).map(new ResponseMapper<>()).timeout(15L, TimeUnit.SECONDS).subscribe(new ConfigResultConsumer(userId, value), ConfigErrorConsumer.INSTANCE);
    }
}
