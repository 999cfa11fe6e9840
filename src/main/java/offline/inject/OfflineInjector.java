/*
 * Registers a Yoda offline package's files with the KsWebExtension engine as offline resources
 * keyed by hyId, and records each successful registration in a shared static set. injectHyIds runs
 * injectHyId per id; injectHyId looks up match info, optionally checks the manifest, builds one
 * resource per manifest entry under the package directory, submits them, then installs a domain
 * map through addDomainMap. The set short-circuits repeat injections to a domain-map refresh and
 * lets removeOffline tear down only ids injected here. Static methods forward to the Companion
 * instance.
 */
package offline.inject;

import common.BooleanUtils;
import kotlin.collections.MapsKt;

import com.kuaishou.webkit.extension.KsWebExtensionStatics;
import com.kwai.yoda.Yoda;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.LogUtil2;

import offline.OfflinePackageHandler;

import app.offline.FileManifest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import config.InjectConfig;
import yoda.offline.match.OfflinePackageMatchInfoDB;
import app.switchconfig.SwitchHelper;

public final class OfflineInjector {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = "OfflineInjector";
    /**
     * Holds hyIds the engine accepted; CopyOnWriteArraySet lets calls on different threads read
     * and update it without external locking.
     */
    public static final CopyOnWriteArraySet<String> injectedHyIds = new CopyOnWriteArraySet<>();

    public static void removeOffline(@NotNull String hyId) {
        Companion.removeOffline(hyId);
    }

    public static boolean injectHyId(String hyId, InjectConfig injectConfig) {
        return Companion.injectHyId(hyId, injectConfig);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}

        public final void removeOffline(@NotNull String hyId) {
            // Outside the try, so a null hyId throws to the caller instead of being logged.
            Intrinsics.checkParameterIsNotNull(hyId, "hyId");
            try {
                // Ids not injected here are ignored, so the engine is never asked to remove them.
                if (!OfflineInjector.injectedHyIds.contains(hyId)) {
                    return;
                }
                LogUtil2.logWarningTagged(TAG, "removeOffline hyId:" + hyId + ", result:" + KsWebExtensionStatics.removeOfflineResources(hyId));
                // The id is dropped whatever the engine returned; if removeOfflineResources
                // throws, this line is skipped and the id stays recorded.
                OfflineInjector.injectedHyIds.remove(hyId);
            } catch (Exception e) {
                LogUtil2.logInfoTagged(TAG, "removeOffline error:" + e.getMessage());
            }
        }

