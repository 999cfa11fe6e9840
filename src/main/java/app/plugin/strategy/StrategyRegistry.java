/*
 * Static table of strategy entries keyed by a pair of a Class and a string tag, filled once when
 * the class is initialized. After the entry is added, validateEntries walks all entries and
 * requires each key's class to be non-null; if anything throws, the table is replaced by an empty
 * map and the message is logged.
 */
package app.plugin.strategy;

import android.util.Pair;

import app.logging.Log2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StrategyRegistry {
    /**
     * Public and reassignable, so readers see whichever map was assigned last.
     */
    public static Map<Pair<Class<? extends Object>, String>, StrategyEntry> registry;

    static {
        HashMap hashMap = new HashMap();
        registry = hashMap;
        try {
            hashMap.put(new Pair(Object.class, "ViperTest"), new StrategyEntry(Object.class, "alive_strategy.biz.plugin.testStrategy.TestStrategy", true, false, false));
            validateEntries();
        } catch (Exception e) {
            // Drops every entry, including valid ones, instead of keeping a partial table.
            registry = new HashMap();
            Log2.log("ftgcrm" + e.getMessage());
        }
    }

    public static void validateEntries() {
        for (Map.Entry<Pair<Class<? extends Object>, String>, StrategyEntry> entry : registry.entrySet()) {
            // A null class in a key throws NullPointerException, which the static block catches.
            Objects.requireNonNull(entry.getKey().first);
            Object second = entry.getKey().second;
            String className = entry.getValue().className;
            boolean enabled = entry.getValue().enabled;
        }
    }
}
