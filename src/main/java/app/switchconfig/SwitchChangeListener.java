/*
 * Keeps SwitchHelper.pageUrlCache current for observed page keys. Each change replaces the cached
 * rule map for that key, and a null value puts the shared empty default instead, since the cache
 * cannot hold null.
 */
package app.switchconfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.utils.LogUtil2;

import config.ConfigCallback;

public final class SwitchChangeListener implements ConfigCallback {
    @Override
    public void onValueChanged(String key, Object value) {
        Map<String, List<Map<String, String>>> changedValue = (Map<String, List<Map<String, String>>>) value;
        LogUtil2.logWarningTagged("YodaSwitchHelper", "onChanged, key:" + key + ", value:" + changedValue);
        ConcurrentHashMap<String, Map<String, List<Map<String, String>>>> concurrentHashMap = SwitchHelper.pageUrlCache;
        Map<String, List<Map<String, String>>> map = changedValue;
        if (map == null) {
            map = SwitchHelper.INSTANCE.getDefaultPageMap();
        }
        concurrentHashMap.put(key, map);
    }
}
