/*
 * Keeps one process-wide KvStorage named "ai". It is created once in the static initializer and
 * returned unchanged by both the AI_CONFIG field and getAiConfig on the singleton.
 */
package app.compose.ext;

import com.kwai.kmp.internal.framework.utils.Platform;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import platform.PlatformInfo;

import storage.kv.KvStorage;

public final class AiConfigHolder {
    
    @NotNull
    public static final AiConfigHolder INSTANCE = new AiConfigHolder();
    
    @NotNull
    public static final KvStorage AI_CONFIG;
    public static final int MAX_COUNT = 8;

    @NotNull
    public final KvStorage getAiConfig() {
        return AI_CONFIG;
    }

    static {
        // If PlatformInfo.INSTANCE is null, class initialization fails here and the store is never
        // created.
        Objects.requireNonNull(PlatformInfo.INSTANCE);
        Platform platform = Platform.ANDROID;
        AI_CONFIG = KvStorage.Companion.create$default(KvStorage.companion, "ai", 2, null, null, 12, null);
    }
}
