/*
 * Maps report keys to suppliers in a static table that gets two entries when the class loads;
 * collectReportInfo calls every supplier afresh and returns the non-null results in a new map
 * under the same keys.
 */
package app.config.heartbeat;

import java.util.HashMap;
import java.util.Map;

import com.kwai.framework.switchs.SwitchReportInfo;
import com.velbeno.gifshow.TabReportInfo;

import androidx.annotation.NonNull;

import androidx.core.util.Supplier;

/**
 * 上报信息提供者注册表
 */
public class SwitchReportRegistry {

    public static final Map<String, Supplier<Object>> providers = new HashMap<>();

    static {
        // 在此处注册信息上报函数
        registerProvider("kswitchReportInfoVer", SwitchReportInfo.SUPPLIER);
        registerProvider("tab", TabReportInfo.SUPPLIER);
    }

    public static Map<String, Object> collectReportInfo() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Supplier<Object>> entry : providers.entrySet()) {
            Object value = entry.getValue().get();
            // A null result leaves the key out of the map rather than storing null.
            if (value != null) map.put(entry.getKey(), value);
        }
        return map;
    }

    public static void registerProvider(@NonNull String key, @NonNull Supplier<Object> provider) {
        providers.put(key, provider);
    }
}
