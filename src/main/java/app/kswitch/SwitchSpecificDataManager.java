package app.kswitch;

import com.kwai.framework.switchs.etagopt.ConcurrentHashMapFactory;
import com.kwai.framework.switchs.etagopt.SwitchUserProfileFactory;
import com.kwai.framework.switchs.etagopt.SynchronizedListFactory;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.startup2.LogOptFlag;
import json.JsonSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import switchstore.PreferenceStore;
import switchstore.SwitchKeys;

/**
 * Keeps the specific parameter types the server asked for and the local data of each type, which
 * a switch config request sends along (as specificExtParam) when the user profile switch is on.
 */
public final class SwitchSpecificDataManager {

    public static final SwitchSpecificDataManager INSTANCE = new SwitchSpecificDataManager();

    private final Lazy specificDataMap = LazyKt.lazy(ConcurrentHashMapFactory.instance);
    private final Lazy typeList = LazyKt.lazy(SynchronizedListFactory.instance);
    private final Lazy enabled = LazyKt.lazy(SwitchUserProfileFactory.instance);

    public boolean isEnabled() {
        return (Boolean) enabled.getValue();
    }

    /** Type to its local data. */
    @SuppressWarnings("unchecked")
    public Map<String, SwitchSpecificDataLocal> getSpecificDataMap() {
        return (Map<String, SwitchSpecificDataLocal>) specificDataMap.getValue();
    }

    @SuppressWarnings("unchecked")
    public List<String> getTypeList() {
        return (List<String>) typeList.getValue();
    }

    /** A copy of the types in use; the first call reads those saved by an earlier run. */
    public List<String> getSavedTypes() {
        List<String> types = getTypeList();
        synchronized (types) {
            if (types.isEmpty()) {
                String saved = PreferenceStore.preferences.getString("switch_specificParamTypeList", null);
                try {
                    List<String> list = saved == null ? null
                            : JsonSerializer.INSTANCE.fromJson(saved, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
                    if (list != null) {
                        types.addAll(list);
                    }
                } catch (Exception e) {
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.e("SwitchChannelManager", "getSavedTypes: ex!", e);
                    }
                }
            }
            return new ArrayList<>(types);
        }
    }

    /** The local data of every type in use, read from the preferences where not yet in memory. */
    public Map<String, SwitchSpecificDataLocal> getLocalSpecificData() {
        Map<String, SwitchSpecificDataLocal> map = getSpecificDataMap();
        for (String type : getSavedTypes()) {
            if (map.containsKey(type)) {
                continue;
            }
            String json = PreferenceStore.preferences.getString(SwitchKeys.INSTANCE.specificDataKey(type), null);
            if (json != null) {
                SwitchSpecificDataLocal data = JsonSerializer.INSTANCE.fromJson(json, SwitchSpecificDataLocal.class);
                if (data != null) {
                    map.put(type, data);
                }
            }
        }
        return map;
    }
}