        @Nullable
        public final List<String> injectHyIds(@Nullable List<String> list, @Nullable InjectConfig injectConfig) {
            boolean isEmpty;
            LogUtil2.logWarningTagged(TAG, "injectHyIds, hyIds:" + list);
            // Null and empty input both return null rather than an empty list.
            if (list != null && !list.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            if (isEmpty) {
                return null;
            }
            // Collects, in input order, each id for which injectHyId returned true, so a duplicate
            // id appears twice; e.g. [a, b] where only a has match info gives [a].
            List<String> arrayList = new ArrayList<>();
            for (String str : list) {
                if (injectHyId(str, injectConfig)) {
                    arrayList.add(str);
                }
            }
            return arrayList;
        }

        /**
         * Returns true when the id is newly injected or was injected before; false when there is
         * no handler or match info, the manifest check fails, the package directory is missing,
         * the manifest has no entries, or the engine rejects the resources.
         */
        public final boolean injectHyId(String str, InjectConfig injectConfig) {
            File file;
            String abs;
            boolean manifestValid;
            Yoda yoda = Yoda.get();
            Intrinsics.checkExpressionValueIsNotNull(yoda, "Yoda.get()");
            OfflinePackageHandler offlinePackageHandler = yoda.getOfflinePackageHandler();
            // A missing handler is treated the same as an id with no match info.
            OfflinePackageMatchInfoDB matchInfo = offlinePackageHandler != null ? offlinePackageHandler.getMatchInfo(str) : null;
            ArrayList arrayList = null;
            if (matchInfo == null) {
                return false;
            }
            // Already injected ids skip rebuilding resources but still re-apply the domain map, so
            // the current injectConfig takes effect.
            if (OfflineInjector.injectedHyIds.contains(str)) {
                LogUtil2.logWarningTagged(TAG, "injectHyId, inject before, hyId:" + str);
                addDomainMap(str, injectConfig, matchInfo.domainFiles);
                return true;
            }
            manifestValid = true;
            // The manifest is checked only when this switch is on; when the handler's answer is
            // not true, no resources are built and the call returns false.
            if (SwitchHelper.instance.getUdeConfig().isManifestCheckEnabled()) {
                Yoda yoda2 = Yoda.get();
                Intrinsics.checkExpressionValueIsNotNull(yoda2, "Yoda.get()");
                OfflinePackageHandler offlinePackageHandler2 = yoda2.getOfflinePackageHandler();
                if (!BooleanUtils.isTrue(offlinePackageHandler2 != null ? Boolean.valueOf(offlinePackageHandler2.isManifestValid(matchInfo.hyId)) : null)) {
                    manifestValid = false;
                }
            }
            if (manifestValid) {
                file = OfflinePackageHandler.getPackageDir(matchInfo.hyId);
                if (file.exists()) {
                    String absolutePath = file.getAbsolutePath();
                    // The list is created only when the directory exists, so a null list below
                    // means the manifest or directory check failed.
                    arrayList = new ArrayList();
                    for (Map.Entry<String, FileManifest> entry : matchInfo.content.entrySet()) {
                        String key = entry.getKey();
                        // Strip trailing path separators from the key
                        int index = StringsKt.getLastIndex(key);
                        while (true) {
                            if (index >= 0) {
                                if (key.charAt(index) != File.separatorChar) {
                                    String substring = key.substring(0, index + 1);
                                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                    abs = substring;
                                    break;
                                }
                                index--;
                            } else {
                                abs = "";
                                break;
                            }
                        }
                        // The stripped key serves as the resource key and, joined to the package
                        // directory path, as the local file path; content type, size and headers
                        // come from the manifest entry.
                        arrayList.add(new KsWebExtensionStatics.OfflineResource(abs, absolutePath + File.separatorChar + abs, entry.getValue().contentType, "", matchInfo.hyId, entry.getValue().getSize(), entry.getValue().headerMap));
                    }
                }
            }
            if (arrayList != null) {
                // An empty manifest gives an empty list, which is turned into null so the engine
                // is not called and the method returns false.
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                if (arrayList != null) {
                    boolean addOfflineResources = KsWebExtensionStatics.addOfflineResources(str, arrayList);
                    LogUtil2.logWarningTagged(TAG, "injectHyIds, hyId:" + str + ", result: " + addOfflineResources);
                    if (addOfflineResources) {
                        // The id is recorded only after the engine accepts, so a rejected id is
                        // fully retried on the next call.
                        OfflineInjector.injectedHyIds.add(str);
                        addDomainMap(str, injectConfig, matchInfo.domainFiles);
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * With a config that is enabled and has non-empty source and target domains, sends a copy
         * of the package's map plus source-to-target; otherwise sends the package's map as is.
         * E.g. {a.com=x} with source b.com and target c.com yields {a.com=x, b.com=c.com}.
         */
        public final void addDomainMap(String str, InjectConfig injectConfig, Map<String, String> map) {
            boolean sourceEmpty;
            String target;
            if (injectConfig != null && injectConfig.isEnabled()) {
                String source = injectConfig.getSourceDomain();
                if (source == null || source.length() == 0) {
                    sourceEmpty = true;
                } else {
                    sourceEmpty = false;
                }
                if (!sourceEmpty && (target = injectConfig.getTargetDomain()) != null && target.length() != 0) {
                    // toMutableMap copies, so the package's domainFiles map is left unchanged by
                    // the put below.
                    Map domainMap = MapsKt.toMutableMap(map);
                    String source2 = injectConfig.getSourceDomain();
                    if (source2 == null) {
                        source2 = "";
                    }
                    String target2 = injectConfig.getTargetDomain();
                    if (target2 == null) {
                        target2 = "";
                    }

                    // put replaces any entry the package already has for the source domain.
                    domainMap.put(source2, target2);
                    KsWebExtensionStatics.addOfflineResourceDomainMap(str, domainMap);
                    return;
                }
            }
            // Reached when the config is null or disabled or either domain is null or empty.
            KsWebExtensionStatics.addOfflineResourceDomainMap(str, map);
        }
    }
}
