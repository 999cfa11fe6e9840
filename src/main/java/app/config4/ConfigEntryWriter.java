/*
 * Kotlin-style two-argument callback that copies each key and JSON element it receives into a
 * shared HashMap, storing the element's serialized JSON text rather than the element itself.
 */
package app.config4;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigEntryWriter extends Lambda implements Function2 {
        public final HashMap configMap;

        public final void invoke(@NotNull String key, @NotNull JsonElement element) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(element, "element");
            Map map = this.configMap;
            String bundleFilters = element.toString();
            Intrinsics.checkExpressionValueIsNotNull(bundleFilters, "element.toString()");
            // A repeated key overwrites the earlier text; the map belongs to the caller, so every
            // holder of that map sees the write.
            map.put(key, bundleFilters);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((String) obj, (JsonElement) obj2);
            return Unit.INSTANCE;
        }

        public ConfigEntryWriter(HashMap map) {
            // The 2 passed to Lambda is the arity, matching the two-argument invoke.
            super(2);
            this.configMap = map;
        }
    }
