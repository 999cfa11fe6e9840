/*
 * Applies one switch-config server response for the user who made the request. run works in a
 * fixed order: it syncs the specific param types, checks and stores the key dictionary, records
 * the data interval and the version expiry, translates numeric switch ids in the payload to key
 * names using the received or the stored dictionary, applies debug overrides, sends the payload as
 * a partial LOW-priority update, and finally passes the collected set of kept keys to
 * retainConfigs. Any dictionary inconsistency goes through clearSwitchCache, reports a code and
 * abandons the rest of the run. For full requests a LostKeysReporter is then queued to check the
 * unchanged keys against local storage.
 */
package app.kswitch;

import task.BackgroundTask;
import util.CollectionUtils;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;
import com.tencent.mmkv.MMKV;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.startup2.LogOptFlag;
import app.context.AppContextHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import switchstore.DictionaryTypeToken;
import switchstore.PreferenceStore;
import switchstore.SwitchKeys;
import switchstore.SwitchUserCache;
import prefs.EditorCompat;
import json.JsonSerializer;
import debugswitch.SwitchOverrides;
import com.kwai.sdk.switchconfig.ConfigUpdateCallback;

public final class SwitchResponseHandler implements Runnable {

    /**
     * Uid the request was made for; run does nothing unless it still matches the current user.
     */
    @NotNull
    public final String requestUid;
    /**
     * Request type code: compared with ALL to decide whether full-request bookkeeping happens, and
     * used to pick the preference key for the saved switches version.
     */
    public final int switchType;

    @Nullable 
    public final SwitchConfigPojo response;

    public SwitchResponseHandler(@NotNull String requestUid, int switchType, @Nullable SwitchConfigPojo response) {
        this.requestUid = requestUid;
        this.switchType = switchType;
        this.response = response;
    }

    /**
     * Removes the dictionary, its version and its size in a single edit, then clears the switches
     * version, its expiry and the user cache, so that no stale dictionary or version is kept after
     * a failed apply.
     */
    public final void clearSwitchCache() {
        PreferenceStore store = PreferenceStore.INSTANCE;
        EditorCompat.apply(PreferenceStore.preferences.edit().remove("switch_switchKeysDictionary").remove("switch_switchKeysDictionaryVer")
                .remove("switch_switchKeysDictionarySize"));
        store.clearSwitchesVer();
        store.clearSwitchesVerExpire();
        SwitchUserCache.INSTANCE.clear();
        KLogger.e("ISwitchStreamLog", "clear kswitch/config with unmodified ex!");
    }

