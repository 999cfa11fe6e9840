package app.config4;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import bundle.BundleFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import zi2.l0_2;

/**
 * Two-argument callback that copies each entry into configMap as key to element.toString(); a
 * repeated key overwrites the earlier string.
 */
public final class ConfigEntryWriter extends Lambda implements Function2 {
        public final HashMap configMap;

        public final void invoke(@NotNull String key, @NotNull BundleFilters element) {
            l0_2.q(key, "key");
            l0_2.q(element, "element");
            Map map = this.configMap;
            String bundleFilters = element.toString();
            l0_2.h(bundleFilters, "element.toString()");
            map.put(key, bundleFilters);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Untyped Function2 entry point; arguments of any other type fail the casts with
            // ClassCastException.
            invoke((String) obj, (BundleFilters) obj2);
            return Unit.INSTANCE;
        }

        public ConfigEntryWriter(HashMap map) {
            super(2);
            this.configMap = map;
        }
    }
