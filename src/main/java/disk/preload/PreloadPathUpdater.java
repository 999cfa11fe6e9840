/*
 * Rebuilds DdcPreloadManager.controlCachePaths from the current preload config. run walks every
 * cache path of every biz config inside every ft config and skips empty ones. Each path is
 * normalised to a single leading slash, and its /sdCardPackage and /innerPackage prefixes are
 * swapped for the real storage paths from CachePaths. Results go into a HashSet so duplicates
 * collapse, and a path that begins with the replaced prefix is also added in its
 * replacement-prefix form. The shared list is cleared first and refilled in one addAll at the end.
 */
package disk.preload;

import app.cache.config2.BizControlConfig;

import app.cache.config2.PreloadControlConfig;

import app.cache.config2.PreloadFtControlConfig;

import app.startup2.LogOptFlag;

import app.storage.cache.CachePaths;

import com.velbeno.utility.KLogger;

import debug.PreloadDebugSwitch;

import java.util.HashSet;
import java.util.Map;

import kotlin.text.StringsKt;

import util.CachePathBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadPathUpdater implements Runnable {
    public static final PreloadPathUpdater INSTANCE = new PreloadPathUpdater();

    @Override
    public final void run() {
        // Cleared before the config is read, so if the config is null and the throw below fires,
        // the list is left empty.
        DdcPreloadManager.controlCachePaths.clear();
        HashSet<String> collected = new HashSet<>();
        PreloadControlConfig sPreloadControlConfig = DdcPreloadManager.preloadConfig;
        if (sPreloadControlConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
            sPreloadControlConfig = null;
        }
        for (Map.Entry<String, PreloadFtControlConfig> ftEntry : sPreloadControlConfig.ftControlConfigs.entrySet()) {
            for (Map.Entry<String, BizControlConfig> bizEntry : ftEntry.getValue().bizConfigs.entrySet()) {
                for (String cachePath : bizEntry.getValue().cachePaths) {
                    if (cachePath.length() > 0) {
                        String innerCachePath = "";
                        String ddcPath = cachePath;
                        if (!Intrinsics.areEqual(cachePath, "")) {
                            // trimStart removes every leading slash. For example,
                            // "//sdCardPackage/a" and "sdCardPackage/a" both become
                            // "/sdCardPackage/a", so the prefix replacements below see one form.
                            ddcPath = "/" + StringsKt.trimStart(cachePath, '/');
                        }
                        CachePathBuilder builder = CachePathBuilder.INSTANCE;
                        CachePaths storagePaths = CachePaths.INSTANCE;
                        // The replacements are nested: /sdCardPackage is replaced first, then
                        // /innerPackage is replaced on that result.
                        String resolvedPath = builder.replacePrefix(
                                builder.replacePrefix(ddcPath, "/sdCardPackage", storagePaths.getSdCardPackagePath()),
                                "/innerPackage", storagePaths.getInnerPackagePath());
                        collected.add(resolvedPath);
                        // a path under the replaced prefix is also collected with the replacement prefix
                        if (StringsKt.startsWith(resolvedPath, storagePaths.getReplacedPrefix(), false)) {
                            innerCachePath = builder.replacePrefix(resolvedPath, storagePaths.getReplacedPrefix(),
                                    storagePaths.getReplacementPrefix());
                        }
                        // The prefix test above is case-sensitive (ignoreCase is false). When it
                        // fails, innerCachePath keeps its initial value and this length check
                        // skips the second add.
                        if (innerCachePath.length() > 0) {
                            collected.add(innerCachePath);
                        }
                    }
                }
            }
        }
        // A single addAll after the loop, so readers see the list go from empty to complete rather
        // than grow path by path. The order follows HashSet iteration, not the order in the
        // config.
        DdcPreloadManager.controlCachePaths.addAll(collected);
        KLogger.info("KwaiDDCPreloadManager", "[updateControlPaths][setConfig] collected "
                + DdcPreloadManager.controlCachePaths.size() + " unique control cache paths");
        // The full path list is dumped only when both the debug switch and the log flag are on.
        if (PreloadDebugSwitch.INSTANCE.isEnabled() && LogOptFlag.logOptFlag != 0) {
            KLogger.debug("KwaiDDCPreloadManager", "[updateControlPaths][setConfig] control cache paths: "
                    + DdcPreloadManager.gson.toJson(DdcPreloadManager.controlCachePaths));
        }
    }
}
