/*
 * Runs as a background task after a full switch response has been applied, to check whether keys
 * the server reported as unchanged still exist locally. It removes from the reported key set the
 * keys the last update just wrote, then every key the config manager still holds at LOW priority;
 * anything left over is treated as lost. If keys were lost, it clears the user cache and the
 * stored switches version and its expiry, logs the lost keys and sends them as an event.
 */
package app.kswitch;

import app.exception.JsonBuilder;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.log.report.EventLogUtils;

import switchstore.PreferenceStore;
import switchstore.SwitchUserCache;
import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class LostKeysReporter implements Runnable {

    public final String uid;
    public final Set<String> requestKeys;
    public final Set<String> unmodifiedKeys;
    public final SwitchResponseHandler handler;

    public LostKeysReporter(String uid, Set<String> requestKeys, Set<String> unmodifiedKeys, SwitchResponseHandler handler) {
        this.uid = uid;
        this.requestKeys = requestKeys;
        this.unmodifiedKeys = unmodifiedKeys;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Does nothing if the signed-in user changed after the task was queued, so one account's
        // results never clear another account's state.
        if (!Intrinsics.areEqual(this.uid, QCurrentUser.me().getId())) {
            return;
        }
        Set<String> allKeys = SwitchConfigManager.getInstance().getAllSavedKeys(ConfigPriority.LOW);
        List lostKeys = new ArrayList<String>();
        // The keys just written by the partial update are taken out first, so only keys expected
        // to be present already are checked against storage.
        requestKeys.removeAll(unmodifiedKeys);
        // 上次请求返回未修改的key，不属于当前KSwitchManager内存与 磁盘缓存，说明 iSwitch 本地可能丢失了数据
        requestKeys.removeAll(allKeys);
        // requestKeys is changed in place by these removals, so the caller must pass a set it no
        // longer needs.
        lostKeys.addAll(requestKeys);

        if (lostKeys.isEmpty()) {
            return;
        }
        SwitchUserCache.INSTANCE.clear();
        PreferenceStore store = PreferenceStore.INSTANCE;
        store.clearSwitchesVer();
        store.clearSwitchesVerExpire();
        KLogger.e("ISwitchStreamLog", "clear kswitch/config with mmkv lost!");

        String lostKeysJson = JsonSerializer.INSTANCE.toJson(lostKeys);
        KLogger.e("ISwitchStreamLog", "unmodified keys is not subset of saved keys,lost keys:" + lostKeysJson);

        JsonBuilder jsonBuilder = JsonBuilder.create();
        jsonBuilder.putString("lostKeys", lostKeysJson);
        // The count is sent next to the JSON list so reports can be grouped by size without
        // parsing the list.
        jsonBuilder.putNumber("lostKeysCount", lostKeys.size());
        EventLogUtils.logEvent("KSWITCH_LOCAL_MMKV_LOST", jsonBuilder.toString(), 21);
    }
}
