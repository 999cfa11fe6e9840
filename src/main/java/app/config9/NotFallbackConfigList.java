/*
 * Lazy initializer that reads the kxb_request_not_fallback_config switch as a string list through
 * SwitchConfig.getSwitchList. Absent or unparseable values give an empty list, which
 * requestNotFallbackConfigLazy caches.
 */
package app.config9;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class NotFallbackConfigList extends Lambda<List<? extends String>> implements kotlin.jvm.functions.Function0<List<? extends String>> {
    public static final NotFallbackConfigList INSTANCE = new NotFallbackConfigList();

    @Override
    @NotNull
    public final List<String> invoke() {
        return SwitchConfig.INSTANCE.getSwitchList("kxb_request_not_fallback_config");
    }

    public NotFallbackConfigList() {
        super(0);
    }
}