    @Override
    public void run() {
        // Drops the response if the user switched accounts while the request was in flight.
        if (!QCurrentUser.ME.getId().equals(this.requestUid)) {
            return;
        }
        // Start of all duration logs; nanosecond differences are divided by 1,000,000, so
        // 25,000,000 ns is logged as 25 ms.
        long requestStartTime = System.nanoTime();

        SwitchConfigPojo startTime = this.response;
        if (startTime == null) {
            KLogger.i("ISwitchStreamLog", "response:response == null");
            return;
        }
        SwitchSpecificDataManager specificDataManager = SwitchSpecificDataManager.INSTANCE;
        List list = startTime.specificParamTypeList;
        // Runs only when the feature is enabled and the response has a list; an empty list still
        // removes every saved type.
        if (specificDataManager.isEnabled() && list != null) {
            try {
                // Each saved type that the new list lacks is removed both from the in-memory map
                // and from its own preference entry.
                for (String removeType : specificDataManager.getSavedTypes()) {
                    if (!list.contains(removeType)) {
                        SwitchSpecificDataManager.INSTANCE.getSpecificDataMap().remove(removeType);
                        String removeKey = SwitchKeys.INSTANCE.specificDataKey(removeType);
                        EditorCompat.apply(PreferenceStore.preferences.edit().remove(removeKey));
                    }
                }
                // The type list is replaced as a whole and then saved, so it always mirrors the
                // latest response.
                specificDataManager.getTypeList().clear();
                specificDataManager.getTypeList().addAll(list);
                PreferenceStore.INSTANCE.saveList("switch_specificParamTypeList", list);
                if (LogOptFlag.logOptFlag != 0) {
                    JsonSerializer jsonSerializer = JsonSerializer.INSTANCE;
                    Log.i("SwitchChannelManager", "kswitch/config:存储specificParamTypeList=>" + jsonSerializer.toJson(list));
                }
            } catch (Exception ex) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.e("SwitchChannelManager", "getSpecificExtParam: ex!", ex);
                }
            }
        }

        // Starts as true so that a response without a dictionary passes this step and later falls
        // back to the stored dictionary.
        boolean saveDictSuccess = true;
        ImageFileLimit switchKeysDictionary = this.response.getSwitchKeysDict();
        if (switchKeysDictionary == null) {
            KLogger.i("ISwitchStreamLog", "response:kswitchKeys.dictionary==null，no need to save dictionaries");
        } else if (switchKeysDictionary.getDictionary() == null || switchKeysDictionary.getDictionary().isEmpty() || switchKeysDictionary.getDictionaryVersion() == null || switchKeysDictionary.getDictionaryVersion().length() == 0 || switchKeysDictionary.getDictionary().size() != switchKeysDictionary.getDictionarySize()) {
            StringBuilder sb = new StringBuilder();
            sb.append("response:");
            // sizeProblem holds the empty string for clauses that did not fail and is given the
            // size message only after the first two appends.
            String sizeProblem = "";
            sb.append((switchKeysDictionary.getDictionary() == null || switchKeysDictionary.getDictionary().isEmpty()) ? "dictionary is null or empty," : sizeProblem);
            sb.append((switchKeysDictionary.getDictionaryVersion() == null || switchKeysDictionary.getDictionaryVersion().length() == 0) ? ",dictionaryVer is null or empty" : sizeProblem);
            if (switchKeysDictionary.getDictionary() == null || switchKeysDictionary.getDictionary().size() != switchKeysDictionary.getDictionarySize()) {
                sizeProblem = ",dictionarySize Invalid";
            }
            sb.append(sizeProblem);
            String info = sb.toString();
            KLogger.e("ISwitchStreamLog", info);
            saveDictSuccess = false;
        } else {
            Map<String, String> savedDictMap = switchKeysDictionary.getDictionary();
            int dictSize = switchKeysDictionary.getDictionarySize();
            String dictVersion = switchKeysDictionary.getDictionaryVersion();
            try {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.i("ISwitchStreamLog", "response: saveSwitchKeysDictionary is mmkv=" + (PreferenceStore.preferences instanceof MMKV));
                }
                // Map, version and size are written in one edit, so the three stored values are
                // written together.
                EditorCompat.apply(PreferenceStore.preferences.edit().putString("switch_switchKeysDictionary", new JSONObject(savedDictMap).toString())
                        .putString("switch_switchKeysDictionaryVer", dictVersion)
                        .putInt("switch_switchKeysDictionarySize", dictSize));
                saveDictSuccess = true;
            } catch (Exception e) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.d("ISwitchStreamLog", "response:save dictMap exception, ex = " + e.getMessage());
                }
                saveDictSuccess = false;
            }
            if (saveDictSuccess) {
                KLogger.i("ISwitchStreamLog", "response:dictionary save success");
            } else {
                KLogger.e("ISwitchStreamLog", "response:dictionary save fail");
            }
        }
        // A rejected or unsaved dictionary clears everything, reports code 0 and stops before any
        // switch is applied.
        if (!saveDictSuccess) {
            clearSwitchCache();
            SwitchConfigRequester.INSTANCE.reportInvalidKeysDictionary(0);
            return;
        }
        long saveDictEndTime = System.nanoTime();
        KLogger.i("ISwitchStreamLog", "response:save dict consume times：" + ((saveDictEndTime - requestStartTime) / 1000000) + "ms");

        PreferenceStore store = PreferenceStore.INSTANCE;
        // Seconds are turned into milliseconds, for example 600 into 600000; a missing value keeps
        // the previous interval.
        Number fullDataIntervalSec = this.response.fullDataIntervalSec;
        if (fullDataIntervalSec != null) {
            PreferenceStore.Control.fullDataIntervalMillis = fullDataIntervalSec.longValue() * 1000L;
        }
        // Only full requests record the request time and update the version expiry.
        if (SwitchRequestUtils.isRequestTypeAll(switchType)) {
            SwitchUserCache.Holder.INSTANCE.getRequestTimeMap().put(requestUid, System.currentTimeMillis());
            Long switchesVerExpireSec = this.response.switchesVerExpireSec;
            if (switchesVerExpireSec != null && switchesVerExpireSec > 0L) {
                store.setSwitchesVerExpireSec(switchesVerExpireSec);
                long savedExpireTime = store.getSwitchesVerExpireTime();
                // Expiry is in epoch seconds: with the clock at 1,000,000 s and an expiry of 3600
                // s, the candidate is 1,003,600.
                long expireTime = System.currentTimeMillis() / 1000L + switchesVerExpireSec;
                // 只在没有过期时间或新的过期时间更早时更新
                if (savedExpireTime == 0L || expireTime < savedExpireTime) {
                    store.setSwitchesVerExpireTime(expireTime);
                }
            } else {
                // A missing or non-positive expiry resets both the stored expiry time and its
                // duration to 0.
                store.setSwitchesVerExpireTime(0L);
                store.setSwitchesVerExpireSec(0L);
            }
        }

        SwitchConfigPojo response2 = this.response;
        // The response counts as unchanged only when both unmodified lists are empty or absent and
        // the payload is absent or JSON null.
        boolean noUnmodifyUpdate = (response2.getUnmodifiedIds() == null || response2.getUnmodifiedIds().isEmpty()) && (response2.getUnmodifiedKeys() == null || response2.getUnmodifiedKeys().isEmpty());
        if (noUnmodifyUpdate && (response2.getSwitches() == null || response2.getSwitches().isJsonNull())) {
            KLogger.i("ISwitchStreamLog", "response:config no changes");
            return;
        }
        ImageFileLimit dictionary = this.response.getSwitchKeysDict();
        // Prefers the dictionary in the response and otherwise parses the stored JSON copy; a
        // parse failure leaves dictMap null.
        Map dictMap = dictionary == null ? null : dictionary.getDictionary();
        if (dictMap == null) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.i("ISwitchStreamLog", "response: getSwitchKeysDictionary is mmkv=" + (PreferenceStore.preferences instanceof MMKV));
            }
            SharedPreferences preferences = PreferenceStore.preferences;
            String dictString = preferences.getString("switch_switchKeysDictionary", null);
            if (dictString == null || dictString.length() == 0) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.d("ISwitchStreamLog", "response:local dictString is null or empty");
                }
            } else {
                try {
                    Type type = new DictionaryTypeToken().getType();
                    dictMap = (Map) JsonSerializer.INSTANCE.fromJson(dictString, type);
                } catch (Exception e) {
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.d("ISwitchStreamLog", "response:local dictString fromJson exception, ex=" + e.getMessage());
                    }
                }
            }
        }

        // With no usable dictionary from either source, nothing can be translated, so the cache is
        // cleared and code 1 is reported.
        if (dictMap == null || dictMap.isEmpty()) {
            clearSwitchCache();
            SwitchConfigRequester.INSTANCE.reportInvalidKeysDictionary(1);
            KLogger.e("ISwitchStreamLog", "response:local dictionary is null or empty");
            return;
        }
        HashSet<String> unmodifiedKeys = this.response.getUnmodifiedKeys();
        // A non-empty unmodifiedKeys set from the response is used as it is, so the keys added
        // below go into the response's own set.
        HashSet unmodifiedKeysSet = (unmodifiedKeys == null || unmodifiedKeys.isEmpty()) ? new HashSet() : this.response.getUnmodifiedKeys();
        // Keeps the keys written by this update; LostKeysReporter later removes them from the set
        // it checks.
        LinkedHashSet unmodifiedKeySetLocal = new LinkedHashSet();

        long transformStartTime = System.nanoTime();

        // Only a JsonObject payload updates configs. Otherwise the run goes straight to retention.
        if (this.response.getSwitches() instanceof JsonObject) {
            JsonObject curentResp = (JsonObject) this.response.getSwitches();
            // Translation and overrides work on a deep copy, so the response's own payload stays
            // unchanged.
            JsonObject dictionaryReponse = curentResp.deepCopy();

            long transformEndTime = System.nanoTime();
            if (dictMap == null || dictMap.isEmpty()) {
                boolean dictEmpty = true;
                // 没有字典时，下发的key不能是数字id
                for (String idStr : dictionaryReponse.keySet()) {
                    try {
                        Integer.parseInt(idStr);
                        dictEmpty = false;
                        break;
                    } catch (Exception e) {
                        KLogger.e("ISwitchStreamLog", "response:dictionary Invalid " + idStr + " transform fail");
                        continue;
                    }
                }
                if (!dictEmpty) {
                    clearSwitchCache();
                    SwitchConfigRequester.INSTANCE.reportInvalidKeysDictionary(1);
                    return;
                }
            } else {
                // For each non-empty entry name: a dictionary hit needs a non-empty key name or
                // the run aborts; a miss aborts if the name parses as an int and is otherwise kept
                // as a plain key. With dictionary {"12":"feed_v2"} and payload {"12":a,
                // "dark_mode":b}, the payload becomes {"dark_mode":b, "feed_v2":a}, and both keys
                // join the kept set.
                HashMap jsonResp = new HashMap();
                ArrayList respKeys = new ArrayList();
                for (String idStr : dictionaryReponse.keySet()) {
                    if (idStr.length() == 0) {
                        continue;
                    }

                    if (dictMap.containsKey(idStr)) {
                        String key = (String) dictMap.get(idStr);
                        if (key == null || key.length() == 0) {
                            KLogger.e("ISwitchStreamLog", "response:dictionary Invalid " + idStr + " transform fail");
                            clearSwitchCache();
                            SwitchConfigRequester.INSTANCE.reportInvalidKeysDictionary(1);
                            return;
                        }

                        respKeys.add(idStr);
                        jsonResp.put(key, dictionaryReponse.get(idStr));
                        unmodifiedKeysSet.add(key);
                    } else {
                        boolean isNumber = false;
                        try {
                            // parseInt accepts signed values such as "-5" but throws on values
                            // above the int range, so such a name is treated as a plain key.
                            Integer.parseInt(idStr);
                            isNumber = true;
                        } catch (Exception e2) {
                            // 不是数字id，按原key处理
                        }
                        if (!isNumber) {
                            unmodifiedKeysSet.add(idStr);
                            continue;
                        }
                        KLogger.e("ISwitchStreamLog", "response:dictionary Invalid " + idStr + " transform fail");
                        clearSwitchCache();
                        SwitchConfigRequester.INSTANCE.reportInvalidKeysDictionary(1);
                        return;
                    }
                }
                // Id entries are removed and translated entries added only after the loop, so the
                // JsonObject is not changed while its key set is being iterated.
                for (Object obj : respKeys) {
                    String key2 = (String) obj;
                    dictionaryReponse.remove(key2);
                }
                for (Object entryObj : jsonResp.entrySet()) {
                    Map.Entry entry1 = (Map.Entry) entryObj;
                    dictionaryReponse.add((String) entry1.getKey(), (JsonElement) entry1.getValue());
                }
                if (LogOptFlag.logOptFlag != 0) {
                    long transformDuration = (System.nanoTime() - transformEndTime) / 1000000;
                    KLogger.d("ISwitchStreamLog", "response:transformSwitchIdToKey consume times：" + transformDuration + "ms");
                }
            }
            // Recorded before overrides run, so keys added only by a debug override are not in
            // this set.
            Set keySet = dictionaryReponse.keySet();
            unmodifiedKeySetLocal.addAll(keySet);

            // Debug builds only: each override sets the value of its key. A missing key gets a new
            // entry with policy 0 and is added to the kept set; an existing entry has its value
            // replaced and policy 1 changed to 0.
            if (AppContextHolder.isDebugMode()) {

                if (LogOptFlag.logOptFlag != 0) {
                    dictionaryReponse.size();
                }
                try {
                    Map<String, Object> switchesMap = SwitchOverrides.getOverrides();
                    if (!CollectionUtils.isEmpty(switchesMap)) {
                        for (Map.Entry<String, Object> entry1 : switchesMap.entrySet()) {
                            String switchKey = entry1.getKey();
                            Object overrideValue = entry1.getValue();

                            // An entry that is not a JSON object makes this cast throw, and the
                            // catch below then skips all remaining overrides while the payload is
                            // still applied.
                            JsonObject respChild = (JsonObject) dictionaryReponse.get(switchKey);
                            if (respChild == null) {
                                JsonObject resp = new JsonObject();
                                JsonSerializer jsonSerializer3 = JsonSerializer.INSTANCE;
                                JsonElement bundleFilters = jsonSerializer3.fromJson(overrideValue.toString(), JsonElement.class);
                                resp.add("value", bundleFilters);

                                Integer integer;
                                try {
                                    integer = 0;
                                } catch (Exception e3) {
                                    break;
                                }
                                resp.addProperty("policy", integer);
                                dictionaryReponse.add(switchKey, resp);
                                if (unmodifiedKeysSet != null) {
                                    unmodifiedKeysSet.add(switchKey);
                                }
                                if (LogOptFlag.logOptFlag != 0) {
                                    resp.toString();
                                }
                            } else {

                                JsonSerializer jsonSerializer3 = JsonSerializer.INSTANCE;
                                JsonElement bundleFilters = jsonSerializer3.fromJson(overrideValue.toString(), JsonElement.class);
                                respChild.add("value", bundleFilters);
                                if (respChild.has("policy") && 1 == respChild.get("policy").getAsInt()) {
                                    respChild.addProperty("policy", 0);
                                }
                                if (LogOptFlag.logOptFlag != 0) {
                                    respChild.toString();
                                }
                            }
                        }
                    }
                } catch (Exception e3) {
                    // 本地覆盖配置失败不影响下发的配置
                }
            }

            final long diskSaveStart = System.nanoTime();
            KLogger.i("ISwitchStreamLog", "partialUpdateBegin");
            // On success the callback stores the response's switches version under this request
            // type's key; on failure it clears the version and its expiry.
            SwitchConfigManager.getInstance().updateConfig(dictionaryReponse, ConfigPriority.LOW, UpdateConfigMode.PARTIALLY, new ConfigUpdateCallback() {
                @Override 
                public final void onResult(boolean success) {
                    if (success) {
                        String switchesVer = SwitchResponseHandler.this.response.switchesVer;
                        int type = SwitchResponseHandler.this.switchType;
                        EditorCompat.apply(PreferenceStore.preferences.edit().putString(SwitchKeys.INSTANCE.switchesVerKey(type), switchesVer));
                        if (LogOptFlag.logOptFlag != 0) {
                            Log.i("ISwitchStreamLog", "saveSwitchesVer:type=" + type + "，switchesVer=" + switchesVer);
                        }
                    } else {
                        PreferenceStore failStore = PreferenceStore.INSTANCE;
                        failStore.clearSwitchesVer();
                        failStore.clearSwitchesVerExpire();
                    }
                    KLogger.i("ISwitchStreamLog", "kswitchDiskSaveDuration:" + ((System.nanoTime() - diskSaveStart) / 1000000) + "ms");
                }
            });
            // Reused as the start time for the retention timing logged below.
            transformStartTime = System.nanoTime();
            KLogger.i("ISwitchStreamLog", "response:update config success，size=" + dictionaryReponse.size() + "，consume times：" + ((transformStartTime - saveDictEndTime) / 1000000) + "ms");
        }

        // Unchanged ids must be translated to key names with the dictionary; a single id without a
        // non-empty key name aborts the run with code 1.
        Set unmodifiedIdSet = this.response.getUnmodifiedIds();
        boolean deleteSuccess = (unmodifiedIdSet == null || unmodifiedIdSet.isEmpty()) ? true : false;
        if (!deleteSuccess) {
            Set unmodifiedIdSetTemp = this.response.getUnmodifiedIds();
            boolean dictValid = (dictMap == null || dictMap.isEmpty()) ? false : true;
            if (!dictValid) {
                deleteSuccess = unmodifiedIdSetTemp.isEmpty();
            } else {
                deleteSuccess = true;
                for (Object id : unmodifiedIdSetTemp) {
                    // Ids are looked up by their decimal string, so id 7 is looked up as "7".
                    String localKey = (String) dictMap.get(String.valueOf(((Number) id).intValue()));
                    if (localKey == null || localKey.length() == 0) {
                        KLogger.e("ISwitchStreamLog", "response:dictionary Invalid " + localKey + " transform fail");
                        deleteSuccess = false;
                        break;
                    }
                    unmodifiedKeysSet.add(localKey);
                }
            }

            if (!deleteSuccess) {
                clearSwitchCache();
                SwitchConfigRequester.INSTANCE.reportInvalidKeysDictionary(1);
                return;
            }
        }
        // The kept set now holds the response's unchanged keys, the translated payload keys, the
        // override keys and the translated unchanged ids.
        SwitchConfigManager.getInstance().retainConfigs(unmodifiedKeysSet, ConfigPriority.LOW);
        KLogger.i("ISwitchStreamLog", "response:delete config，config times：" + ((System.nanoTime() - transformStartTime) / 1000000) + "ms");
        KLogger.i("ISwitchStreamLog", "response:config count：" + unmodifiedKeysSet.size() + ",consume total times：" + ((System.nanoTime() - requestStartTime) / 1000000) + "ms");

        // A copy is passed because LostKeysReporter removes elements from the set it receives.
        Set snapshotKeys = CollectionsKt.toMutableSet(unmodifiedKeysSet);
        String requestUid = this.requestUid;
        // The lost-key check runs only for full requests, on a background task.
        if (SwitchRequestUtils.isRequestTypeAll(switchType)) {
            BackgroundTask.execute(new LostKeysReporter(requestUid, snapshotKeys, unmodifiedKeySetLocal, this));
        }
    }
}
