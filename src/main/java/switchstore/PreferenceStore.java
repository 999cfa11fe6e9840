package switchstore;

import android.content.SharedPreferences;

import com.kwai.framework.switchs.etagopt.SwitchRequestType;

import java.util.List;

import json.JsonSerializer;
import prefs.EditorCompat;
import service.ServiceLocator;

/**
 * The switch config client's own preferences: the switches version of each request type, its
 * expiry, the keys dictionary and the specific parameter types. Setters write through at once.
 */
public final class PreferenceStore {

    public static final PreferenceStore INSTANCE = new PreferenceStore();

    public static final SharedPreferences preferences =
            (SharedPreferences) ServiceLocator.getPreferences(0, "kSwitchSdkServerConfig");

    private static final String KEY_EXPIRE_SEC = "switch_kswitchesVerExpireSec";
    private static final String KEY_EXPIRE_TIME = "switch_kswitchesVerExpireTime";

    private long switchesVerExpireSec = preferences == null ? 0L : preferences.getLong(KEY_EXPIRE_SEC, 0L);
    private long switchesVerExpireTime = preferences == null ? 0L : preferences.getLong(KEY_EXPIRE_TIME, 0L);

    /** How long a switches version stays valid, in seconds; 0 when the server gave none. */
    public long getSwitchesVerExpireSec() {
        return switchesVerExpireSec;
    }

    public void setSwitchesVerExpireSec(long expireSec) {
        switchesVerExpireSec = expireSec;
        save();
    }

    /** When the switches version expires, in epoch seconds; 0 when it never does. */
    public long getSwitchesVerExpireTime() {
        return switchesVerExpireTime;
    }

    public void setSwitchesVerExpireTime(long expireTime) {
        switchesVerExpireTime = expireTime;
        save();
    }

    /** Writes the expiry duration and time. */
    public void save() {
        EditorCompat.apply(preferences.edit().putLong(KEY_EXPIRE_SEC, switchesVerExpireSec)
                .putLong(KEY_EXPIRE_TIME, switchesVerExpireTime));
    }

    /** Drops the stored version of both request types, so the next request asks for everything. */
    public void clearSwitchesVer() {
        EditorCompat.apply(preferences.edit()
                .remove(SwitchKeys.INSTANCE.switchesVerKey(SwitchRequestType.ALL.getValue()))
                .remove(SwitchKeys.INSTANCE.switchesVerKey(SwitchRequestType.PART.getValue())));
    }

    public void clearSwitchesVerExpire() {
        switchesVerExpireSec = 0L;
        switchesVerExpireTime = 0L;
        EditorCompat.apply(preferences.edit().remove(KEY_EXPIRE_SEC).remove(KEY_EXPIRE_TIME));
    }

    /** Stores the list as JSON under the key. */
    public void saveList(String key, List<?> list) {
        EditorCompat.apply(preferences.edit().putString(key, JsonSerializer.INSTANCE.toJson(list)));
    }

    /**
     * Values the server sends for the request flow, kept in memory for this run.
     */
    public static final class Control {
        /** The least time between two full requests of one user; until the server sends one, 0. */
        public static volatile long fullDataIntervalMillis;
    }
}
