/*
 * Loads a stored set of keyed config entries, each a content string with a hash, plus one global
 * hash, and notifies per-key listeners about them. The constructor loads and publishes a snapshot,
 * then queues a full onChanged pass. GlobalHashReloadTask later swaps in a new load and queues
 * DiffNotifyTask. The scheduler has a single thread, so the notification tasks given to it run one
 * at a time.
 */
package app.ralrovan;

import android.text.TextUtils;
import android.util.Pair;

import app.storage.prefs.SharedPrefsManager;
import app.thread2.NamedThreadFactory;

import com.kwai.chat.kwailink.log.LinkLog;
import com.kwai.chat.kwailink.utils.PropertyUtils;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 配置初始化 */
public class RalroVanManager {

    public volatile static RalroVanManager instance;

    // 持有configListener监听者
    public final Map<String, Set<ConfigListener>> listeners = new ConcurrentHashMap<>();

    /**
     * Zero after a load that found no stored data or an app-version mismatch.
     */
    public volatile long globalHash = 0;

    /**
     * Replaced as a whole on each load; volatile makes the new map visible to other threads.
     */
    public volatile Map<String, Pair<String, Long>> configs = new ConcurrentHashMap<>();

    public volatile ScheduledExecutorService scheduler;

    public RalroVanManager() {
        Pair<Long, Map<String, Pair<String, Long>>> pair = loadConfigs();
        this.globalHash = pair.first;
        this.configs = pair.second;
        LinkLog.info("RalroVanMain", "load, globalHash=" + globalHash);
        ExecutorHooker.onExecute(getScheduler(), new NotifyChangedTask(this, pair));
    }

    //初始化线程池
    public final ScheduledExecutorService getScheduler() {
        // Double-checked creation: the volatile field publishes the fully built executor, and the
        // lock on the class object keeps two threads from both creating one.
        if (scheduler == null) {
            synchronized (RalroVanManager.class) {
                if (scheduler == null) {
                    scheduler =
                            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("RalroVanMain"));
                }
            }
        }
        return scheduler;
    }

    //加载配置项
    public final Pair<Long, Map<String, Pair<String, Long>>> loadConfigs() {
        // A fresh map on each call means a reload never edits the map currently published in
        // configs.
        Map<String, Pair<String, Long>> configs = new ConcurrentHashMap<>();

        SharedPrefsManager prefs = new SharedPrefsManager("klink_ralrovan", true);
        String jsonString = prefs.getString("klink.ralrovan", "");
        // An absent or empty stored string yields hash zero and an empty map.
        if (TextUtils.isEmpty(jsonString)) {
            return new Pair<>(0L, configs);
        }

        long globalHash = 0L;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            globalHash = jsonObject.getLong("globalHash");

            String oldAppVersion = jsonObject.getString("appVersion");
            String newAppVersion = PropertyUtils.getAppVersion();
            // A record with no app version, or written under a different one, is discarded: the
            // result is hash zero and no entries, even though globalHash was already read.
            if (TextUtils.isEmpty(oldAppVersion) || !oldAppVersion.equals(newAppVersion)) {
                LinkLog.error(
                        "RalroVanMain",
                        "loadInternal, appVersion mismatch, clear configs, oldAppVersion="
                                + oldAppVersion
                                + ", newAppVersion="
                                + newAppVersion);
                return new Pair<>(0L, configs);
            }

            // The entries are stored as a JSON array encoded inside a string field, so they are
            // parsed in a second step.
            String configsString = jsonObject.getString("configs");
            if (TextUtils.isEmpty(configsString)) {
                return new Pair<>(globalHash, configs);
            }

            JSONArray jsonArray = new JSONArray(configsString);
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject object = jsonArray.getJSONObject(i);
                if (object == null) {
                    continue;
                }
                String key = object.getString("key");
                String content = object.getString("content");
                long hash = object.getLong("hash");

                // ConcurrentHashMap rejects null keys and values; this check leaves such entries
                // out instead of letting put throw.
                if (key != null && content != null) {
                    configs.put(key, new Pair<>(content, hash));
                }
            }

            return new Pair<>(globalHash, configs);
        } catch (JSONException e) {
            LinkLog.error("RalroVanMain", "loadInternal, JSONException, e=" + e);
        }

        // After a parse error this returns the hash read so far and whatever entries were already
        // added. A bad element partway through the array therefore keeps the ones before it.
        return new Pair<>(globalHash, configs);
    }

    /**
     * Never returns null: a key with no registered set gets an immutable empty set, so callers can
     * loop without checks.
     */
    public final Set<ConfigListener> getListeners(String key) {
        Set<ConfigListener> set = listeners.get(key);
        return set == null ? Collections.emptySet() : set;
    }

}
